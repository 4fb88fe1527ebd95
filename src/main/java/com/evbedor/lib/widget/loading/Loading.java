/*
 * A spinner View that draws a full background ring and a coloured foreground arc on it. With no
 * progress, a ValueAnimator runs from 0 to 360 every 1200 ms without end; each frame stores the
 * angle and redraws, and each wrap to a new cycle moves to the next colour in foregroundColors.
 * With progress above 0, it draws a fixed arc for that fraction instead and does not start
 * spinning. Attaching starts the spin when autoRun is on, and detaching stops it.
 */
package com.evbedor.lib.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evbedor.lib.widget.R;

/**
 * 加载圈：底圈上转动的弧线，每转一圈换一种前景色（gForegroundColor，可为颜色数组）；
 * gProgressFloat 大于 0 时画出该比例的进度，不转动
 */
public class Loading extends View {

    /**
     * One Paint serves both rings; onDraw sets its colour and stroke width before each drawArc.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final RectF oval = new RectF();

    private int backgroundColor;
    private float backgroundLineSize;
    /**
     * Never empty after the constructor, so colorIndex always has an entry to index.
     */
    private int[] foregroundColors;
    private float foregroundLineSize;
    /**
     * A fraction of the full circle; values above 1 are drawn as a full circle.
     */
    private float progress;
    private boolean autoRun;

    private ValueAnimator animator;
    /**
     * The last animated value, from 0 to 360; it is kept after stop().
     */
    private float angle;
    private int colorIndex;

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the default sizes from dp to px: 2 dp for the background stroke and 3 dp for
        // the foreground stroke.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Loading);
        autoRun = a.getBoolean(R.styleable.Loading_gAutoRun, true);
        backgroundColor = a.getColor(R.styleable.Loading_gBackgroundColor, Color.parseColor("#20000000"));
        backgroundLineSize = a.getDimension(R.styleable.Loading_gBackgroundLineSize, 2 * density);
        foregroundLineSize = a.getDimension(R.styleable.Loading_gForegroundLineSize, 3 * density);
        progress = a.getFloat(R.styleable.Loading_gProgressFloat, 0f);
        // peekValue shows whether the attribute points to an array resource; a single colour or
        // colour reference takes the last branch, and an unset attribute gives null and the
        // default array.
        TypedValue fg = a.peekValue(R.styleable.Loading_gForegroundColor);
        if (fg == null) {
            foregroundColors = getResources().getIntArray(R.array.g_default_loading_fg);
        } else if (fg.resourceId != 0 && "array".equals(getResources().getResourceTypeName(fg.resourceId))) {
            foregroundColors = getResources().getIntArray(fg.resourceId);
        } else {
            foregroundColors = new int[]{a.getColor(R.styleable.Loading_gForegroundColor, Color.parseColor("#30C87C"))};
        }
        // An empty array would make the modulo in start() divide by zero and make onDraw index out
        // of bounds.
        if (foregroundColors.length == 0) {
            foregroundColors = new int[]{Color.parseColor("#30C87C")};
        }
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        // A second call while spinning keeps the running animator instead of adding another one.
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // A value below the previous angle means the animator wrapped. For example, 355 then 3
            // moves colorIndex from 0 to 1, and with 3 colours, 2 wraps to 0. After stop() and
            // start(), the first frame also advances the colour, because angle keeps its old
            // value.
            if (value < angle) {
                colorIndex = (colorIndex + 1) % foregroundColors.length;
            }
            angle = value;
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // Cancelling ends the infinite repeat; nulling the field lets start() build a new
            // animator.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Progress mode never spins, even when autoRun is on.
        if (autoRun && progress <= 0) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it does not keep invalidating a view that is no longer
        // shown.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the minimum size for wrap_content, the given size for an exact spec,
        // and the smaller of the two under an AT_MOST limit.
        int size = getResources().getDimensionPixelSize(R.dimen.g_loading_minSize);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half of the thicker stroke is kept free at each edge so the stroke is not clipped. A 3
        // px stroke gives 1.5 px.
        float inset = Math.max(backgroundLineSize, foregroundLineSize) / 2;
        // The smaller content side sets the diameter, so the ring stays round in a view that is
        // not square. For example, content of 100 by 60 with a 1.5 inset gives 57.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * inset;
        // Padding can leave no room; drawing is skipped then.
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);

        paint.setColor(backgroundColor);
        paint.setStrokeWidth(backgroundLineSize);
        canvas.drawArc(oval, 0, 360, false, paint);

        paint.setColor(foregroundColors[colorIndex]);
        paint.setStrokeWidth(foregroundLineSize);
        if (progress > 0) {
            // -90 starts the arc at the top. Progress 0.25 sweeps 90 degrees, and 1.5 is capped at
            // 360.
            canvas.drawArc(oval, -90, 360 * Math.min(1f, progress), false, paint);
        } else {
            // the arc grows to half a turn and back while it spins
            float sweep = 30 + 150 * (float) Math.abs(Math.sin(Math.toRadians(angle)));
            // Doubling the angle turns the arc twice per animator cycle; at angle 45 it starts at
            // 0, the 3 o'clock position.
            canvas.drawArc(oval, angle * 2 - 90, sweep, false, paint);
        }
    }
}
