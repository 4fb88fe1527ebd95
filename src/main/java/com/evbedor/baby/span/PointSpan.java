/*
 * Draws the spanned text unchanged plus a filled dot of radius radio, centred below it and bottom
 * pixels under the baseline. It enlarges the line metrics so the dot fits.
 */
package com.evbedor.baby.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * * 画实心点的span
 */
public class PointSpan extends ReplacementSpan {
    private final int bottom;
    private final int radio;
    private float cnWidth;

    public PointSpan(int bottom, int radio) {
        this.bottom = bottom;
        this.radio = radio;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {

        cnWidth = paint.measureText(text.subSequence(start, end).toString());

        if (fm != null) {
            Paint.FontMetricsInt fontDim = paint.getFontMetricsInt();
            int height = fontDim.bottom - fontDim.top;
            // Makes room for the dot; e.g. bottom 10 and font height 40 give top and ascent -((20
            // + 40) / 2 + 10) = -40, and bottom and descent 30 - 10 = 20.
            fm.top = fm.ascent = -((bottom * 2 + height) / 2 + height / 4);
            fm.bottom = (bottom * 2 + height) / 2 - height / 4;
            fm.descent = fm.bottom;

        }

        return (int) cnWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Only a SpannedString is searched; for other CharSequence types the paint's own color is
        // used. The first ForegroundColorSpan found colors both the text and the dot.
        if (text instanceof SpannedString) {
            ForegroundColorSpan[] spans = ((SpannedString) text).getSpans(start, end, ForegroundColorSpan.class);
            if (spans != null && spans.length > 0) {
                paint.setColor(spans[0].getForegroundColor());
            }
        }

        canvas.drawText(text, start, end, x, y, paint);
        // cnWidth comes from getSize, so the dot is centred on the width measured there.
        canvas.drawCircle(x + cnWidth / 2, y + this.bottom, radio, paint);
    }
}
