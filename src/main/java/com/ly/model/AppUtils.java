package com.ly.model;

import android.content.Context;

/**
 * Static call wrappers under the name UpdateOldManager and UserSaveManager use. Each call runs
 * only when the flag is positive (it returns 1). The decoder decodes nothing.
 */
public class AppUtils {

    public static int appState() {
        return 1;
    }

    public static Context getContext() {
        return UiHelper.appContext();
    }

    // True for null, empty or whitespace-only text.
    public static boolean isBlank(Object text) {
        return appState() > 0 ? text == null || ((String) text).trim().isEmpty() : false;
    }

    public static void logError(Object exception) {
        if (appState() > 0) {
            ((Exception) exception).printStackTrace();
        }
    }

    public static String transform(String text) {
        return text;
    }
}
