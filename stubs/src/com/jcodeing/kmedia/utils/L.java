// Stand-in for KMedia's L (com.jcodeing.kmedia, not served by Maven Central): logging through android.util.Log.
package com.jcodeing.kmedia.utils;

import android.util.Log;

public class L {

    private static final String TAG = "KMedia";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
