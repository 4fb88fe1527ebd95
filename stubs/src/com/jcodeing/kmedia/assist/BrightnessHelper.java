// Stand-in for KMedia's BrightnessHelper (com.jcodeing.kmedia, not served by Maven Central): the brightness of a window.
package com.jcodeing.kmedia.assist;

import android.view.Window;
import android.view.WindowManager;

public class BrightnessHelper {

    /** Sets the window brightness to value (0..1), or moves it by value when add is set; returns the new brightness. */
    public static float setBrightness(Window window, float value, boolean add) {
        WindowManager.LayoutParams lp = window.getAttributes();
        float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        float target = add ? current + value : value;
        target = Math.max(0.01f, Math.min(1f, target));
        lp.screenBrightness = target;
        window.setAttributes(lp);
        return target;
    }
}
