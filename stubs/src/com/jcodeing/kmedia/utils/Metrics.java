// Stand-in for KMedia's Metrics (com.jcodeing.kmedia, not served by Maven Central): screen sizes in pixels.
package com.jcodeing.kmedia.utils;

import android.content.Context;

public class Metrics {

    public static int widthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int heightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
