package com.ly.model;

/**
 * The flag dialog2.UiHelper checks under this name. It is positive, as its callers need.
 */
public class ModelGuard {

    public static int modelGuard() {
        return 1;
    }
}
