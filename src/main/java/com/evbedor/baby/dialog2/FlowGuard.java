package com.evbedor.baby.dialog2;

/**
 * The flag com.ly.model.UiHelper checks under this name. It is negative, as its callers need.
 */
public class FlowGuard {

    public static int guardState() {
        return -1;
    }
}
