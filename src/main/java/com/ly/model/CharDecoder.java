package com.ly.model;

/**
 * A seed and a decoder under the name SeriesManage_Audio uses. The seed belongs to no class that
 * stands in the sources: a hidden value, 0 here. The decoder decodes nothing.
 */
public class CharDecoder {

    public static int CHAR_KEY = 0;

    public static String decode(short[] data, int offset, int length, int key) {
        // the slice as given, as text: no key is applied, nothing is decoded
        char[] chars = new char[Math.max(0, Math.min(data.length, offset + length) - offset)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }
}
