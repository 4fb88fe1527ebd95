/*
 * Applies the same swipe detection to a NestedScrollView. Horizontal moves over 50 pixels between
 * down and up report RIGHT (finger moved left) or LEFT (finger moved right) to the listener, while
 * vertical scrolling still comes from the parent class.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomExtraNestedScrollView extends NestedScrollView {

    public static final int RIGHT = 0;
    public static final int LEFT = 1;
    private static final float TOUCH_SLOP = 50;
    int mLastMotionX;
    int direction = RIGHT;
    DirectionSlidingListener mSlidListener;

    public CustomExtraNestedScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = (int) ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // The float distance is checked before the int cast, so a 50.5-pixel move passes
                // here, truncates to 50 in the inner check, and the listener receives the previous
                // direction.
                if (Math.abs(mLastMotionX - ev.getX()) > TOUCH_SLOP) {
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
        // NestedScrollView's own drag handling also runs for events reaching here.
        super.onTouchEvent(ev);
        // Returning true regardless of the result from super keeps the gesture here so that the up
        // event arrives.
        return true;
    }

    public void setSlidListener(DirectionSlidingListener mListener) {
        // Null is ignored, leaving any earlier listener in place.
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
