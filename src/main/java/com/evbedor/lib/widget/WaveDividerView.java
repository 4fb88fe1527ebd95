/*
 * Fills the region under a one-period sine curve that spans the view's width. The curve's mid-line
 * sits progress of the height up from the bottom and swings by amplitude pixels. The closed path
 * runs from the bottom-left corner along the curve to the bottom-right corner. It is filled with
 * one colour when the start and end colours match, and otherwise with a left-to-right gradient
 * created on each draw.
 */
package com.evbedor.lib.widget;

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

/**
 * 波浪形分隔：从波浪线到底部填色（起始色到结束色的横向渐变，或单色）；wdv_progress 为波浪线所在的高度比例
 */
public class WaveDividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Fraction of the height, measured from the bottom, where the curve's mid-line sits. The value
     * is not clamped.
     */
    private float progress;
    /**
     * Swing of the curve above and below the mid-line, in pixels.
     */
    private float amplitude;
    private int startColor;
    private int endColor;

    public WaveDividerView(Context context) {
        this(context, null);
    }

    public WaveDividerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveDividerView);
        progress = a.getFloat(R.styleable.WaveDividerView_wdv_progress, 0.5f);
        amplitude = a.getDimension(R.styleable.WaveDividerView_wdv_wave_amplitude, 6 * getResources().getDisplayMetrics().density);
        int color = a.getColor(R.styleable.WaveDividerView_wdv_wave_color, Color.WHITE);
        // Both ends default to wdv_wave_color, so setting only that attribute gives a flat fill.
        startColor = a.getColor(R.styleable.WaveDividerView_wdv_wave_start_color, color);
        endColor = a.getColor(R.styleable.WaveDividerView_wdv_wave_end_color, color);
        a.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 单色填充（不渐变）
     */
    public void setColorOnly(int color) {
        startColor = color;
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;
        // With equal colours the shader is cleared, because a shader would override the solid
        // colour.
        if (startColor == endColor) {
            paint.setShader(null);
            paint.setColor(startColor);
        } else {
            paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
        // For example, height 100 and progress 0.3 put the mid-line at y 70.
        float baseline = height * (1 - progress);
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 2) {
            // Screen y grows downward, so the first quarter of the period dips below the mid-line.
            // At x = width/4 the curve reaches baseline + amplitude.
            path.lineTo(x, (float) (baseline + amplitude * Math.sin(2 * Math.PI * x / width)));
        }
        // When the width is odd, the loop stops at width-1, and this edge joins the curve's last
        // point to the bottom-right corner.
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
