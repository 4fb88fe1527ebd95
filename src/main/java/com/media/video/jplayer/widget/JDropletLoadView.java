/*
 * Animated loading indicator: three circles in a row with one raised at a time, plus optional text
 * below in the same color. A single posted Runnable advances a frame counter every 120 ms and
 * redraws. The loop runs only while the view is visible, and visibility changes, attach and detach
 * start or stop it.
 */
package com.media.video.jplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 加载中：三个依次跳动的水滴，下方可带文字
 */
public class JDropletLoadView extends View {

    private static final long FRAME_MS = 120;

    private final Paint dropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The raised drop is frame % 3, so the highlight moves left to right and wraps: frames
            // 0, 1, 2 and 3 raise drops 0, 1, 2 and 0.
            frame++;
            invalidate();
            // Rescheduling stops as soon as the view is not VISIBLE, which ends the loop without
            // an explicit cancel.
            if (isVisible()) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public JDropletLoadView(Context context) {
        this(context, null);
    }

    public JDropletLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDropletLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSetColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void initSetColor(int color) {
        dropPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * @param text     水滴下方的文字（null 时不显示）
     * @param textSize 文字大小（sp）
     */
    public void initialize(String text, int textSize) {
        this.text = text;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        invalidate();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Removing any pending tick first keeps a single loop running. Otherwise, setting VISIBLE
        // twice would post a second tick and double the speed.
        removeCallbacks(tick);
        if (visibility == VISIBLE) {
            post(tick);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isVisible()) post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = text == null ? 0 : textPaint.getTextSize() * 1.5f;
        // The row of drops spans 8 radii, so width/10 leaves one radius of margin on each side.
        // The height must leave room for the raised drop. For example, at 200×100 px with 24 px
        // text: textHeight is 36, the radius is min(20, 16) = 16, and the centre y is 32.
        float radius = Math.min(getWidth() / 10f, (getHeight() - textHeight) / 4f);
        // A view too small for a positive radius draws nothing, text included.
        if (radius <= 0) return;
        float cy = (getHeight() - textHeight) / 2f;
        for (int i = 0; i < 3; i++) {
            float lift = (frame % 3 == i) ? radius : 0;
            canvas.drawCircle(getWidth() / 2f + (i - 1) * radius * 3, cy - lift, radius, dropPaint);
        }
        if (text != null) {
            canvas.drawText(text, getWidth() / 2f, getHeight() - textPaint.getTextSize() / 2f, textPaint);
        }
    }
}
