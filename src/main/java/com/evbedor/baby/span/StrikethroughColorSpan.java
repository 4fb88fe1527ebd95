/*
 * Draws the spanned text with its own paint, then a line across its measured width using a
 * separate color and stroke width. The line sits a little below the vertical middle of the line
 * box.
 */
package com.evbedor.baby.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.BaseApplication;
import com.evbedor.lib.utils.DensityUtil;

public class StrikethroughColorSpan extends ReplacementSpan {
    private final Paint linePaint;
    private int textSize;
    /**
     * Converted from 3 dp once, when the class is first loaded, using the application's display
     * density.
     */
    private static int dp3 = DensityUtil.dip2px(BaseApplication.getInstance(), 3);

    public StrikethroughColorSpan(int strokeWidth, int lineColor) {
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The width is cached for draw, so the line length depends on getSize running first.
        textSize = (int) paint.measureText(text, start, end);
        return textSize;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        int height = bottom - top;
        // The line y is measured from top. E.g. top 0, bottom 60 and dp3 9 give y = 34, a little
        // below the middle.
        canvas.drawLine(x, top + (height + dp3) / 2, x + textSize, top + (height + dp3) / 2, linePaint);
    }
}
