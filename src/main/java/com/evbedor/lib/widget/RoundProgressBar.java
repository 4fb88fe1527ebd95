/*
 * Draws a circular progress indicator sized to the smaller side of the view. It paints a full
 * background ring, then an arc of progress/max times 360 degrees that starts at 12 o'clock,
 * shifted by roundOffset, and runs clockwise. In STROKE style it can also write a centred
 * percentage. One Paint is reused for the ring, arc and text, so each pass sets its own style,
 * colour and stroke width first. max and progress are accessed through synchronized methods that
 * redraw with postInvalidate.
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
 * 圆环进度条：底环（roundColor）上画进度弧（roundProgressColor），可在中间显示百分比；
 * pb_style 为 FILL 时进度画成扇形
 */
public class RoundProgressBar extends View {

    /**
     * Values of the pb_style attribute. Any other integer draws the arc as a stroke, like STROKE,
     * but never shows the text.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds of the arc, reused on each draw rather than allocated.
     */
    private final RectF oval = new RectF();

    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    /**
     * Angle in degrees added to the start at 12 o'clock.
     */
    private float roundOffset;
    /**
     * When max is zero or negative, the sweep and the percentage are both drawn as 0.
     */
    private int max;
    private int progress;
    private boolean textIsDisplayable;
    private int style;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.parseColor("#E5E5E5"));
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.parseColor("#30C87C"));
        textColor = a.getColor(R.styleable.RoundProgressBar_rpTxtColor, Color.parseColor("#30C87C"));
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15 * density);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 3 * density);
        roundOffset = a.getDimension(R.styleable.RoundProgressBar_roundOffset, 0);
        max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, false);
        style = a.getInt(R.styleable.RoundProgressBar_pb_style, STROKE);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The fallback is 48dp, used for wrap_content and capped by an AT_MOST limit. An exact
        // size replaces it. At density 2 the fallback is 96px.
        int fallback = (int) (48 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The stroke straddles the radius, so it is inset by half the ring width to keep the ring
        // inside the view. For example, a 100x80 view with roundWidth 6 gives min(50, 40) - 3 =
        // 37.
        float radius = Math.min(centerX, centerY) - roundWidth / 2;
        if (radius <= 0) return;

        // The shader is cleared so the colour alone decides the fill.
        paint.setShader(null);
        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // For example, progress 25 of max 100 gives a sweep of 90 degrees.
        float sweep = max > 0 ? 360f * progress / max : 0;
        paint.setColor(roundProgressColor);
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        if (style == FILL) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // useCenter true turns the arc into a pie wedge. A zero progress is skipped rather
            // than drawn as an empty wedge.
            if (progress != 0) canvas.drawArc(oval, -90 + roundOffset, sweep, true, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            // An angle of -90 starts at 12 o'clock, and a positive sweep runs clockwise.
            canvas.drawArc(oval, -90 + roundOffset, sweep, false, paint);
        }

        if (textIsDisplayable && style == STROKE) {
            // The percentage is truncated: progress 2 of max 3 shows 66%.
            int percent = max > 0 ? (int) (100f * progress / max) : 0;
            paint.setStyle(Paint.Style.FILL);
            // The ring's stroke width is cleared so it does not carry over into the text paint.
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            String text = percent + "%";
            float textWidth = paint.measureText(text);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The ascent is negative and the descent positive, so shifting by minus their mean
            // centres the glyphs vertically on centerY.
            canvas.drawText(text, centerX - textWidth / 2, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Clamped to 0..max; may be called from any thread.
     */
    public synchronized void setProgress(int progress) {
        // For example, with max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }
}
