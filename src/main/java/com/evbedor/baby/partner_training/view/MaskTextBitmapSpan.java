/*
 * Draws a bitmap in place of a run of text while keeping the room that text would take up, so the
 * characters are masked by the image. getSize measures the text with the given paint and stores
 * that width, and draw later reads the stored width, so draw depends on getSize having run first.
 * The drawn area is as tall as the font, from ascent to descent around the baseline y.
 */
package com.evbedor.baby.partner_training.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class MaskTextBitmapSpan extends ReplacementSpan {
    private final Bitmap bitmap;
    /**
     * Text width in pixels saved by getSize for use in draw; it is 0 until getSize runs.
     */
    private int measureTextWidth;

    public MaskTextBitmapSpan(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics fm are left unchanged, so the line height is the same as for plain
        // text.
        measureTextWidth = (int) paint.measureText(text, start, end);
        return measureTextWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        int bitmapWidth = bitmap.getWidth();
        if (measureTextWidth <= bitmapWidth) {
            RectF rect = new RectF(x, y + metricsInt.ascent, x + measureTextWidth, y + metricsInt.descent);
            // Source and destination have the same size, so the top-left part of the bitmap is
            // copied unscaled; ascent is negative, so descent - ascent is the full font height.
            Rect bitmapSrc = new Rect(0, 0, measureTextWidth, metricsInt.descent - metricsInt.ascent);
            canvas.drawBitmap(bitmap, bitmapSrc, rect, null);
        } else {
            // Tile the bitmap across the text width; the last tile covers the remainder
            int count = measureTextWidth / bitmapWidth;
            for (int i = 0; i < count + 1; i++) {
                int width = bitmapWidth;
                if (i == count) {
                    // Example: text 250 px wide and bitmap 100 px gives count 2 and three tiles of
                    // 100, 100 and 50 px at x, x+100 and x+200; at exactly 200 px the last tile
                    // has width 0 and draws nothing.
                    width = measureTextWidth % bitmapWidth;
                }
                Rect bitmapSrc = new Rect(0, 0, width, metricsInt.descent - metricsInt.ascent);
                RectF rect = new RectF(x + i * bitmapWidth, y + metricsInt.ascent, x + i * bitmapWidth + width, y + metricsInt.descent);
                canvas.drawBitmap(bitmap, bitmapSrc, rect, null);
            }
        }
    }
}
