package com.evbedor.baby.widget.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.style.DynamicDrawableSpan;

/**
 * Span that shows an AnimatedGifDrawable in text and steps it to the next frame after each frame's
 * delay. Each draw schedules the next step, so a span that is no longer drawn (its text or view
 * replaced) stops stepping.
 */
public class AnimatedImageSpan extends DynamicDrawableSpan {

    private final AnimatedGifDrawable mDrawable;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStepPending;
    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            mStepPending = false;
            mDrawable.nextFrame();
        }
    };

    public AnimatedImageSpan(AnimatedGifDrawable d) {
        super();
        mDrawable = d;
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        if (!mStepPending) {
            mStepPending = true;
            mHandler.postDelayed(mNextFrame, mDrawable.getFrameDuration());
        }
    }
}
