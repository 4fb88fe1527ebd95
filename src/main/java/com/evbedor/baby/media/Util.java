/*
 * Converts dp to pixels with the display density, so 2dp at density 3 is 6px; callers cast the
 * float result.
 */
package com.evbedor.baby.media;

import android.content.Context;

/**
 * 尺寸换算
 */
public class Util {

    public static float dipTopx(Context context, float dipValue) {
        return dipValue * context.getResources().getDisplayMetrics().density;
    }
}
