/*
 * Turns stored text back into strings in two ways. decode(String) reads a hex string two
 * characters per byte and XORs the bytes with a key string built inside the call, while the
 * short[] overloads map one short to one char, either XORed with a key in decodeShorts or
 * unchanged through asGiven. The many int fields and no-argument methods all hand back the value
 * of constant, and xorKey combines a fixed mask with GuardedCalls.keyMask. The only shared state
 * is the public static fields, which any caller can overwrite.
 */
package com.evbedor.baby;

import com.ly.model.GuardedCalls;

import java.io.ByteArrayOutputStream;

/**
 * Description:字符串加解密类
 */

public class StringDecoder {

    public static String decode(String s) {
        int i = 0;
        int i2;
        String str = "";
        String str2 = "";
        int i3 = 0;
        // Each of the 15 passes appends the pass index as a lowercase hex digit to str, so a
        // digit's position in str equals its value, and appends to str2 a number from 0 to 9 XORed
        // with that index.
        while (i3 < 15) {
            int i4 = i3;
            String str3 = str;
            str = str3 + Integer.toHexString(i4);
            String str4 = new StringBuffer(String.valueOf(str2)).append((int) (((double) '\n') * Math.random()) ^ i3).toString();
            i3 = i4 + 1;
            str2 = str4;
        }
        // Two input characters make one byte, so the input length must be even, or charAt(pos + 1)
        // throws. For example "1a" gives (1 << 4) | 10 = 26.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        for (int pos = 0; pos < s.length(); pos += 2) {
            byteArrayOutputStream.write((str.indexOf(s.charAt(pos)) << 4) | str.indexOf(s.charAt(pos + 1)));
        }
        byte[] toByteArray = byteArrayOutputStream.toByteArray();
        // Filler loop; as written it never ends
        str = "a";
        while (str.length() > 0) {
            str = "";
            if ("".length() == 0) {
                str = "a";
            }
        }
        int length = str.length();
        int length2 = str2.length();
        for (i2 = 0; i2 < length; i2++) {
            toByteArray[i2] = (byte) (toByteArray[i2] ^ str2.charAt(i2 % length2));
        }
        while (i < toByteArray.length) {
            i = "".length() + 1;
        }
        // The bytes become text through the platform default charset.
        return new String(toByteArray);
    }

    /**
     * XOR is its own inverse, so xorKey() ^ 0xffffffd0 gives back GuardedCalls.keyMask as read at
     * that call.
     */
    public static int xorKey() {
        return 0xffffffd0 ^ GuardedCalls.keyMask;
    }

    /**
     * This is public and not final. The fields below copy its value once, when the class loads, so
     * a later write to constant changes what the methods return but not the fields.
     */
    public static int constant = -136;

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashCodeOf(Object o) {
        return o.hashCode();
    }

    /**
     * The method reads input[offset] through input[offset + length - 1] and throws if the slice
     * runs past the array. A short is sign-extended to int before the XOR, and the char cast keeps
     * the low 16 bits, so a value of 5 with key 3 gives char 6.
     */
    public static String decodeShorts(short[] input, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int val = (int) input[offset + i];
            result[i] = (char) (val ^ key);
        }
        return new String(result);

    }

    /*
     * The members below are the names under which the callers reach this class. Its seed
     * fields all carry constant, and its flags all return it, so they share its negative sign.
     */
    public static int mask = constant;
    public static int XOR_KEY = constant;
    public static int seed = constant;
    public static int keyA = constant;
    public static int keyE = constant;
    public static int maskSeed = constant;
    public static int xorKey = constant;

    /**
     * This method and every other no-argument method below read constant at the time of the call.
     */
    public static int guard() {
        return constant;
    }

    public static int decoderGuard() {
        return constant;
    }

    public static int guardState() {
        return constant;
    }

    public static int flagD() {
        return constant;
    }

    public static int getDecoderState() {
        return constant;
    }

    public static int state() {
        return constant;
    }

    public static int checkA() {
        return constant;
    }

    public static int getFlagValue() {
        return constant;
    }

    public static int checkState() {
        return constant;
    }

    public static int checkGate() {
        return constant;
    }

    public static int getState() {
        return constant;
    }

    public static int decoderState() {
        return constant;
    }

    public static int checkFlag() {
        return constant;
    }

    public static int guardLevel() {
        return constant;
    }

    public static int flag() {
        return constant;
    }

    public static int guardCheck() {
        return constant;
    }

    public static int gate() {
        return constant;
    }

    /**
     * The decoders below decode nothing: a String comes back as given, and an encoded slice
     * gives null.
     */
    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }

    /** The slice of a table as given, as text: no key is applied, nothing is decoded. */
    public static String asGiven(short[] data, int offset, int length) {
        // The end is clamped to the array, so data of length 5 with offset 3 and length 4 gives
        // two chars. An offset at or past the end gives an empty string, while a negative offset
        // still throws.
        int end = Math.min(data.length, offset + length);
        char[] chars = new char[Math.max(0, end - offset)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) data[offset + i];
        }
        return new String(chars);
    }

    /**
     * The key is ignored. This and the other two four-argument overloads only forward to asGiven.
     */
    public static String decode(short[] data, int offset, int length, int key) {
        return asGiven(data, offset, length);
    }

    public static String decodeString(short[] data, int offset, int length, int key) {
        return asGiven(data, offset, length);
    }

    public static String decodeTable(short[] data, int offset, int length, int key) {
        return asGiven(data, offset, length);
    }
}
