/*
 * Shows an AnimationDrawable inline in text, vertically centred on the text. It animates the
 * drawable by stepping frames itself on the main thread every 300 ms rather than running the
 * drawable's own animation. Each frame change is reported through the callback from
 * setDrawableCallback so the host view redraws; start and stop toggle a flag and the posted
 * runnable.
 */
package com.evbedor.baby.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.Callback;
import android.os.Handler;
import android.os.Looper;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;

/**
 * 可逐帧播放动画的span
 */
public class AnimatedVoiceImageSpan extends DynamicDrawableSpan {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mIsRunning = false;
    private int mCurrentFrame = 0;
    private final AnimationDrawable mAnimDrawable;
    private Callback mCallback;

    public AnimatedVoiceImageSpan(AnimationDrawable drawable) {

        super(DynamicDrawableSpan.ALIGN_BASELINE);

        mAnimDrawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return mAnimDrawable;
    }

    /**
     * Without a callback the frames still advance, but nothing triggers a redraw. Passing null
     * stops this span's own invalidations but leaves the previous callback on the drawable.
     */
    public void setDrawableCallback(Callback callback) {
        mCallback = callback;
        if (callback != null && mAnimDrawable != null) {
            mAnimDrawable.setCallback(callback);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        // The height comes from the drawable's bounds, so the bounds must be set before drawing.
        int drawableHeight = drawable.getBounds().height();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centre of the text (midpoint of ascent and descent) minus half the drawable; e.g.
        // baseline 100, ascent -40, descent 10 and height 30 give 100 - 15 - 15 = 70.
        int transY = (int) (y + (fm.ascent + fm.descent) / 2 - drawableHeight / 2f);

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public void start() {
        // A second start while running is ignored, so it never posts a second runnable, which
        // would double the frame rate.
        if (!mIsRunning) {
            mIsRunning = true;
            mCurrentFrame = 0;
            mAnimDrawable.selectDrawable(0);
            if (mCallback != null) {
                mCallback.invalidateDrawable(mAnimDrawable);
            }
            mHandler.post(mFrameRunnable);
        }
    }

    public void stop() {
        mIsRunning = false;
        // Clearing the flag alone would end the loop at its next run; removing the callback stops
        // it without waiting.
        mHandler.removeCallbacks(mFrameRunnable);
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsRunning) return;
            int numFrames = mAnimDrawable.getNumberOfFrames();
            // Wraps to frame 0 after the last one, e.g. with 3 frames: 0, 1, 2, 0.
            mCurrentFrame = (mCurrentFrame + 1) % numFrames;
            mAnimDrawable.selectDrawable(mCurrentFrame);
            if (mCallback != null) {
                mCallback.invalidateDrawable(mAnimDrawable);
            }
            mHandler.postDelayed(this, 300);
        }
    };
}
