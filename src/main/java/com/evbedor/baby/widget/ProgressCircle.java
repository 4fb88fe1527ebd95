/*
 * Draws a circular progress indicator in three layers: an optional filled core, a full background
 * ring, then an arc from 12 o'clock sized by progress over max. setMax and setProgress keep
 * progress within 0..max and request a redraw. onDraw recomputes all geometry from the current
 * size each time.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evbedor.baby.R;

/**
 * 圆形进度（录音进度）：内圆底色、外环底色，进度弧从 12 点顺时针；progressStyle 1 时进度画成实心扇形
 */
public class ProgressCircle extends View {

    private static final int STYLE_RING = 0;
    private static final int STYLE_FILL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int backgroundColor;
    private int progressColor;
    private int coreBackgroundColor;
    private int max;
    /**
     * Gap between the ring and the view edge.
     */
    private float offset;
    private int style;
    private float width;
    private int progress;

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressCircle);
        backgroundColor = a.getColor(R.styleable.ProgressCircle_progressBackgroundColor, Color.parseColor("#E5E5E5"));
        progressColor = a.getColor(R.styleable.ProgressCircle_progressColor, Color.parseColor("#30C87C"));
        coreBackgroundColor = a.getColor(R.styleable.ProgressCircle_progressCoreBackgroundColor, Color.TRANSPARENT);
        max = a.getInt(R.styleable.ProgressCircle_progressMax, 100);
        offset = a.getDimension(R.styleable.ProgressCircle_progressOffset, 0);
        style = a.getInt(R.styleable.ProgressCircle_progressStyle, STYLE_RING);
        // The default ring width is 3 dp, converted to pixels with the screen density.
        width = a.getDimension(R.styleable.ProgressCircle_progressWidth, 3 * density);
        a.recycle();
    }

    public void setMax(int max) {
        this.max = max;
        // Lowering max pulls progress down to it, and a negative max sets progress to 0.
        this.progress = Math.min(progress, Math.max(0, max));
        // postInvalidate lets these setters be called from a non-UI thread.
        postInvalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is pulled in by offset and half the stroke so the ring stays inside the view.
        // Example: a 100x100 px view with offset 0 and width 6 gives radius 47 and an outer edge
        // at 50.
        float radius = Math.min(cx, cy) - offset - width / 2;
        if (radius <= 0) return;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // A transparent core colour, which is the default, skips the fill entirely.
        if (coreBackgroundColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(coreBackgroundColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // Example: progress 25 of max 100 sweeps 90 degrees, while a max of 0 or less sweeps
        // nothing.
        float sweep = max > 0 ? 360f * progress / max : 0;
        paint.setColor(progressColor);
        if (style == STYLE_FILL) {
            paint.setStyle(Paint.Style.FILL);
            // Start angle -90 is 12 o'clock, and a positive sweep runs clockwise. useCenter true
            // closes the arc through the centre into a filled pie slice, while the ring style
            // keeps the stroke paint.
            canvas.drawArc(oval, -90, sweep, true, paint);
        } else {
            canvas.drawArc(oval, -90, sweep, false, paint);
        }
    }
}
