package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;

/**
 * ViewHelper under the name the share files use for it: its seed is ViewHelper.counter, its flag
 * is ViewHelper.flagF() (negative). The decoders decode nothing.
 */
public class InfoHelper {

    public static int keyMask = ViewHelper.counter;

    public static int state() {
        return ViewHelper.flagF();
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String openidOf(Object externalInfo) {
        return ViewHelper.openid(externalInfo);
    }
}
