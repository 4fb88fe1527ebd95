/*
 * Draws a run of text with a smaller pinyin string above it, as a span that replaces that text in
 * a layout. getSize measures both strings, with the pinyin at 0.6 of the paint's text size, and
 * stores both widths and the text size in fields. It also raises the line's top and ascent, and
 * returns the wider width plus padding on both sides. draw reads those stored values, so getSize
 * must run for the same text before draw. draw centers the narrower string under or over the wider
 * one and puts the pinyin one text size above the baseline.
 */
package com.evbedor.baby.ui.readaloud.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

public class PinYinSpan extends ReplacementSpan {

    private float textSize;

    private float cnWidth;
    private float pinyinWidth;

    private String pinyin;
    private int minPadding;

    public PinYinSpan(String pinyin, int minPadding) {
        super();
        this.pinyin = pinyin;
        this.minPadding = minPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        textSize = paint.getTextSize();
        cnWidth = paint.measureText(text.subSequence(start, end).toString());
        // 按比例缩小
        paint.setTextSize(textSize * 0.6f);
        pinyinWidth = paint.measureText(pinyin);
        paint.setTextSize(textSize);

        if (fm != null) {
            // 字体顶部到baseline的距离设置成2个字体大小，否则不生效
            fm.top = -(int) textSize * 2;
            fm.ascent = -(int) textSize * 2;
        }

        // Example: cnWidth 40, pinyinWidth 50 and minPadding 4 return 58.
        return (int) (pinyinWidth > cnWidth ? pinyinWidth + minPadding * 2 : cnWidth + minPadding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // x已经经过计算
        // y是baseline

        if (text instanceof SpannedString) {
            // Only the first foreground-color span in the range is used. Text that is not a
            // SpannedString is drawn in the paint's current color.
            ForegroundColorSpan[] foregroundColorSpans = ((SpannedString) text).getSpans(start, end, ForegroundColorSpan.class);
            if (foregroundColorSpans != null && foregroundColorSpans.length > 0) {
                paint.setColor(foregroundColorSpans[0].getForegroundColor());
            }
        }

        if (pinyinWidth >= cnWidth) {
            //原来中文字体的宽度小，画中文字体的时候，要往中间偏移画笔的位置
            float offsetX = x + (pinyinWidth - cnWidth) / 2 + minPadding;
            canvas.drawText(text, start, end, offsetX, y, paint);
            // 画拼音，先设置字体大小
            paint.setTextSize(textSize * 0.6f);
            boolean bold = paint.isFakeBoldText();
            //一旦设置为伪加粗之后，小字体的粗体字出不来
            if (bold) {
                // Fake bold is dropped only for the small pinyin, then restored at the end, so the
                // shared paint leaves draw as it came in.
                paint.setFakeBoldText(false);
            }
            canvas.drawText(pinyin, x + minPadding, y - textSize, paint);
            paint.setTextSize(textSize);

            //画完之后，一定要再改回来
            if (bold) {
                paint.setFakeBoldText(true);
            }
        } else {
            //拼音字体的宽度小，画拼音字体的时候，要往中间偏移画笔的位置
            float offsetX = x + (cnWidth - pinyinWidth) / 2;
            // Here the text is wider, so it starts at the padding and only the pinyin is shifted
            // by half the width difference.
            canvas.drawText(text, start, end, x + minPadding, y, paint);
            // 画拼音，先设置字体大小
            paint.setTextSize(textSize * 0.6f);
            boolean bold = paint.isFakeBoldText();
            //一旦设置为伪加粗之后，小字体的粗体字出不来
            if (bold) {
                paint.setFakeBoldText(false);
            }
            canvas.drawText(pinyin, offsetX + minPadding, y - textSize, paint);
            paint.setTextSize(textSize);
            //画完之后，一定要再改回来
            if (bold) {
                paint.setFakeBoldText(true);
            }
        }

    }
}
