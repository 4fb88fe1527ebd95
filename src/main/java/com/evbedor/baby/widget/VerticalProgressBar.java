/*
 * Draws a vertical bar inside its padding: a rounded track fills the area, and a rounded bar of
 * the same width rises from the bottom in proportion to progress out of 100. Both colours start as
 * fixed values, and only the progress colour has a setter.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 竖直进度条（0..100）：底色圆角槽里，从底部升起的进度柱
 */
public class VerticalProgressBar extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int progressColor = Color.parseColor("#30C87C");
    private int trackColor = Color.parseColor("#EEEEEE");

    public VerticalProgressBar(Context context) {
        super(context);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgressNoRefresh(progress);
        invalidate();
    }

    /**
     * Sets the progress without asking for a redraw (for bars not yet on screen).
     */
    public void setProgressNoRefresh(int progress) {
        // Values are clamped, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Padding that leaves no width or no height draws nothing.
        if (right <= left || bottom <= top) return;
        // A radius of half the width gives the track and the bar fully round ends.
        float radius = (right - left) / 2;
        paint.setColor(trackColor);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            paint.setColor(progressColor);
            // Example: with 200 px of height inside the padding and progress 30, the bar's top
            // sits 60 px above the bottom. The float arithmetic keeps fractions.
            rect.set(left, bottom - (bottom - top) * progress / MAX, right, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
