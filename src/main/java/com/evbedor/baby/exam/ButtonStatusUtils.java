/*
 * Marks a view enabled or disabled by alpha alone, 1.0 or 0.5; clicks stay unaffected.
 */
package com.evbedor.baby.exam;

import android.view.View;

public class ButtonStatusUtils {
    public static void setButtonEnable(View view) {
        view.setAlpha(1.0f);
    }

    public static void setButtonDisable(View view) {
        view.setAlpha(0.5f);
    }
}
