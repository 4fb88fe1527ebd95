package com.evbedor.baby.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏，亮色/暗色状态栏文字
 */
public class StatusBarUtil {

    /**
     * Type returned by StatusBarLightMode when the light status bar was set; 0 when the system
     * has no light status bar.
     */
    public static final int TYPE_ANDROID_M = 3;

    /**
     * 透明状态栏：内容延伸到状态栏下面
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 状态栏亮色模式（深色文字图标），同时设为透明状态栏
     *
     * @return the type that was set, to hand back to StatusBarDarkMode; 0 when nothing was set
     */
    public static int StatusBarLightMode(Activity activity) {
        transparencyBar(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return TYPE_ANDROID_M;
        }
        return 0;
    }

    /**
     * 状态栏暗色模式（浅色文字图标），type 为 StatusBarLightMode 的返回值
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        if (type == TYPE_ANDROID_M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
