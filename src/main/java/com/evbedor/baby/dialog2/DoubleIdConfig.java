package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;
import com.ly.model.GuardedCalls;

/**
 * Holds one int constant; the constructor parses a decoded string as a Double and prints it when
 * GuardedCalls.checkLevel() is not positive.
 */
public final class DoubleIdConfig {
    public static final int resIdPanel = 2130903040;

    public DoubleIdConfig() {
        if (GuardedCalls.checkLevel() > 0) {
        } else {
            Double tmp = Double.valueOf(StringDecoder.decodeString("SLyi9I5d7Bt6Ad6f9u"));
            System.out.println(tmp);
        }
    }

}
