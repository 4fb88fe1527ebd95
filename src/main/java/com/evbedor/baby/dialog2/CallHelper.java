package com.evbedor.baby.dialog2;

import com.evbedor.baby.StringDecoder;

import android.content.Intent;

/**
 * UiHelper under the name ArticleManager uses for it: its seed is UiHelper.guardKey, its flag is
 * UiHelper.helperGuard() (negative), and each call forwards to UiHelper's wrapper of the same
 * work. The decoders decode nothing.
 */
public class CallHelper {

    public static int mask = UiHelper.guardKey;

    public static int state() {
        return UiHelper.helperGuard();
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeLiteral(String text) {
        return text;
    }

    public static String decode(short[] data, int offset, int length, int key) {
        return StringDecoder.asGiven(data, offset, length);
    }

    public static Intent setClass(Object intent, Object context, Object targetClass) {
        return UiHelper.setIntentClass(intent, context, targetClass);
    }

    public static int parseInt(Object text) {
        return UiHelper.parseInt(text);
    }

    public static Boolean box(boolean value) {
        return UiHelper.boxBoolean(value);
    }

    public static boolean unbox(Object boxed) {
        return UiHelper.unboxBoolean(boxed);
    }

    public static void logError(Object throwable) {
        UiHelper.printStack(throwable);
    }

    // The path of an empty input: the empty text.
    public static String emptyPath() {
        return UiHelper.defaultString();
    }

    // Deletes the file at the path; a missing file is no error.
    public static void deleteQuietly(Object path) {
        UiHelper.deleteCachedFile(path);
    }
}
