package com.evbedor.baby.dialog2;

import com.evbedor.baby.manager.UiCallHelper;
import com.ly.model.UiHelper;

/**
 * Has no fields; its constructor parses a decoded string as a Float and prints it when
 * UiCallHelper.isReady() is not positive.
 */
public final class FloatConfig {

    public FloatConfig() {
        if (UiCallHelper.isReady() > 0) {
        } else {
            Float tmp = Float.valueOf(UiHelper.decodeString("xQF4fFIZvD0Pa"));
            System.out.println(tmp);
        }
    }
}
