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
        return null;
    }
}
