/*
 * Replaces the blank's characters with one underline and, when selectText is set, writes that text
 * centred on it. draw calls getSize itself, so the line and the centring use the same width that
 * layout reserved.
 */
package com.evbedor.baby.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 填空横线：在空位（如 "____"）处画一条横线，横线上居中写入所选的字；selectColor 为 0 时用文字本来的颜色
 */
public class Cn2WriteSpan extends ReplacementSpan {

    /**
     * Text written on the blank; null or empty leaves the line bare.
     */
    public String selectText;
    /**
     * Colour of the written text, 0 = the text colour.
     */
    public int selectColor;

    public Cn2WriteSpan(String selectText) {
        this.selectText = selectText;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        float blank = paint.measureText(text, start, end);
        // Example: a 40px blank at text size 20, with selectText measuring 60, gives 60 + 20 = 80,
        // so the span is 80px wide.
        float written = TextUtils.isEmpty(selectText) ? 0 : paint.measureText(selectText) + paint.getTextSize();
        return (int) Math.ceil(Math.max(blank, written));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int width = getSize(paint, text, start, end, null);
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        // The line is a sixteenth of the text size thick, at least 1px; the old stroke width and
        // colour are put back so the shared paint is left unchanged.
        paint.setStrokeWidth(Math.max(1f, paint.getTextSize() / 16));
        // Half the descent below baseline y keeps the line under the written text.
        float lineY = y + paint.getFontMetrics().descent / 2;
        canvas.drawLine(x, lineY, x + width, lineY, paint);
        paint.setStrokeWidth(strokeWidth);
        if (!TextUtils.isEmpty(selectText)) {
            if (selectColor != 0) paint.setColor(selectColor);
            float textWidth = paint.measureText(selectText);
            canvas.drawText(selectText, x + (width - textWidth) / 2, y, paint);
            paint.setColor(color);
        }
    }
}
