/*
 * Gathers, in one class, the calls that dialog-building code makes for view setters, URI parsing,
 * screen density, rounding, bitmap and paint settings, and the dialog's color and label strings.
 * Apart from decodeText, which returns its argument unchanged, and the two setters that act
 * directly, each method returns or does exactly what the named UiHelper method does, so changes in
 * behaviour belong there. setSwitchText and setCancelable cast their Object arguments to Switch
 * and Dialog themselves. The only state is keyG, a copy of UiHelper's seed.
 */
package com.evbedor.baby.dialog2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.Switch;

/**
 * UiHelper under the name style.java uses for it: its seed is UiHelper.guardKey, its flag is
 * UiHelper.helperGuard() (negative), and each call forwards to UiHelper's wrapper of the same
 * work. The decoder decodes nothing.
 */
public class UiSupport {

    /**
     * Read once when the class initialises, so it keeps the value UiHelper.guardKey had at that
     * moment and does not follow later changes to it.
     */
    public static int keyG = UiHelper.guardKey;

    public static int uiFlag() {
        return UiHelper.helperGuard();
    }

    public static String decodeText(String text) {
        return text;
    }

    public static void setTextColorValue(Object textView, Object typeface) {
        UiHelper.setTextViewTypeface(textView, typeface);
    }

    public static void setBackgroundValue(Object button, Object typeface) {
        UiHelper.setButtonTypeface(button, typeface);
    }

    /**
     * Acts only while UiHelper.helperGuard() is negative; the first argument must be a Switch and
     * the second a CharSequence, or the casts throw ClassCastException.
     */
    public static void setSwitchText(Object switchView, Object text) {
        if (UiHelper.helperGuard() < 0) {
            ((Switch) switchView).setText((CharSequence) text);
        }
    }

    /**
     * Same guard as setSwitchText; an argument that is not a Dialog throws ClassCastException when
     * the cast runs.
     */
    public static void setCancelable(Object dialog, boolean cancelable) {
        if (UiHelper.helperGuard() < 0) {
            ((Dialog) dialog).setCancelable(cancelable);
        }
    }

    public static Uri parseUri(Object uriString) {
        return UiHelper.parseUri(uriString);
    }

    public static float densityOf(Object displayMetrics) {
        return UiHelper.displayDensity(displayMetrics);
    }

    public static int round(float value) {
        return UiHelper.roundFloat(value);
    }

    public static int widthOf(Object bitmap) {
        return UiHelper.bitmapWidth(bitmap);
    }

    public static Bitmap.Config bitmapConfig() {
        return UiHelper.argbConfig();
    }

    public static Paint.Style strokeStyle() {
        return UiHelper.strokeStyle();
    }

    public static int strokeWidth() {
        return UiHelper.strokeSize();
    }

    public static GradientDrawable.Orientation titleOrientation() {
        return UiHelper.gradientOrientation();
    }

    public static String titleStartColor() {
        return UiHelper.titleBgLeft();
    }

    public static String titleEndColor() {
        return UiHelper.titleBgRight();
    }

    public static String tagBackgroundColor() {
        return UiHelper.titleBoxBgColor();
    }

    public static String checkedColor() {
        return UiHelper.switchCheckedTrackColor();
    }

    public static String iconBorderColor() {
        return UiHelper.iconStrokeColor();
    }

    public static String firstButtonLabel() {
        return UiHelper.negativeButtonText();
    }
}
