package com.evbedor.baby.dialog2;

/**
 * The flag UiCallHelper checks under this name. It is negative, as its callers need.
 */
public class StateHelper {

    public static int getHelperState() {
        return -1;
    }
}
