package com.ly.model;

/**
 * The sizes of the style dialog (dialog2.style): dp values, and sp for the text sizes. The sources
 * hold none of its values, so these are plain ordinary ones.
 */
public class dimens {

    public static int getDialogPadding() {
        return 16;
    }

    public static int getCornerRadius() {
        return 12;
    }

    public static int getTitlePadding() {
        return 12;
    }

    public static int getTitleTextSize() {
        return 18;
    }

    public static int getSubtitleTextSize() {
        return 14;
    }

    public static int getIconSize() {
        return 48;
    }

    public static int getIconMargin() {
        return 8;
    }

    public static int getStrokeSize() {
        return 1;
    }

    public static int getMessagePadding() {
        return 12;
    }

    public static int getMessageTextSize() {
        return 15;
    }

    public static int getSeparatorSize() {
        return 1;
    }

    public static int getSwitchPadding() {
        return 8;
    }

    public static int getSwitchCornerRadius() {
        return 16;
    }

    public static int getSwitchTextSize() {
        return 14;
    }

    public static int getButtonCornerRadius() {
        return 20;
    }

    public static int getButtonTextSize() {
        return 16;
    }
}
