package com.evbedor.baby.dialog2;

/**
 * Holds one int constant; the constructor prints a decoded long unless ViewHelper.checkVisible()
 * is negative.
 */
public final class LongConfig {
    public static final int resIdLayout = 2130837504;

    public LongConfig() {
        if (ViewHelper.checkVisible() < 0) {
        } else {
            long tmp = Long.parseLong(ViewHelper.decodeString("JuwuI8"));
            System.out.println(tmp);
        }
    }

}
