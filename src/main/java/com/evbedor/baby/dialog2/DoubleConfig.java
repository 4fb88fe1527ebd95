package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;

/**
 * Holds three int constants; the constructor, when UiCompat.checkState() is not positive, parses a
 * decoded string as a Double and prints it.
 */
public final class DoubleConfig {
    public static final int resIdPrimary = 2130968578;
    public static final int resIdTertiary = 2130968576;
    public static final int resIdSecondary = 2130968577;

    public DoubleConfig() {
        if (UiCompat.checkState() > 0) {
        } else {
            Double tmp = Double.valueOf(StringDecoder.decodeString("L6f43HJ"));
            System.out.println(tmp);
        }
    }

}
