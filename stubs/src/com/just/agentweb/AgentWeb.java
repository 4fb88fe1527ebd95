// Stand-in for AgentWeb (com.just.agentweb; not on Maven Central): builds a plain WebView into a parent layout with the given clients, loads a URL, and handles back and the host's life cycle.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) parent.removeView(webView);
                webView.destroy();
            }
        };
    }

    /** Back goes back in the page's history while there is one; true when the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder, true);
        }
    }

    public static class CommonBuilder {
        final AgentBuilder builder;
        final boolean indicator;
        WebChromeClient chromeClient;
        WebViewClient webViewClient;
        int errorLayout;
        int errorClickId;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        DefaultWebClient.OpenOtherPageWays openWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean interceptUnknownUrl;

        CommonBuilder(AgentBuilder builder, boolean indicator) {
            this.builder = builder;
            this.indicator = indicator;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        /** The layout shown when the main frame fails; a tap on the view with clickId reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openWays = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        final CommonBuilder config;
        private WebView webView;

        PreAgentWeb(CommonBuilder config) {
            this.config = config;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb ready() {
            Activity activity = config.builder.activity;
            FrameLayout frame = new FrameLayout(activity);
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            if (config.securityType == SecurityType.STRICT_CHECK) {
                webView.getSettings().setAllowFileAccess(false);
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
            }
            frame.addView(webView);
            ProgressBar progress = null;
            if (config.indicator) {
                progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            }
            View errorView = null;
            if (config.errorLayout != 0) {
                errorView = LayoutInflater.from(activity).inflate(config.errorLayout, frame, false);
                errorView.setVisibility(View.GONE);
                frame.addView(errorView);
                View reload = config.errorClickId == 0 ? null : errorView.findViewById(config.errorClickId);
                (reload != null ? reload : errorView).setOnClickListener(v -> webView.reload());
            }
            // Only onProgressChanged and onReceivedTitle reach the given chrome client here, while
            // AgentWeb also passes its other chrome callbacks on to that client.
            webView.setWebChromeClient(new ChromeClient(config.chromeClient, progress));
            // The given WebViewClient gets only shouldOverrideUrlLoading, onPageStarted,
            // onPageFinished and onReceivedError here, while AgentWeb also passes its other client
            // callbacks on.
            webView.setWebViewClient(new Client(config, errorView));
            config.builder.parent.addView(frame, config.builder.layoutParams);
            return this;
        }

        public AgentWeb go(String url) {
            if (webView == null) ready();
            if (url != null) webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }

    /** Moves the indicator and hands every call on to the page's own chrome client. */
    static class ChromeClient extends WebChromeClient {
        private final WebChromeClient delegate;
        private final ProgressBar progress;

        ChromeClient(WebChromeClient delegate, ProgressBar progress) {
            this.delegate = delegate;
            this.progress = progress;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progress != null) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            if (delegate != null) delegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (delegate != null) delegate.onReceivedTitle(view, title);
        }
    }

    /** Opens web links in place and others per OpenOtherPageWays; shows the error view when the main frame fails. */
    static class Client extends WebViewClient {
        private final CommonBuilder config;
        private final View errorView;

        Client(CommonBuilder config, View errorView) {
            this.config = config;
            this.errorView = errorView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return config.webViewClient != null && config.webViewClient.shouldOverrideUrlLoading(view, request);
            }
            if (config.openWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) return true;
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                if (config.openWays == DefaultWebClient.OpenOtherPageWays.ASK) {
                    new android.app.AlertDialog.Builder(view.getContext())
                            .setMessage("是否打开其他应用？")
                            .setPositiveButton(android.R.string.ok, (d, w) -> view.getContext().startActivity(intent))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                } else {
                    view.getContext().startActivity(intent);
                }
                return true;
            }
            return config.interceptUnknownUrl;
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            if (errorView != null) errorView.setVisibility(View.GONE);
            if (config.webViewClient != null) config.webViewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (config.webViewClient != null) config.webViewClient.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame() && errorView != null) errorView.setVisibility(View.VISIBLE);
            if (config.webViewClient != null) config.webViewClient.onReceivedError(view, request, error);
        }
    }
}
