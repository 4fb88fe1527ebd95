// Stand-in for UMeng's MobclickAgent analytics: records nothing and sends nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Empty here; UMeng's real agent records and uploads events.
 */
public class MobclickAgent {

    public enum PageMode {
        MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
