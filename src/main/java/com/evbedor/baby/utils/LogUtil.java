/*
 * Thin wrappers over android.util.Log that default the tag to TAG and turn a null message into the
 * text null via String.valueOf, plus logD for output too long for one logcat line.
 */
package com.evbedor.baby.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    public static final String TAG = "keke";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Long messages are split, since logcat cuts a line at about 4000 characters.
     */
    public static void logD(String tag, String msg) {
        String s = String.valueOf(msg);
        // Chunks of 3000 characters stay under the line limit; a 7000-character message goes out
        // as lines of 3000, 3000 and 1000, and an empty message logs nothing.
        int max = 3000;
        for (int i = 0; i < s.length(); i += max) {
            Log.d(tag, s.substring(i, Math.min(s.length(), i + max)));
        }
    }
}
