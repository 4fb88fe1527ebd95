/*
 * Draws a run of text over a solid background rectangle in its own colors, with the rectangle
 * ending above the extra line spacing so the fill does not run into the gap under the line.
 * getSize reports the run's measured width, and draw fills the rectangle first so the text lands
 * on top of it.
 */
package com.evbedor.lib.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BackgroundColorWithoutLineHeightSpan extends ReplacementSpan {

    private final int mColor;
    private final int mTextColor;
    private final float lineSpacingExtra;

    public BackgroundColorWithoutLineHeightSpan(int backgroundColor, int textColor, float lineSpacingExtra) {
        super();
        mColor = backgroundColor;
        mTextColor = textColor;
        this.lineSpacingExtra = lineSpacingExtra;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        return Math.round(measureText(paint, text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom,
                     Paint paint) {
        float height;
        // A bottom equal to the canvas height is taken as the last line, which has no spacing
        // below it, so the full height is kept; every other line has lineSpacingExtra trimmed off
        // its bottom.
        if (bottom == canvas.getHeight()) {// 说明是整段是结尾
            height = bottom;
        } else {
            height = bottom - lineSpacingExtra;
        }

        RectF rect = new RectF(x, top,
                x + measureText(paint, text, start, end),
                height);
        paint.setColor(mColor);
        canvas.drawRect(rect, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
