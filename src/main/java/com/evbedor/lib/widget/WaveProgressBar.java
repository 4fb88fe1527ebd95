/*
 * Fills a circle with water whose surface height is level, from 0 to 1, and whose surface is a
 * one-period sine that slides sideways without stopping. Two animators drive it. waveAnimator is
 * created on attach and cancelled on detach, and loops phase over 0..2π every 1.5 s.
 * levelAnimator, replaced on each setProgress, moves level toward the new progress with
 * deceleration. Each draw clips to the inner circle, fills the water path with a vertical gradient
 * spanning the whole view, then strokes the optional border outside the clip.
 */
package com.evbedor.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 圆形水波进度：圆内的水面升到进度所在高度，水面起伏流动，水体自上而下由起始色渐变到结束色
 */
public class WaveProgressBar extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its colour comes from the wpb_border_color attribute until setColorStartAndEnd replaces it
     * with the end colour.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    private boolean border;
    private float borderWidth;
    /**
     * Height of the surface wave, in pixels. It is drawn only while the circle is partly filled.
     */
    private float amplitude;
    private int startColor;
    private int endColor;

    /**
     * Water level drawn now, 0..1; animated towards the set progress.
     */
    private float level;
    /**
     * Horizontal shift of the surface sine, in radians, from 0 to 2π.
     */
    private float phase;
    private ValueAnimator levelAnimator;
    private ValueAnimator waveAnimator;

    public WaveProgressBar(Context context) {
        this(context, null);
    }

    public WaveProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressBar);
        border = a.getBoolean(R.styleable.WaveProgressBar_wpb_border, true);
        int borderColor = a.getColor(R.styleable.WaveProgressBar_wpb_border_color, Color.parseColor("#4DC4FF"));
        borderWidth = a.getDimension(R.styleable.WaveProgressBar_wpb_border_width, 2 * density);
        amplitude = a.getDimension(R.styleable.WaveProgressBar_wpb_wave_amplitude, 6 * density);
        int waveColor = a.getColor(R.styleable.WaveProgressBar_wpb_wave_color, Color.parseColor("#4DC4FF"));
        startColor = a.getColor(R.styleable.WaveProgressBar_wpb_wave_start_color, waveColor);
        endColor = a.getColor(R.styleable.WaveProgressBar_wpb_wave_end_color, waveColor);
        // The value is clamped before scaling: 150 becomes 1.0 and -5 becomes 0.
        level = Math.max(0, Math.min(100, a.getInt(R.styleable.WaveProgressBar_wpb_progress, 0))) / 100f;
        a.recycle();
        wavePaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    /**
     * 水体的渐变色（上、下）
     */
    public void setColorStartAndEnd(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // The border is recoloured to match the bottom of the water.
        borderPaint.setColor(endColor);
        // The gradient holds its colours, so it is rebuilt here. onSizeChanged rebuilds it for new
        // sizes.
        updateShader();
        invalidate();
    }

    /**
     * 进度 0..100，水面用 1 秒升到位
     */
    public void setProgress(int progress) {
        setProgress(progress, 1000, null);
    }

    /**
     * @param listener gets each frame; its animated value is the level as a Float 0..1
     */
    public void setProgress(int progress, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        // For example, setProgress(40) targets a level of 0.4.
        float target = Math.max(0, Math.min(100, progress)) / 100f;
        if (levelAnimator != null) levelAnimator.cancel();
        // The animation starts from the level drawn now, so a new call during a rise continues
        // from where the water is.
        levelAnimator = ValueAnimator.ofFloat(level, target);
        levelAnimator.setDuration(duration);
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        levelAnimator.addUpdateListener(animation -> {
            level = (float) animation.getAnimatedValue();
            invalidate();
        });
        // The caller's listener is added after the internal one.
        if (listener != null) levelAnimator.addUpdateListener(listener);
        levelAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new looping animator is built on each attach, since detaching cancels the previous
        // one.
        waveAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        waveAnimator.setDuration(1500);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A null interpolator makes ValueAnimator linear. Because sin repeats every 2π, the jump
        // from 2π back to 0 at each loop does not show.
        waveAnimator.setInterpolator(null);
        waveAnimator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waveAnimator != null) waveAnimator.cancel();
        if (levelAnimator != null) levelAnimator.cancel();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private void updateShader() {
        // The gradient spans the full view height rather than the water, so a given y always has
        // the same colour. The height is held to at least 1 so a view not yet laid out still gets
        // a valid gradient.
        wavePaint.setShader(new LinearGradient(0, 0, 0, Math.max(1, getHeight()), startColor, endColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The border ring is inset by one stroke width and the water by another. For example, a
        // 100x100 view with borderWidth 4 gives ring radius 46 and water radius 42.
        float radius = Math.min(cx, cy) - (border ? borderWidth : 0);
        if (radius <= 0) return;
        float inner = radius - (border ? borderWidth : 0);

        clipPath.reset();
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // Level 0 puts the surface at the circle's bottom and level 1 at its top. With inner 42
        // and level 0.25, the surface sits at cy + 21.
        float top = cy + inner - 2 * inner * level;
        // no waves on an empty or full circle
        float amp = level <= 0 || level >= 1 ? 0 : amplitude;
        wavePath.reset();
        float left = cx - inner;
        float width = 2 * inner;
        // The path starts at the circle's bottom, runs along the surface, and closes back down.
        // The clip trims its square corners to the circle.
        wavePath.moveTo(left, cy + inner);
        for (float x = 0; x <= width; x += 2) {
            float y = (float) (top + amp * Math.sin(2 * Math.PI * x / width + phase));
            wavePath.lineTo(left + x, y);
        }
        wavePath.lineTo(left + width, cy + inner);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        // The clip is restored before the border is drawn, so the ring is not clipped to the water
        // circle.
        canvas.restore();

        if (border) {
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
    }
}
