package com.ly.model;

/**
 * The texts of the style dialog (dialog2.style) and the link its button opens. The sources hold
 * none of them, so each is null.
 */
public class Strings {

    public static String getTitle() {
        return null;
    }

    public static String getSubtitle() {
        return null;
    }

    public static String getMessage() {
        return null;
    }

    public static String getSwitch() {
        return null;
    }

    public static String getPositiveButton() {
        return null;
    }

    public static String getNegativeButton() {
        return null;
    }

    public static String getPositiveButtonLink() {
        return null;
    }
}
