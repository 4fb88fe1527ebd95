/*
 * Draws a row of max equal rounded segments separated by small gaps. Segment i takes currentColor
 * when it is the current position, otherwise progressColor when i is below progress, otherwise the
 * background colour. The setters clamp max to at least one and progress to 0..max before
 * redrawing; currentPosition is stored as given, so -1 or an out-of-range value highlights no
 * segment.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段答题进度：max 段，前 progress 段为已答色，当前题（currentPosition）一段为当前色，其余为底色
 */
public class KekeProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int currentColor;
    private int progressColor;
    private int backgroundColor;
    private int max = 1;
    private int progress;
    private int currentPosition = -1;

    public KekeProgressBar(Context context) {
        this(context, null);
    }

    public KekeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KekeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KekeProgressBar);
        currentColor = a.getColor(R.styleable.KekeProgressBar_currentColor, Color.parseColor("#FFB300"));
        progressColor = a.getColor(R.styleable.KekeProgressBar_progressColor, Color.parseColor("#30C87C"));
        backgroundColor = a.getColor(R.styleable.KekeProgressBar_progressBackgroundColor, Color.parseColor("#E5E5E5"));
        a.recycle();
    }

    public void setMax(int max) {
        // A floor of one keeps the segment division in onDraw from dividing by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped against the max in force at the time of the call, so set max before progress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (6 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        // The gap is 2dp but at most a quarter of each segment's share. For width 300 px, max 10
        // and density 3, that is min(6, 7.5) = 6, so each segment is (300 - 6 * 9) / 10 = 24.6 px;
        // a single segment has no gap.
        float gap = max > 1 ? Math.min(2 * getResources().getDisplayMetrics().density, width / max / 4) : 0;
        float segment = (width - gap * (max - 1)) / max;
        // A corner radius of half the height gives fully round ends.
        float radius = height / 2;
        for (int i = 0; i < max; i++) {
            // The current position is checked first, so it overrides the answered colour.
            if (i == currentPosition) {
                paint.setColor(currentColor);
            } else if (i < progress) {
                paint.setColor(progressColor);
            } else {
                paint.setColor(backgroundColor);
            }
            float left = getPaddingLeft() + i * (segment + gap);
            rect.set(left, getPaddingTop(), left + segment, getPaddingTop() + height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
