package com.evbedor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音音量的正弦波：setValue 给出音量，波幅向它靠拢后慢慢回落；startAni 后波形横向流动
 */
public class SineWave extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private int waveColor;
    /**
     * Largest volume passed to setValue; it draws the full half height.
     */
    private float maxValue;
    /**
     * Smallest amplitude as a fraction of the half height, so a silent wave still moves.
     */
    private float minAmplitude;
    /**
     * Phase step per frame, in radians.
     */
    private float horizontalSpeed;
    /**
     * Fraction of the gap to the target amplitude closed per frame while rising.
     */
    private float verticalSpeed;
    /**
     * Fraction of the amplitude given back per frame once the target is reached.
     */
    private float verticalRestoreSpeed;
    /**
     * Number of wave periods across the width.
     */
    private float wavePeriod;

    private float targetAmplitude;
    private float amplitude;
    private float phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            step();
            invalidate();
            postOnAnimationDelayed(this, 16);
        }
    };

    public SineWave(Context context) {
        this(context, null);
    }

    public SineWave(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SineWave(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SineWave);
        waveColor = a.getColor(R.styleable.SineWave_SineWave_wave_color, Color.parseColor("#30C87C"));
        maxValue = a.getFloat(R.styleable.SineWave_SineWave_max_value, 100f);
        minAmplitude = a.getFloat(R.styleable.SineWave_SineWave_min_amplitude, 0.05f);
        horizontalSpeed = a.getFloat(R.styleable.SineWave_SineWave_horizontal_speed, 0.15f);
        verticalSpeed = a.getFloat(R.styleable.SineWave_SineWave_vertical_speed, 0.3f);
        verticalRestoreSpeed = a.getFloat(R.styleable.SineWave_SineWave_vertical_restore_speed, 0.05f);
        wavePeriod = a.getFloat(R.styleable.SineWave_SineWave_wave_period, 2f);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(waveColor);
    }

    /**
     * 当前音量（0..max_value）
     */
    public void setValue(int value) {
        float v = Math.max(0, Math.min(value, maxValue));
        targetAmplitude = maxValue > 0 ? v / maxValue : 0;
        if (!running) invalidate();
    }

    public void startAni() {
        running = true;
        removeCallbacks(frame);
        postOnAnimation(frame);
    }

    public void startAniIfNotStart() {
        if (!running) startAni();
    }

    public void stopAni() {
        running = false;
        removeCallbacks(frame);
        targetAmplitude = 0;
        amplitude = 0;
        invalidate();
    }

    private void step() {
        phase += horizontalSpeed;
        if (amplitude < targetAmplitude) {
            amplitude += (targetAmplitude - amplitude) * verticalSpeed;
        } else {
            amplitude -= amplitude * verticalRestoreSpeed;
            // the volume is taken as spent once the wave falls back to it
            targetAmplitude = Math.min(targetAmplitude, amplitude);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float half = getHeight() / 2f;
        if (width <= 0 || half <= 0) return;
        float amp = Math.max(minAmplitude, amplitude) * (half - paint.getStrokeWidth());
        path.reset();
        double k = 2 * Math.PI * wavePeriod / width;
        for (int x = 0; x <= width; x += 2) {
            // fades to flat at both ends
            double envelope = Math.sin(Math.PI * x / width);
            float y = (float) (half + amp * envelope * Math.sin(k * x - phase));
            if (x == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }
}
