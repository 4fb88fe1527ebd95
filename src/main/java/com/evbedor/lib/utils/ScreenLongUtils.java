package com.evbedor.lib.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 播放时屏幕常亮（设置项 setting_play_light）
 */
public class ScreenLongUtils {

    /**
     * 是否开启常亮
     */
    public static boolean isOpenLight = false;

    /**
     * Keeps the activity's screen on while isOpenLight is set, and lets it go off otherwise.
     */
    public static void keepScreenLongLight(Activity activity) {
        if (isOpenLight) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
