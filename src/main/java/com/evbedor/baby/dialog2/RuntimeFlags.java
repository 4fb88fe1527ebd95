package com.evbedor.baby.dialog2;

/**
 * The flags UiCompat and ViewHelper check under this name. They are positive, as their callers
 * need.
 */
public class RuntimeFlags {

    public static int flagC() {
        return 1;
    }

    public static int getFlagValue() {
        return 1;
    }
}
