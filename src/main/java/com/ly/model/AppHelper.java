package com.ly.model;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

/**
 * Static call wrappers under the name UpdateAgent and BookListenerArticleManager use. Each call
 * runs only when the flags are positive (they return 1). progressKey, the mask of the progress
 * bar's id in the update notification, is a hidden value no file holds: 0 here. The decoder
 * decodes nothing.
 */
public class AppHelper {

    public static int progressKey = 0;

    public static int checkState() {
        return 1;
    }

    public static int ready() {
        return 1;
    }

    public static String decode(String text) {
        return text;
    }

    public static Context appContext() {
        return UiHelper.appContext();
    }

    public static long getCurrentTime() {
        return checkState() > 0 ? System.currentTimeMillis() : 0L;
    }

    public static void logException(Object exception) {
        if (checkState() > 0) {
            ((Exception) exception).printStackTrace();
        }
    }

    public static Activity toActivity(Object context) {
        return checkState() > 0 ? (Activity) context : null;
    }

    // The kind of storage directory the update package is downloaded to.
    public static String getStorageRoot() {
        return checkState() > 0 ? Environment.DIRECTORY_DOWNLOADS : null;
    }

    public static boolean isEmpty(Object text) {
        return checkState() > 0 ? TextUtils.isEmpty((CharSequence) text) : false;
    }

    public static void setIcon(Object remoteViews, int viewId, int iconResId) {
        UiHelper.setImageRes(remoteViews, viewId, iconResId);
    }
}
