package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;

/**
 * UiCompat under the name SeriesManage_Audio uses for it: its seed is UiCompat.seed. The decoder
 * decodes nothing.
 */
public class TextDecoder {

    public static int TEXT_KEY = UiCompat.seed;

    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }
}
