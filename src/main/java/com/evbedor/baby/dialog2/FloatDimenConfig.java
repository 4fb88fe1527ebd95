package com.evbedor.baby.dialog2;

import com.ly.model.GuardedCalls;

/**
 * Holds one int constant; the constructor parses a decoded string as a float and prints it unless
 * ViewHelper.checkVisible() is negative.
 */
public final class FloatDimenConfig {
    public static final int colorId = 2131099648;

    public FloatDimenConfig() {
        if (ViewHelper.checkVisible() < 0) {
        } else {
            float tmp = Float.parseFloat(GuardedCalls.decodeString("eTJwwBdWN1XXbRV6J3Gn"));
            System.out.println(tmp);
        }
    }

}
