package com.ly.model;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;

/**
 * UiHelper under the name some callers use for it: its seed is UiHelper.guardOffset, its flag is
 * UiHelper.guardValue() (positive), and each call forwards to UiHelper's wrapper of the same work.
 */
public class WrappedCalls {

    public static int seed = UiHelper.guardOffset;

    public static int guardValue() {
        return UiHelper.guardValue();
    }

    public static boolean isFinishing(Object activity) {
        return UiHelper.isFinishingAct(activity);
    }

    public static void logException(Object exception) {
        UiHelper.printStack(exception);
    }

    public static Activity currentActivity(Object appManager) {
        return UiHelper.getCurrentActivity(appManager);
    }

    public static void invoke(Object method, Object target, Object args) throws IllegalAccessException, InvocationTargetException {
        UiHelper.invokeMethod(method, target, args);
    }

    public static void show(Object toast) {
        UiHelper.showToast(toast);
    }
}
