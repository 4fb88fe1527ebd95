/*
 * Each getter returns a fixed colour string in "#RRGGBB" form. None reads any state, so every call
 * gives the same text. Getters named Top and Bottom, or Left and Right, give the two ends of one
 * area's colours. The Switch getters give an unchecked pair and a checked pair.
 */
package com.ly.model;

/**
 * The colours of the style dialog (dialog2.style), as "#RRGGBB" texts for Color.parseColor. The
 * sources hold none of its values, so these are plain neutral ones.
 */
public class Colors {

    /**
     * Color.parseColor reads these six-digit strings as fully opaque.
     */
    public static String getDialogBgTopColor() {
        return "#FFFFFF";
    }

    public static String getDialogBgBottomColor() {
        return "#F5F5F5";
    }

    public static String getTitleBgLeftColor() {
        return "#4A90E2";
    }

    public static String getTitleBgRightColor() {
        return "#357ABD";
    }

    public static String getTitleBoxBgColor() {
        return "#FFFFFF";
    }

    public static String getTitleTextColor() {
        return "#FFFFFF";
    }

    public static String getSubtitleTextColor() {
        return "#EEEEEE";
    }

    public static String getMessageBgTopColor() {
        return "#FAFAFA";
    }

    /**
     * GuardedCalls.messageEnd returns this value.
     */
    public static String getMessageBgBottomColor() {
        return "#F0F0F0";
    }

    public static String getMessageTextColor() {
        return "#333333";
    }

    public static String getStrokeColor() {
        return "#DDDDDD";
    }

    public static String getIconStrokeColor() {
        return "#FFFFFF";
    }

    public static String getSwitchBgColor() {
        return "#F5F5F5";
    }

    public static String getSwitchTextColor() {
        return "#666666";
    }

    public static String getSwitchTrackColor() {
        return "#CCCCCC";
    }

    public static String getSwitchThumbColor() {
        return "#FFFFFF";
    }

    /**
     * The checked track uses the same blue as the left end of the title and the top of the button.
     */
    public static String getSwitchCheckedTrackColor() {
        return "#4A90E2";
    }

    public static String getSwitchCheckedThumbColor() {
        return "#FFFFFF";
    }

    public static String getButtonBgTopColor() {
        return "#4A90E2";
    }

    public static String getButtonBgBottomColor() {
        return "#357ABD";
    }
}
