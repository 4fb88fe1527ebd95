/*
 * Both methods are static and stateless, with UTF-8 on the string side.
 */
package com.evbedor.baby.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 字符串与 Base64（UTF-8，不换行）互转
 */
public class Base64Coder {

    public static String encodeString(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeString(String s) {
        // DEFAULT decoding also accepts line-wrapped input, so it reads both this class's output
        // and wrapped Base64.
        return new String(Base64.decode(s, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
