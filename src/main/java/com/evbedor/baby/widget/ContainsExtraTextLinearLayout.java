/*
 * Detects horizontal swipes on a LinearLayout and reports their direction to a listener.
 * onTouchEvent stores the x position on the down event and compares it with the release point on
 * the up event. A move longer than 50 pixels is reported as RIGHT when the finger went left and as
 * LEFT when it went right.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ContainsExtraTextLinearLayout extends LinearLayout {

    public static final int RIGHT = 0;
    public static final int LEFT = 1;
    private static final float TOUCH_SLOP = 50;
    int mLastMotionX;
    int direction = RIGHT;
    DirectionSlidingListener mSlidListener;

    public ContainsExtraTextLinearLayout(Context context) {
        this(context, null);
    }

    public ContainsExtraTextLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ContainsExtraTextLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at 300 and up at 200 gives deltaX 100, so RIGHT is reported; a
                // move of 50 pixels or less reports nothing.
                if (Math.abs(mLastMotionX - ev.getX()) > TOUCH_SLOP) {
                    // A 50.5-pixel move passes the float check but truncates to 50 here, so
                    // direction keeps its previous value and the listener still receives it.
                    int deltaX = (int) (mLastMotionX - ev.getX());
                    if (Math.abs(deltaX) > TOUCH_SLOP) {
                        if (deltaX > 0 && Math.abs(deltaX) > TOUCH_SLOP) {
                            direction = RIGHT;
                        } else if (deltaX < 0 && Math.abs(deltaX) > TOUCH_SLOP) {
                            direction = LEFT;
                        }
                    }
                    if (mSlidListener != null) {
                        mSlidListener.setDiretionAction(direction);
                    }
                }
                break;
        }
        // Returning true for every event keeps the gesture in this layout so that it receives the
        // up event.
        return true;
    }

    public void setSlidListener(DirectionSlidingListener mListener) {
        // A null listener is ignored, so once a listener is set it cannot be cleared here.
        if (mListener == null) {
            return;
        }
        mSlidListener = mListener;
        return;
    }

    public interface DirectionSlidingListener {
        void setDiretionAction(int direction);
    }
}
