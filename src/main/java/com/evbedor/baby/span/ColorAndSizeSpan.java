/*
 * Applies a text size in pixels and, unless the color is -1, a text color to the spanned
 * characters.
 */
package com.evbedor.baby.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * 可以设置size和color的span
 */
public class ColorAndSizeSpan extends CharacterStyle {
    private final int color;
    private final int size;

    public ColorAndSizeSpan(int color, int size) {
        this.color = color;
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // -1 means keep the paint's color; opaque white has the same int value, so it cannot be
        // set through this span.
        if (color != -1) {
            tp.setColor(color);
        }
        tp.setTextSize(size);
    }
}
