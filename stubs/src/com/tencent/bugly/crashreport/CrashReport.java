// Stand-in for Tencent Bugly's CrashReport (the served SDK uploads to its own server at start): reports go to the log only.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable t) {
        Log.w(TAG, "caught exception", t);
    }
}
