/*
 * Draws a ring progress indicator. A full background circle in bgColor is drawn first, then, when
 * percent is above zero, an arc of percent * 3.6 degrees with a vertical gradient from
 * fgColorStart at the top to fgColorEnd at the bottom. The constructor reads the XML attributes,
 * onSizeChanged fits the ring's box and builds the gradient for the current size, and onDraw
 * reuses both. setPercent clamps the value and redraws.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：底环（bgColor）上从 startAngle 起画出渐变色（fgColorStart 到 fgColorEnd）的进度弧
 */
public class ColorfulRingProgressView extends View {

    /**
     * One paint serves both passes, so onDraw resets its shader, colour and width before each arc.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int bgColor;
    private int fgColorStart;
    private int fgColorEnd;
    private float percent;
    private float startAngle;
    private float strokeWidth;
    private float strokeWidthInner;
    private LinearGradient shader;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorfulRingProgressView);
        bgColor = a.getColor(R.styleable.ColorfulRingProgressView_bgColor, Color.parseColor("#E1E1E1"));
        fgColorStart = a.getColor(R.styleable.ColorfulRingProgressView_fgColorStart, Color.parseColor("#FFE400"));
        fgColorEnd = a.getColor(R.styleable.ColorfulRingProgressView_fgColorEnd, Color.parseColor("#FF4800"));
        percent = a.getFloat(R.styleable.ColorfulRingProgressView_percent, 0);
        // Canvas angles start at 3 o'clock and grow clockwise, so adding 270 makes an attribute of
        // 0 start the arc at 12 o'clock and an attribute of 90 start it at 3 o'clock.
        startAngle = a.getFloat(R.styleable.ColorfulRingProgressView_startAngle, 0) + 270;
        strokeWidth = a.getDimension(R.styleable.ColorfulRingProgressView_strokeWidth, 4 * density);
        // The background ring defaults to the same width as the progress arc.
        strokeWidthInner = a.getDimension(R.styleable.ColorfulRingProgressView_strokeWidthInner, strokeWidth);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 进度百分比 0..100
     */
    public void setPercent(int percent) {
        // Clamped to 0..100 so the sweep stays within 0..360 degrees; for example, 150 becomes
        // 100, a full circle.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke is centred on the oval's outline, so insetting by half the wider stroke keeps
        // both rings inside the padding; strokes of 8 and 4 px give an inset of 4 px.
        float inset = Math.max(strokeWidth, strokeWidthInner) / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                w - getPaddingRight() - inset, h - getPaddingBottom() - inset);
        // The gradient depends on the box's size, so it is rebuilt on every size change and runs
        // from the ring's top edge to its bottom edge.
        shader = new LinearGradient(oval.left, oval.top, oval.left, oval.bottom, fgColorStart, fgColorEnd, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(null);
        paint.setColor(bgColor);
        paint.setStrokeWidth(strokeWidthInner);
        canvas.drawArc(oval, 0, 360, false, paint);
        if (percent > 0) {
            paint.setShader(shader);
            paint.setStrokeWidth(strokeWidth);
            // Each percent is 3.6 degrees, so 25 sweeps 90 degrees clockwise from startAngle, a
            // quarter of the ring; round caps add half a stroke at each end.
            canvas.drawArc(oval, startAngle, percent * 3.6f, false, paint);
        }
    }
}
