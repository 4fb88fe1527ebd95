/*
 * Weekly study report page. The WebView is created in code and added to the layout's web
 * container, and the url from the launch intent is loaded through the static open-url helper,
 * which also records it for sharing. The title the page reports is kept for the share card, and
 * the share buttons and the page's own share requests all go through share, which fills
 * AppShareEntity and shows ShareDialog. Back steps through web history before closing the page.
 */
package com.evbedor.baby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.evbedor.baby.databinding.ActStudyReportWebBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.dialog.WxFollowGuideDialog;
import com.evbedor.baby.entity.AppShareEntity;

/**
 * 学习周报：网页显示周报，可以分享，也可以订阅微信提醒。
 * 静态的$r8$lambda方法是按钮点击和网页回调的入口。
 */
public class StudyReportWebActivity extends BaseActivity {
    private ActStudyReportWebBinding binding;
    private WebView webView;
    private String url;
    private String pageTitle;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, StudyReportWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActStudyReportWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = new WebView(this);
        // JavaScript and DOM storage are on so the report's scripts can run and keep local data.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only records the title for sharing; nothing is displayed from it here.
                $r8$lambda$BZ4Gc1luWWC_VaISe7qjyX2O5Q8(StudyReportWebActivity.this, title);
            }
        });
        binding.webContainer.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        binding.navBack.setOnClickListener(v -> $r8$lambda$XHrqz5iA4S_70Y4oeRyEW91zWUE(this, v));
        binding.navShare.setOnClickListener(v -> $r8$lambda$tcpSAfJP56q8Xm6nv5gcvIaPXGc(this, v));
        binding.tvShare.setOnClickListener(v -> $r8$lambda$2f_35Sd_Awb8NuQFcGN0J1QxklM(this, v));
        binding.tvSubscribe.setOnClickListener(v -> $r8$lambda$xc24G4U5NcSAGahvTuGBVFE7NBY(this, v));

        // A missing or empty url extra leaves the WebView blank and url null.
        $r8$lambda$UX0eYbsCXI179ttVgT_sd_ycs8k(this, getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history; the page closes only when there is none left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's resources when the page goes away.
            webView.destroy();
        }
        super.onDestroy();
    }

    private void share(String description) {
        AppShareEntity entity = AppShareEntity.getEntity();
        // Title and description replace the entity's values only when they are non-empty; url is
        // set on every share, even while it is still null.
        if (!TextUtils.isEmpty(pageTitle)) {
            entity.title = pageTitle;
        }
        if (!TextUtils.isEmpty(description)) {
            entity.description = new String[]{description};
        }
        entity.url = url;
        new ShareDialog(this).setAppShareEntity(entity).show();
    }

    /**
     * 打开周报地址
     */
    public static void $r8$lambda$UX0eYbsCXI179ttVgT_sd_ycs8k(StudyReportWebActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // url is saved before loading, so share and the query helper use the latest address.
        activity.url = url;
        activity.webView.loadUrl(url);
    }

    /**
     * 网页标题
     */
    public static void $r8$lambda$BZ4Gc1luWWC_VaISe7qjyX2O5Q8(StudyReportWebActivity activity, String title) {
        activity.pageTitle = title;
    }

    /**
     * 返回
     */
    public static void $r8$lambda$XHrqz5iA4S_70Y4oeRyEW91zWUE(StudyReportWebActivity activity, View view) {
        // Uses the same back handling as the system back key, so web history comes first.
        activity.onBackPressed();
    }

    /**
     * 分享(右上角)
     */
    public static void $r8$lambda$tcpSAfJP56q8Xm6nv5gcvIaPXGc(StudyReportWebActivity activity, View view) {
        activity.share(null);
    }

    /**
     * 分享(底部按钮)
     */
    public static void $r8$lambda$2f_35Sd_Awb8NuQFcGN0J1QxklM(StudyReportWebActivity activity, View view) {
        activity.share(null);
    }

    /**
     * 订阅微信学习提醒
     */
    public static void $r8$lambda$xc24G4U5NcSAGahvTuGBVFE7NBY(StudyReportWebActivity activity, View view) {
        new WxFollowGuideDialog(activity).show();
    }

    /**
     * 网页要求分享时带的文字
     */
    public static void $r8$lambda$LtQexABRG1IdG_RqbYLf_ZFfJtI(StudyReportWebActivity activity, String text) {
        activity.share(text);
    }

    public static void $r8$lambda$z1PGzY4ex9fQfCrmH74ixU1IMnc(StudyReportWebActivity activity, String text) {
        activity.share(text);
    }

    /**
     * 网页给出的提示文字
     */
    public static void $r8$lambda$gyG7MalgrggykyyK6avcPKYxdPg(StudyReportWebActivity activity, String message) {
        activity.showToast(message);
    }

    public static void $r8$lambda$hWXKRkMdmd4wZE4NFM3YVSk1BNg(StudyReportWebActivity activity, String value) {
        activity.showToast(value);
    }

    public static void $r8$lambda$_jaJYd87SDldgnPQJiNcvpgq72s(StudyReportWebActivity activity, String value) {
        activity.showToast(value);
    }

    /**
     * 带查询参数重新打开周报
     */
    public static void $r8$lambda$QM0TIzfy2UpHq3sc3ryDbyT25Cs(StudyReportWebActivity activity, String query) {
        // Needs both a query and a loaded url. Example: url report?week=1 with query y=2 gives
        // report?week=1&y=2, and url report gives report?y=2.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(activity.url)) {
            return;
        }
        // Goes through the open-url helper, so url becomes the extended address and a second call
        // appends to that one.
        $r8$lambda$UX0eYbsCXI179ttVgT_sd_ycs8k(activity, activity.url + (activity.url.contains("?") ? "&" : "?") + query);
    }
}
