/*
 * Draws three rounded vertical bars as a signal indicator and, while animating, gives them new
 * random heights every 200 ms. start sets the flag and posts the view itself as a Runnable on a
 * main-thread handler. run picks heights, invalidates and posts itself again. stop removes the
 * callbacks and puts back the resting heights of 12, 18 and 24 dp, or their scaled values after
 * setSize. Detaching removes pending callbacks, and attaching again restarts the loop if the flag
 * is still set.
 */
package com.evbedor.baby.widget.audio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;

import java.util.Random;

public class SignalView extends View implements Runnable {

    /**
     * Bar stroke width in pixels (4 dp). It also spaces the bars, which stand two widths apart.
     */
    private int lineWidth;

    private int viewWidth = -1;
    private int viewHeight = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel heights named after their default dp sizes. After setSize they are scaled so the
     * largest equals maxHeight dp.
     */
    private int dp12, dp18, dp24, dp5;
    private int randomHeight1;
    private int randomHeight2;
    private int randomHeight3;
    private Random random;
    private Handler handler;
    public boolean isAnimationing;

    public SignalView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.green_neutral));
        paint.setStrokeCap(Paint.Cap.ROUND);
        lineWidth = dp2px(4);
        paint.setStrokeWidth(lineWidth);
        dp5 = dp2px(5);
        dp12 = dp2px(12);
        dp18 = dp2px(18);
        dp24 = dp2px(24);

        randomHeight1 = dp12;
        randomHeight2 = dp18;
        randomHeight3 = dp24;
        random = new Random();
        handler = new Handler(Looper.getMainLooper());
        isAnimationing = false;
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.green_neutral));
        paint.setStrokeCap(Paint.Cap.ROUND);
        lineWidth = dp2px(4);
        paint.setStrokeWidth(lineWidth);

        dp5 = dp2px(5);
        dp12 = dp2px(12);
        dp18 = dp2px(18);
        dp24 = dp2px(24);

        randomHeight1 = dp12;
        randomHeight2 = dp18;
        randomHeight3 = dp24;
        random = new Random();
        handler = new Handler(Looper.getMainLooper());
        isAnimationing = false;
    }

    public SignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.green_neutral));
        paint.setStrokeCap(Paint.Cap.ROUND);
        lineWidth = dp2px(4);
        paint.setStrokeWidth(lineWidth);

        dp5 = dp2px(5);
        dp12 = dp2px(12);
        dp18 = dp2px(18);
        dp24 = dp2px(24);

        randomHeight1 = dp12;
        randomHeight2 = dp18;
        randomHeight3 = dp24;
        random = new Random();
        handler = new Handler(Looper.getMainLooper());
        isAnimationing = false;

    }

    public void setColor(int id) {
        paint.setColor(ContextCompat.getColor(getContext(), id));
    }

    /**
     * w and h are in dp, and onMeasure converts them. Example at density 2 with maxHeight 32: dp24
     * = 64, dp5 = 320/24 = 13 (rounded down), dp12 = 32, dp18 = 48.
     */
    public void setSize(int w, int h, int maxHeight) {
        this.viewHeight = h;
        this.viewWidth = w;
        dp24 = dp2px(maxHeight);
        dp5 = dp24 * 5 / 24;
        dp12 = dp24 * 12 / 24;
        dp18 = dp24 * 18 / 24;
        randomHeight1 = dp12;
        randomHeight2 = dp18;
        randomHeight3 = dp24;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLines(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until setSize supplies both sizes, the view measures 40 x 40 dp whatever the parent's
        // specs.
        if (viewWidth == -1 || viewHeight == -1)
            setMeasuredDimension(dp2px(40), dp2px(40));
        else
            setMeasuredDimension(dp2px(viewWidth), dp2px(viewHeight));
    }

    private void drawLines(Canvas canvas) {
        // Only differences of these values are used. The centre x is half the span plus half a
        // stroke, and the baseline is half the span plus half the tallest bar, so the bars grow
        // upward from it.
        int startX = getLeft() - getPaddingLeft();
        int endX = getRight() - getPaddingRight();
        int endY = getBottom() - getPaddingBottom();
        int startY = getTop() - getPaddingTop();
        float centerX = (endX - startX) / 2.0f + lineWidth / 2.0f;
        float centerY = (endY - startY) / 2.0f + dp24 / 2.0f;
        canvas.drawLine(centerX, centerY, centerX, centerY - randomHeight2, paint);
        canvas.drawLine(centerX - lineWidth * 2, centerY, centerX - lineWidth * 2, centerY - randomHeight1, paint);
        canvas.drawLine(centerX + lineWidth * 2, centerY, centerX + lineWidth * 2, centerY - randomHeight3, paint);
    }


    private void randomHeight() {
        // nextInt's bound is exclusive, so each bar gets 0 up to its resting height minus one,
        // raised to at least dp5. nextInt throws if its bound is 0, as when maxHeight scales to 0
        // px.
        randomHeight1 = Math.max(dp5, random.nextInt(dp12));
        randomHeight2 = Math.max(dp5, random.nextInt(dp18));
        randomHeight3 = Math.max(dp5, random.nextInt(dp24));
        invalidate();
    }

    private int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void run() {
        randomHeight();
        // Reposts itself, so the loop runs until stop removes the callbacks or the view detaches.
        handler.postDelayed(this, 200);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first keeps two runs from being queued at once.
        if (isAnimationing) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * Calling start twice queues two loops that both keep posting; one removeCallbacks in stop
     * clears both.
     */
    public void start() {
        isAnimationing = true;
        handler.postDelayed(this, 200);
    }

    public void stop() {
        handler.removeCallbacks(this);
        randomHeight1 = dp12;
        randomHeight2 = dp18;
        randomHeight3 = dp24;
        invalidate();
        isAnimationing = false;
    }
}
