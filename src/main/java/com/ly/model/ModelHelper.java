package com.ly.model;

import com.evbedor.baby.BaseApplication$4$1;

import java.util.ArrayList;

/**
 * UiHelper under the name some callers use for it: its seed is UiHelper.guardOffset, its flags
 * are UiHelper.guardValue() (positive), and each call forwards to UiHelper's wrapper of the same
 * work. The decoder decodes nothing.
 */
public class ModelHelper {

    public static int seed = UiHelper.guardOffset;
    public static int XOR_KEY = UiHelper.guardOffset;
    public static int keyMask = UiHelper.guardOffset;

    public static int state() {
        return UiHelper.guardValue();
    }

    public static int getState() {
        return UiHelper.guardValue();
    }

    public static int guardCheck() {
        return UiHelper.guardValue();
    }

    public static String decode(String text) {
        return text;
    }

    public static void appendValue(Object builder, Object value) {
        UiHelper.appendString(builder, value);
    }

    public static boolean isEmpty(Object text) {
        return UiHelper.isEmptyText(text);
    }

    public static Object sparseGet(Object array, int key) {
        return UiHelper.sparseGet(array, key);
    }

    public static BaseApplication$4$1 getOwner(Object lambda) {
        return UiHelper.getLambdaF0(lambda);
    }

    public static ArrayList getCoupons(Object lambda) {
        return UiHelper.getLambdaF1(lambda);
    }
}
