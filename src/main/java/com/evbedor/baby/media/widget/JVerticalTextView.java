/*
 * Draws the text as one vertical column, one character per row. onMeasure caches the bounds of the
 * glyph "8" in charBounds as the cell size, and onDraw steps by those bounds, so a measure pass
 * must come before drawing. ASCII letters, digits and underscore are drawn upright; any other
 * character is drawn along a downward vertical path, which turns it sideways and centres it in its
 * row.
 */
package com.evbedor.baby.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Pattern;

public class JVerticalTextView extends TextView {
    /**
     * Its width is the column width; its height plus charSpacing is one row's step.
     */
    private Rect charBounds = new Rect();
    private Rect symbolBounds = new Rect();
    private int charSpacing;
    private CharSequence mText;
    private Path path = new Path();

    public JVerticalTextView(Context context) {
        super(context);
        init();
    }

    public JVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JVerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // 1.5dp in pixels; at density 2.0 this is (int)(3.0 + 0.5) = 3.
        charSpacing = dip2px(1.5f);
        // Falls back to getText() only when setText has not already stored text.
        if (mText == null) {
            mText = getText();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getPaint().getTextBounds("8", 0, 1, charBounds);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = charBounds.width() + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // One row per character: an "8" height of 20, spacing 3, four characters and no
            // padding give (20 + 3) * 4 = 92 pixels.
            result = (charBounds.height() + charSpacing) * mText.length() + getPaddingTop()
                    + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mText = text;
        requestLayout();
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().setColor(getCurrentTextColor());    //设置字体的颜色
        canvas.save();
        int drawX = getPaddingLeft();
        // drawText takes a baseline, so the first row starts one character height below the top
        // padding.
        int drawY = getPaddingTop() + charBounds.height();
        char[] chars = mText.toString().toCharArray();
        for (char aChar : chars) {
            String charToDraw = String.valueOf(aChar);
            if (isNumOrLetters(charToDraw)) {
                canvas.drawText(charToDraw, drawX, drawY, getPaint());     //原样正向书写
                drawY += charBounds.height() + charSpacing;
            } else {     //旋转90度横向
                int moveY = drawY - charBounds.height();
                getPaint().getTextBounds(charToDraw, 0, 1, symbolBounds);
                // Centres the sideways glyph: row 20 + spacing 3 and a glyph 5 wide give (23 - 5)
                // / 2 = 9.
                int padding = (charBounds.height() + charSpacing - symbolBounds.width()) / 2;      //标点符号居中到上下班之间
                moveY += padding;
                path.rewind();
                path.moveTo(drawX, moveY);
                // With those numbers the path runs from 9 to 23 below the row top, so the row
                // spans 23 pixels, the same step as an upright character.
                moveY += padding + symbolBounds.width();    //路径自上而下，Y轴需加上符号自身宽度
                path.lineTo(drawX, moveY);
                canvas.drawTextOnPath(charToDraw, path, 0, 0, getPaint());
                drawY = moveY + charBounds.height();
            }
        }
        canvas.restore();
    }

    /*
     * dip转像素
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public boolean isNumOrLetters(String text) {
        // Tested on a single-character string, so CJK characters and punctuation fail and are
        // drawn sideways.
        String regex = "^[A-Za-z0-9_]+$";
        return Pattern.compile(regex).matcher(text).matches();
    }
}
