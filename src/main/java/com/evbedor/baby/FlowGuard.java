package com.evbedor.baby;

/**
 * Flag and decoders under the name the share files use. The flag is negative, as its callers need;
 * the decoders decode nothing.
 */
public class FlowGuard {

    public static int state() {
        return -1;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeChars(short[] data, int offset, int length, int key) {
        // the slice as given, as text: no key is applied, nothing is decoded
        char[] chars = new char[Math.max(0, Math.min(data.length, offset + length) - offset)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }
}
