// Stand-in for SwipeMenuListView (com.baoyz; not on Maven Central): a row whose first child is the content and whose second child is a menu revealed by swiping sideways.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Unlike the library, whose row is built from a content view and a SwipeMenuView passed to its
 * constructor and is dragged by SwipeMenuListView calling its onSwipe, this row takes both views
 * from its children and handles its own touches.
 */
public class SwipeMenuLayout extends FrameLayout {
    /** Swiping left reveals a menu on the right. */
    public static final int DIRECTION_LEFT = 1;
    /** Swiping right reveals a menu on the left. */
    public static final int DIRECTION_RIGHT = -1;

    private final int touchSlop;
    private final Scroller scroller;
    private int swipeDirection = DIRECTION_LEFT;
    private float downX;
    private int downScroll;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setSwipeDirection(int swipeDirection) {
        this.swipeDirection = swipeDirection;
        requestLayout();
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int width = right - left;
            int menuLeft = swipeDirection == DIRECTION_LEFT ? width : -menu.getMeasuredWidth();
            menu.layout(menuLeft, 0, menuLeft + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    public boolean isOpen() {
        return getScrollX() != 0;
    }

    public void smoothOpenMenu() {
        smoothScrollTo(swipeDirection * menuWidth());
    }

    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop && menu() != null) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                int x = downScroll + (int) (downX - event.getX());
                int max = menuWidth();
                x = swipeDirection == DIRECTION_LEFT ? Math.max(0, Math.min(max, x)) : Math.min(0, Math.max(-max, x));
                scrollTo(x, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(getScrollX()) > menuWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
