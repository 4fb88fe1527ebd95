package com.evbedor.baby.dialog2;

import java.io.File;

/**
 * Flag, separator and decoder under the name SingleDownloadTask uses. The flag is negative, as
 * its callers need; the decoder decodes nothing.
 */
public class LimitHelper {

    public static int checkLimit() {
        return -1;
    }

    public static String getSeparator() {
        return checkLimit() < 0 ? File.separator : null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // the slice as given, as text: no key is applied, nothing is decoded
        char[] chars = new char[Math.max(0, Math.min(data.length, offset + length) - offset)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }
}
