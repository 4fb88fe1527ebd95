package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;

/**
 * Holds one int constant; the constructor parses a decoded string as a Double and prints it unless
 * ViewHelper.checkVisible() is negative.
 */
public final class IntegerDoubleConfig {
    public static final int dimenId = 2131034112;

    public IntegerDoubleConfig() {
        if (ViewHelper.checkVisible() < 0) {
        } else {
            Double tmp = Double.valueOf(StringDecoder.decodeString("IzcE"));
            System.out.println(tmp);
        }
    }

}
