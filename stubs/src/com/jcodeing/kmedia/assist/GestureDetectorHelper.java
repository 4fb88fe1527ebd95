// Stand-in for KMedia's GestureDetectorHelper (com.jcodeing.kmedia, not served by Maven Central): sorts the touches on a player into taps and horizontal or left/right vertical drags.
package com.jcodeing.kmedia.assist;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureDetectorHelper {

    /** The gestures, each with the down, the current and the previous event; true when taken. */
    public static class SimpleGestureListenerExtendProxy {

        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        public boolean onScrollHorizontal(MotionEvent down, MotionEvent current, MotionEvent previous, float distanceX, float distanceY) {
            return false;
        }

        public boolean onScrollLongitudinalLeft(MotionEvent down, MotionEvent current, MotionEvent previous, float distanceX, float distanceY) {
            return false;
        }

        public boolean onScrollLongitudinalRight(MotionEvent down, MotionEvent current, MotionEvent previous, float distanceX, float distanceY) {
            return false;
        }

        public void onScrollEnd(MotionEvent up) {
        }
    }

    private static final int NONE = 0, HORIZONTAL = 1, LEFT = 2, RIGHT = 3;

    private final View view;
    private final GestureDetector detector;
    private SimpleGestureListenerExtendProxy primary;
    private SimpleGestureListenerExtendProxy proxy;
    private int direction = NONE;
    private MotionEvent previous;

    public GestureDetectorHelper(Context context, View view, SimpleGestureListenerExtendProxy primary) {
        this.view = view;
        this.primary = primary;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                direction = NONE;
                setPrevious(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return (proxy != null && proxy.onSingleTapConfirmed(e)) || (GestureDetectorHelper.this.primary != null && GestureDetectorHelper.this.primary.onSingleTapConfirmed(e));
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return (proxy != null && proxy.onDoubleTap(e)) || (GestureDetectorHelper.this.primary != null && GestureDetectorHelper.this.primary.onDoubleTap(e));
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent current, float distanceX, float distanceY) {
                if (down == null) return false;
                if (direction == NONE) {
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        direction = HORIZONTAL;
                    } else {
                        direction = down.getX() < GestureDetectorHelper.this.view.getWidth() / 2f ? LEFT : RIGHT;
                    }
                }
                MotionEvent before = previous != null ? previous : down;
                boolean taken = dispatch(proxy, down, current, before, distanceX, distanceY)
                        || dispatch(GestureDetectorHelper.this.primary, down, current, before, distanceX, distanceY);
                setPrevious(current);
                return taken;
            }
        });
    }

    private boolean dispatch(SimpleGestureListenerExtendProxy p, MotionEvent down, MotionEvent current, MotionEvent before, float dx, float dy) {
        if (p == null) return false;
        switch (direction) {
            case HORIZONTAL:
                return p.onScrollHorizontal(down, current, before, dx, dy);
            case LEFT:
                return p.onScrollLongitudinalLeft(down, current, before, dx, dy);
            default:
                return p.onScrollLongitudinalRight(down, current, before, dx, dy);
        }
    }

    private void setPrevious(MotionEvent e) {
        if (previous != null) previous.recycle();
        previous = MotionEvent.obtain(e);
    }

    public void setGestureProxy(SimpleGestureListenerExtendProxy proxy) {
        this.proxy = proxy;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean taken = proxy != null && proxy.onTouchEvent(event);
        taken |= detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && direction != NONE) {
            if (primary != null) primary.onScrollEnd(event);
            direction = NONE;
        }
        return taken;
    }
}
