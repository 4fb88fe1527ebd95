/*
 * Hides the spanned text behind a rounded rectangle of the same width, filled with the paint
 * passed to the constructor; the characters themselves are not drawn.
 */
package com.evbedor.baby.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaskTextSpan extends ReplacementSpan {
    private final Paint paint;

    private int measureText;

    public MaskTextSpan(Paint paint) {
        this.paint = paint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The width is cached for draw, which depends on the layout measuring before it draws.
        measureText = (int) paint.measureText(text, start, end);
        return measureText;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int height = fm.descent - fm.ascent;
        Rect rect = new Rect(0, 0, measureText, height);

        // Spans from ascent to descent around the baseline y, e.g. y 100, ascent -30 and descent 8
        // give top 70 and bottom 108; the corners use a 10 px radius.
        RectF rectF = new RectF(x, fm.ascent + y, measureText + x, fm.descent + y);
        canvas.drawRoundRect(rectF, 10, 10, this.paint);
    }
}
