/*
 * WebView set up for pages with media: JavaScript, DOM storage, a wide viewport, and playback
 * without a user gesture. destroy detaches the view and blanks it before releasing it, so it must
 * be the last call made on an instance.
 */
package com.evbedor.baby.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 播放网页视频的WebView：开JS、DOM存储，媒体不需手势即可播放；页面内跳转留在本控件里。
 */
public class Html5WebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public Html5WebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * 先从父布局移除、停止加载，再释放
     */
    @Override
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        loadUrl("about:blank");
        super.destroy();
    }
}
