/*
 * Converts density-independent pixels to physical pixels, using the display density from a
 * Resources, Context or Fragment.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

public class DensityUtil {

    public static int dpToPx(Resources resources, int dp) {
        try {
            // The int cast truncates, so 3 dp at density 1.5 gives 4.5 and then 4. If this fails,
            // the dp value is returned unchanged.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        } catch (Exception e) {
            return dp;
        }

    }

    public static int dip2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds positive values to the nearest pixel, so 3 dp at
            // 1.5 gives 5. Failures give 0.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return  0;
        }
    }

    public static int dip2px(Fragment context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return  0;
        }
    }
}
