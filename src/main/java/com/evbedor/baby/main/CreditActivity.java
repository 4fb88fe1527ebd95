/*
 * Opens a web page inside the app through the shared BaseWebActivity screen, given only a context
 * and a URL.
 */
package com.evbedor.baby.main;

import android.content.Context;

import com.evbedor.baby.BaseWebActivity;

/**
 * 网页页面(协议、下载页)：由应用内浏览器BaseWebActivity打开。
 */
public class CreditActivity extends BaseWebActivity {

    /**
     * @param requestCode 调用方都传-1(不要结果)
     */
    public static void launch(Context context, String url, int requestCode) {
        launch(context, url);
    }
}
