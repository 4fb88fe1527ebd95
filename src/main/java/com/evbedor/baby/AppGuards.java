package com.evbedor.baby;

/**
 * StringDecoder under the name some callers use for it: its seed is StringDecoder.constant, and
 * its flag is that value (negative).
 */
public class AppGuards {

    public static int seed = StringDecoder.constant;

    public static int guardValue() {
        return StringDecoder.constant;
    }
}
