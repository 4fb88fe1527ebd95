package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;

/**
 * UiHelper under the name the share and dialog2 listener files use for it: its seed is
 * UiHelper.guardKey, its flags are UiHelper.helperGuard() (negative). The decoders decode
 * nothing.
 */
public class TextHelper {

    public static int keyMask = UiHelper.guardKey;

    public static int state() {
        return UiHelper.helperGuard();
    }

    public static int isAvailable() {
        return UiHelper.helperGuard();
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static String decodeText(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    // The link the style dialog's text button opens.
    public static String loadLabel() {
        return UiHelper.positiveButtonLink();
    }
}
