/*
 * Shows a web page inside this activity through the AgentWeb library, with a toolbar whose title
 * follows the page title. onCreate sets the layout, reads the target URL from the launching
 * intent, wires up the toolbar and its navigation click, then builds the AgentWeb instance through
 * a chain of static wrappers and logs how long that build took. The WebViewClient sends the string
 * form of URL-loading callbacks to shouldOverrideUrlByDuiba, which reloads the URL, hands it to an
 * external intent, or lets the WebView carry on. Lifecycle and key events go to the AgentWeb
 * instance built in onCreate, which Android always runs before those callbacks.
 */
package com.evbedor.baby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebLifeCycle;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.ViewHelper;
import com.evbedor.baby.dialog2.UiHelper;
import com.ly.model.GuardedCalls;

/**
 * Can be started directly through launch or extended; subclasses reach the web view through
 * mAgentWeb.
 */
public class BaseWebActivity extends BaseActivity {

    /**
     * Set once, at the end of onCreate; onResume, onPause, onDestroy and onKeyDown all read it
     * through getAgentWeb.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Looked up in onCreate and written by the chrome client's onReceivedTitle, so page titles
     * only show once onCreate has run.
     */
    private TextView mTitleTextView;
    /**
     * Filled in onCreate from the launching intent, with a fallback from the intent data; getUrl
     * substitutes a value from encodedTable when it is still empty.
     */
    private String url;

    public BaseWebActivity() {
        if (com.ly.model.UiHelper.checkF() <= 0) {
            System.out.println(Integer.decode(com.ly.model.UiHelper.decodeText("8jp54VAU1pO5BMrOwaDhvK")));
        }
    }

    /**
     * Builds an explicit intent for this activity, stores the URL as a string extra under a key
     * read from encodedTable at offset 0, and starts it through UiCallHelper.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        GuardedCalls.putExtra(intent, StringDecoder.decodeTable(getEncodedTable(), 0, -133 ^ StringDecoder.keyA, 2846), url);
        UiCallHelper.startActivity(context, intent);
    }

    @Override
    public void finish() {
        // When RetrofitMethods holds a non-empty user id, MainActivity.backForce runs first;
        // super.finish is called either way.
        if (!com.ly.model.UiHelper.isEmptyString(getUserId(getRetrofitMethods()))) {
            finishForce(this);
        }
        super.finish();
    }

    public String getUrl() {
        // Emptiness is tested on the value read through currentUrl, and the result is read through
        // currentUrl again, so the returned value follows the same gate as that helper.
        if (com.ly.model.UiHelper.isEmptyString(currentUrl(this))) {
            url = UiCallHelper.decodeTable(getEncodedTable(), 3, ViewHelper.keyD ^ 793, 409);
        }
        return currentUrl(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The log line is the decoded prefix, then requestCode, a decoded separator, then
        // resultCode, before the call reaches super.
        StringBuilder builder = new StringBuilder(GuardedCalls.decodeTable(getEncodedTable(), 26, 373 ^ UiCompat.keyC, 2700));
        GuardedCalls.appendInt(builder, requestCode);
        UiCallHelper.appendString(builder, UiCallHelper.decodeTable(getEncodedTable(), 35, -149 ^ com.ly.model.UiHelper.keyF, 558));
        GuardedCalls.appendInt(builder, resultCode);
        String builderToString = GuardedCalls.builderToString(builder);
        logInfo(UiHelper.decodeTable(getEncodedTable(), 45, 745 ^ GuardedCalls.keyG, 1558), builderToString);
        super.onActivityResult(requestCode, resultCode, data);
        if (UiHelper.checkE() >= 0) {
            System.out.println(Long.valueOf(StringDecoder.decodeText("7aZ")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resource ids are stored masked and rebuilt at runtime
        int contentSeed = resolveInt(UiCompat.sourceA());
        // Bit select: each bit comes from the first constant where the seed bit is 0 and from the
        // second where it is 1; for example a=1100, b=1010, s=0110 gives 1000 | 0010 = 1010.
        int contentId = 0x7f0d0835 & ~contentSeed | 0x80f2f7ca & contentSeed;
        int contentMask = resolveInt(UiHelper.contentMask());
        // x & ~m | ~x & m is x XOR m, so the mask flips the chosen bits to give the layout id
        // passed to setContentView.
        GuardedCalls.setContentViewId(this, contentId & ~contentMask | ~contentId & contentMask);
        Intent callingIntent = UiHelper.getActivityIntent(this);
        // The extra key is read from offset 49 of encodedTable, not offset 0 as in launch, so
        // whether the two keys agree depends on the table contents.
        String urlKey = ViewHelper.decodeTable(getEncodedTable(), 49, -133 ^ StringDecoder.keyA, 2469);
        url = UiCallHelper.getStringExtra(callingIntent, urlKey);
        // When the extra is missing or empty, the URL is derived from the intent through
        // UiCallHelper.extractUrl and ViewHelper.resolveUrl, with the same key.
        if (com.ly.model.UiHelper.isEmptyString(url)) {
            url = ViewHelper.resolveUrl(UiCallHelper.extractUrl(UiHelper.getActivityIntent(this)), urlKey);
        }

        int layoutSeed = resolveInt(UiHelper.sourceD());
        // The same bit-select scheme as the content id yields the id of the LinearLayout that will
        // hold the AgentWeb view.
        LinearLayout viewGroup = (LinearLayout) ViewHelper.findView(this, 0x7f10b42e & ~layoutSeed | 0x80ef4bd1 & layoutSeed);

        int toolbarSeed = resolveInt(ViewHelper.sourceC());
        Toolbar toolbar = (Toolbar) ViewHelper.findView(this, 0x7f10c588 & ~toolbarSeed | 0x80ef3a77 & toolbarSeed);
        // This one derived value is used three times: as the toolbar flag, as both width and
        // height of the web view's layout params, and as the second argument to
        // setMainFrameErrorView.
        int sizeFlag = UiCompat.keyC ^ -381;
        ViewHelper.applyToolbarFlag(toolbar, sizeFlag);

        UiCallHelper.configureToolbar(toolbar, UiHelper.getNavIcon());

        int titleSeed = resolveInt(UiCompat.sourceB());
        int titleId = 0x7f0a11db & ~titleSeed | 0x80f5ee24 & titleSeed;
        int titleMask = resolveInt(GuardedCalls.titleMask());
        mTitleTextView = (TextView) ViewHelper.findView(this, titleId & ~titleMask | ~titleId & titleMask);

        // The toolbar must be installed as the action bar before getActionBar can return it, so
        // the home button is enabled only after this call.
        UiHelper.setActionBar(this, toolbar);
        if (UiHelper.getActionBar(this) != null) {
            UiHelper.setHomeButtonEnabled(UiHelper.getActionBar(this), true);
        }
        if (UiCallHelper.checkB() <= 0) {
            System.out.println(Float.valueOf(UiCompat.decodeText("QXYFktj2iFI9Zkl8YfpgEzDhI")));
        }
        // The listener goes through callNavigationClick to handleNavigationClick, which hands the
        // activity to com.ly.model.UiHelper.notifyActivity.
        UiCompat.setNavigationListener(toolbar, (View.OnClickListener) (View view) -> {
            callNavigationClick(this, view);
            if (StringDecoder.checkA() >= 0) {
                System.out.println(UiCallHelper.decodeText("dSsOJN0reJI"));
            }
        }); // Back Button Press Event

        // The timer brackets only the AgentWeb build and the first load request; the difference in
        // milliseconds-style units from currentTime is logged at the end.
        long step3Start = com.ly.model.UiHelper.currentTime();
        // Read from the inside out: AgentWeb.with, then parent view and layout params, then the
        // default progress indicator, then the chrome client, then the WebViewClient.
        AgentWeb.CommonBuilder commonBuilder = setWebViewClientOn(
                setChromeClient(
                        useIndicator(setParentView(withActivity(this), viewGroup, new LinearLayout.LayoutParams(sizeFlag, sizeFlag))),
                        getChromeClient(this)),
                getWebViewClient(this));

        // Continues the chain: error view, strict security check, ask-before-leaving for other
        // apps, unknown-URL interception, create, ready, then go with the URL from
        // com.ly.model.UiHelper.getStartUrl rather than the url field.
        mAgentWeb = goToUrl(
                readyAgentWeb(createAgentWeb(interceptUnknownUrl(setOpenOtherPageWays(
                        applySecurityType(setErrorView(commonBuilder, 0x7f0d0381 ^ GuardedCalls.keyG, sizeFlag), securityStrict()),
                        defaultOpenWays())))),
                com.ly.model.UiHelper.getStartUrl(this));
        long step3End = com.ly.model.UiHelper.currentTime();
        StringBuilder builder = new StringBuilder(UiCompat.decodeTable(getEncodedTable(), 52, UiCallHelper.keyB ^ 652, 2154));
        UiHelper.appendLong(builder, step3End - step3Start);
        String builderToString = GuardedCalls.builderToString(builder);
        logInfo(UiCallHelper.decodeTable(getEncodedTable(), 67, UiCallHelper.keyB ^ 647, 2708), builderToString);
        if (com.ly.model.UiHelper.checkF() <= 0) {
            System.out.println(Long.valueOf(com.ly.model.UiHelper.decodeText("H2iT4fxNuh11kIYe")));
        }
    }

    /**
     * Forwards a click to handleNavigationClick on the given activity without any check, unlike
     * callNavigationClick.
     */
    public static void $r8$lambda$D89fPxpnaSllemPb3lQ_YHZhd8A(BaseWebActivity activity, View view) {
        activity.handleNavigationClick(view);
    }

    private void handleNavigationClick(View view) {
        com.ly.model.UiHelper.notifyActivity(this);
        if (UiCompat.checkC() <= 0) {
            System.out.println(Integer.decode(UiCompat.decodeText("3qX4JhL1DbKyuGLfz2")));
        }
    }

    // ----------AgentWeb Start
    private final WebViewClient mWebViewClient = new WebViewClient() {
        // Holds the encoded strings for this client's own log messages, decoded by offset just
        // like encodedTable.
        private final short[] logTable = {2787, 2756, 2764, 2757, 937, 906, 920, 910, 956, 910, 905, 938, 904, 927, 898, 925, 898, 927, 914, 971, 900, 901, 955, 906, 908, 910, 952, 927, 906, 921, 927, 910, 911};

        {
            if (StringDecoder.checkA() >= 0) {
                System.out.println(Integer.valueOf(StringDecoder.decodeText("4b7OIAQK5l0N5fbuly")));
            }
        }

        // Logs a fixed tag and message pair, read from logTable at offsets 0 and 4, for every page
        // start.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            logPair(GuardedCalls.decodeTable(getLogTable(), 0, -132 ^ StringDecoder.keyA, 2730), GuardedCalls.decodeTable(getLogTable(), 4, ViewHelper.keyD ^ 787, 1003));
        }

        // The framework's default for this overload calls the string overload with the request
        // URL, so both callback forms can reach the activity's URL handling.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @Deprecated
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlLoading(getActivity(), view, url);
        }

        // Returns false, meaning the WebView loads the URL itself, unless the ViewHelper check is
        // negative, in which case the outer activity decides.
        public boolean handleUrlLoading(Object host, Object view, Object url) {
            if (ViewHelper.checkD() < 0) {
                return ((BaseWebActivity) host).shouldOverrideUrlByDuiba((WebView) view, (String) url);
            }
            return false;
        }

        // Returns the enclosing activity only while the UiHelper check is negative, otherwise
        // null.
        private BaseWebActivity getActivity() {
            if (UiHelper.checkE() < 0) {
                return BaseWebActivity.this;
            }
            return null;
        }

        private void logPair(Object message, Object detail) {
            if (StringDecoder.checkA() <= 0) {
                LogUtil.i((String) message, (String) detail);
            }
        }

        private short[] getLogTable() {
            if (UiCompat.checkC() >= 0) {
                return logTable;
            }
            return null;
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        {
            if (UiCompat.checkC() <= 0) {
                System.out.println(Float.valueOf(UiHelper.decodeText("v8o7ckn")));
            }
        }

        // Left empty; loading progress is not handled here.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // Each received page title is copied into the toolbar title view once that view exists.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            TextView titleView = titleViewOf(getActivity());
            if (titleView != null) {
                ViewHelper.setTextValue(titleViewOf(getActivity()), title);
            }
        }

        private BaseWebActivity getActivity() {
            if (com.ly.model.UiHelper.checkF() > 0) {
                return BaseWebActivity.this;
            }
            return null;
        }

        // Returns the title view through getTitleView only when the check is non-negative;
        // onReceivedTitle calls it twice, once to test for null and once to set the text.
        private TextView titleViewOf(Object host) {
            if (com.ly.model.UiHelper.checkF() >= 0) {
                return getTitleView(host);
            }
            return null;
        }
    };

    /**
     * Returns true when AgentWeb consumed the key; otherwise the normal activity handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return handleKey(getAgentWeb(this), keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * The web view is resumed before super.onResume; onPause likewise pauses it before
     * super.onPause.
     */
    @Override
    protected void onResume() {
        resumeWeb(getWebLifeCycle(getAgentWeb(this)));
        super.onResume();
        if (UiCompat.checkC() <= 0) {
            System.out.println(Long.parseLong(com.ly.model.UiHelper.decodeText("NG08wzv9XKII2uL7oTOqMZ1D")));
        }
    }

    /**
     * From here on, each static wrapper makes its call only when a check method's result is in a
     * given range, and otherwise returns null, false or 0 or does nothing, so the onCreate chain
     * and the lifecycle forwarding depend on each of these checks passing.
     */
    public static void resumeWeb(Object webLifeCycle) {
        if (GuardedCalls.checkG() > 0) {
            ((WebLifeCycle) webLifeCycle).onResume();
        }
    }

    public static WebLifeCycle getWebLifeCycle(Object agentWeb) {
        if (StringDecoder.checkA() <= 0) {
            return ((AgentWeb) agentWeb).getWebLifeCycle();
        }
        return null;
    }

    public static AgentWeb getAgentWeb(Object host) {
        if (StringDecoder.checkA() < 0) {
            return ((BaseWebActivity) host).mAgentWeb;
        }
        return null;
    }

    @Override
    protected void onPause() {
        pauseWeb(getWebLifeCycle(getAgentWeb(this)));
        super.onPause();
    }

    /**
     * Unlike pause and resume, the web view is destroyed after super.onDestroy has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWeb(getWebLifeCycle(getAgentWeb(this)));
    }

    public static void logInfo(Object message, Object detail) {
        if (com.ly.model.UiHelper.checkF() > 0) {
            LogUtil.i((String) message, (String) detail);
        }
    }

    /**
     * Reads the url field of the given activity, which must be a BaseWebActivity.
     */
    public static String currentUrl(Object host) {
        if (ViewHelper.checkD() <= 0) {
            return ((BaseWebActivity) host).url;
        }
        return null;
    }

    public static RetrofitMethods getRetrofitMethods() {
        if (UiHelper.checkE() <= 0) {
            return RetrofitMethods.getInstance();
        }
        return null;
    }

    /**
     * Reads the userId field straight from the RetrofitMethods singleton passed in.
     */
    public static String getUserId(Object methods) {
        if (StringDecoder.checkA() <= 0) {
            return ((RetrofitMethods) methods).userId;
        }
        return null;
    }

    public static AgentWeb.AgentBuilder withActivity(Object host) {
        if (com.ly.model.UiHelper.checkF() >= 0) {
            return AgentWeb.with((Activity) host);
        }
        return null;
    }

    public static AgentWeb.IndicatorBuilder setParentView(Object agentBuilder, Object layout, Object layoutParams) {
        if (UiCompat.checkC() > 0) {
            return ((AgentWeb.AgentBuilder) agentBuilder).setAgentWebParent((ViewGroup) layout, (ViewGroup.LayoutParams) layoutParams);
        }
        return null;
    }

    public static AgentWeb.CommonBuilder useIndicator(Object indicatorBuilder) {
        if (com.ly.model.UiHelper.checkF() >= 0) {
            return ((AgentWeb.IndicatorBuilder) indicatorBuilder).useDefaultIndicator();
        }
        return null;
    }

    /**
     * Shared by every decodeTable call in the outer class; callers pass a start offset and two
     * numbers that select how the entries are decoded.
     */
    public static short[] getEncodedTable() {
        if (GuardedCalls.checkG() >= 0) {
            return encodedTable;
        }
        return null;
    }

    public static AgentWeb.CommonBuilder setChromeClient(Object commonBuilder, Object chromeClient) {
        if (StringDecoder.checkA() <= 0) {
            return ((AgentWeb.CommonBuilder) commonBuilder).setWebChromeClient((WebChromeClient) chromeClient);
        }
        return null;
    }

    public static WebChromeClient getChromeClient(Object host) {
        if (StringDecoder.checkA() <= 0) {
            return ((BaseWebActivity) host).mWebChromeClient;
        }
        return null;
    }

    public static AgentWeb.CommonBuilder setWebViewClientOn(Object commonBuilder, Object webViewClient) {
        if (GuardedCalls.checkG() >= 0) {
            return ((AgentWeb.CommonBuilder) commonBuilder).setWebViewClient((WebViewClient) webViewClient);
        }
        return null;
    }

    public static WebViewClient getWebViewClient(Object host) {
        if (GuardedCalls.checkG() > 0) {
            return ((BaseWebActivity) host).mWebViewClient;
        }
        return null;
    }

    /**
     * Passes the layout resource and the derived size value straight through to
     * setMainFrameErrorView.
     */
    public static AgentWeb.CommonBuilder setErrorView(Object commonBuilder, int layoutRes, int param) {
        if (UiCompat.checkC() >= 0) {
            return ((AgentWeb.CommonBuilder) commonBuilder).setMainFrameErrorView(layoutRes, param);
        }
        return null;
    }

    public static AgentWeb.SecurityType securityStrict() {
        if (StringDecoder.checkA() < 0) {
            return AgentWeb.SecurityType.STRICT_CHECK;
        }
        return null;
    }

    public static AgentWeb.CommonBuilder applySecurityType(Object commonBuilder, Object securityType) {
        if (ViewHelper.checkD() <= 0) {
            return ((AgentWeb.CommonBuilder) commonBuilder).setSecurityType((AgentWeb.SecurityType) securityType);
        }
        return null;
    }

    /**
     * Converts through UiCompat.toInt, or yields 0 when UiCompat's check is not positive, which
     * the bit-select formulas in onCreate then use as their seed.
     */
    public static int resolveInt(Object value) {
        if (UiCompat.checkC() > 0) {
            return UiCompat.toInt(value);
        }
        return 0;
    }

    public static DefaultWebClient.OpenOtherPageWays defaultOpenWays() {
        if (StringDecoder.checkA() < 0) {
            return DefaultWebClient.OpenOtherPageWays.ASK;//打开其他应用时，弹窗咨询用户是否前往其他应用
        }
        return null;
    }

    public static AgentWeb.CommonBuilder setOpenOtherPageWays(Object commonBuilder, Object openWays) {
        if (GuardedCalls.checkG() > 0) {
            return ((AgentWeb.CommonBuilder) commonBuilder).setOpenOtherPageWays((DefaultWebClient.OpenOtherPageWays) openWays);
        }
        return null;
    }

    /**
     * The method name interceptUnkownUrl is spelled as the library declares it.
     */
    public static AgentWeb.CommonBuilder interceptUnknownUrl(Object commonBuilder) {
        if (UiCompat.checkC() >= 0) {
            return ((AgentWeb.CommonBuilder) commonBuilder).interceptUnkownUrl();
        }
        return null;
    }

    public static AgentWeb.PreAgentWeb createAgentWeb(Object commonBuilder) {
        if (GuardedCalls.checkG() >= 0) {
            return ((AgentWeb.CommonBuilder) commonBuilder).createAgentWeb();
        }
        return null;
    }

    /**
     * ready must come between createAgentWeb and go in the chain, since go is a method of the
     * PreAgentWeb that ready returns.
     */
    public static AgentWeb.PreAgentWeb readyAgentWeb(Object preAgentWeb) {
        if (ViewHelper.checkD() < 0) {
            return ((AgentWeb.PreAgentWeb) preAgentWeb).ready();
        }
        return null;
    }

    public static AgentWeb goToUrl(Object preAgentWeb, Object url) {
        if (StringDecoder.checkA() <= 0) {
            return ((AgentWeb.PreAgentWeb) preAgentWeb).go((String) url);
        }
        return null;
    }

    public static void pauseWeb(Object webLifeCycle) {
        if (UiHelper.checkE() <= 0) {
            ((WebLifeCycle) webLifeCycle).onPause();
        }
        if (UiCallHelper.checkB() <= 0) {
            System.out.println(Double.parseDouble(StringDecoder.decodeText("CiZlrfgVfYSdqS7tmFrvdRmppDCW7")));
        }
    }

    public static void destroyWeb(Object webLifeCycle) {
        if (ViewHelper.checkD() <= 0) {
            ((WebLifeCycle) webLifeCycle).onDestroy();
        }
    }

    /**
     * A false result makes onKeyDown fall back to the default key handling.
     */
    public static boolean handleKey(Object agentWeb, int keyCode, Object event) {
        if (ViewHelper.checkD() < 0) {
            return ((AgentWeb) agentWeb).handleKeyEvent(keyCode, (KeyEvent) event);
        }
        return false;
    }

    /**
     * MainActivity.backForce receives this activity; finish then still calls super.finish.
     */
    public static void finishForce(Object host) {
        if (UiCompat.checkC() > 0) {
            MainActivity.backForce((Activity) host);
        }
        if (UiCompat.checkC() <= 0) {
            System.out.println(Long.valueOf(UiCallHelper.decodeText("rasH4ysJPn8pETMKK8N")));
        }
    }

    /**
     * Delegates the http test to ShareManager.isHttp.
     */
    public static boolean isHttpUrl(Object url) {
        if (UiHelper.checkE() < 0) {
            return ShareManager.isHttp((String) url);
        }
        return false;
    }

    public static TextView getTitleView(Object host) {
        if (GuardedCalls.checkG() >= 0) {
            return ((BaseWebActivity) host).mTitleTextView;
        }
        return null;
    }

    /**
     * Returning true tells the WebView the URL was handled here; returning false lets it load the
     * URL itself.
     */
    protected boolean shouldOverrideUrlByDuiba(WebView view, String url) {
        boolean result = true;
        // Parsed once up front; only the two intent branches use it.
        Uri uri = UiHelper.parseUri(url);
        // A URL equal to the current one is loaded explicitly into the view and still reported as
        // handled.
        if (GuardedCalls.isSameUrl(currentUrl(this), url)) {
            UiHelper.loadUrl(view, url);
        } else if (GuardedCalls.startsWithPrefix(url, UiHelper.decodeTable(getEncodedTable(), 71, 745 ^ GuardedCalls.keyG, 711))) {
            ViewHelper.launchIntent(this, new Intent(ViewHelper.decodeTable(getEncodedTable(), 75, UiCompat.keyC ^ 358, 1875), uri));
        } else if (!isHttpUrl(url)) {
            result = false;
        } else if ((UiCallHelper.matchesPrefix(url, GuardedCalls.decodeTable(getEncodedTable(), 101, com.ly.model.UiHelper.keyF ^ -155, 1151))) || (com.ly.model.UiHelper.containsPart(url, UiHelper.decodeTable(getEncodedTable(), 105, UiHelper.keyE ^ -421, 2088)))) {
            ViewHelper.launchIntent(this, new Intent(GuardedCalls.decodeTable(getEncodedTable(), 110, UiCompat.keyC ^ 358, 2343), uri));
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Concatenated encoded strings read by offset, in this order: 0, 3, 26, 35, 45, 49, 52, 67,
     * 71, 75, 101, 105 and 110, and each reader must keep its offset and decoding numbers matched
     * to the entries.
     */
    private static final short[] encodedTable = new short[]{2923, 2924, 2930, 497, 493, 493, 489, 419, 438, 438, 494, 494, 494, 439, 498, 508, 498, 508, 503, 508, 493, 439, 506, 502, 500, 438, 2787, 2786, 2782, 2793, 2815, 2809, 2784, 2808, 2742, 526, 577, 576, 636, 587, 605, 603, 578, 602, 532, 1631, 1656, 1648, 1657, 2512, 2519, 2505, 2051, 2052, 2051, 2078, 2122, 2079, 2073, 2063, 2062, 2122, 2078, 2051, 2055, 2063, 2128, 2781, 2810, 2802, 2811, 691, 674, 683, 765, 1842, 1853, 1847, 1825, 1852, 1850, 1847, 1917, 1850, 1853, 1831, 1846, 1853, 1831, 1917, 1842, 1840, 1831, 1850, 1852, 1853, 1917, 1815, 1818, 1810, 1823, 1105, 1054, 1039, 1044, 2054, 2121, 2136, 2115, 2071, 2374, 2377, 2371, 2389, 2376, 2382, 2371, 2313, 2382, 2377, 2387, 2370, 2377, 2387, 2313, 2374, 2372, 2387, 2382, 2376, 2377, 2313, 2417, 2414, 2402, 2416};

    /**
     * Used by the toolbar listener; the click reaches handleNavigationClick only while the
     * UiHelper check is negative.
     */
    public static void callNavigationClick(Object host, Object view) {
        if (UiHelper.checkE() < 0) {
            ((BaseWebActivity) host).handleNavigationClick((View) view);
        }
        if (UiHelper.checkE() >= 0) {
            System.out.println(Double.parseDouble(StringDecoder.decodeText("9zd")));
        }
    }

//----------AgentWeb End

}
