/*
 * A ViewPager that passes on a horizontal drag only while the finger keeps moving right, unless
 * setNextCanScrollable(true) allows both directions. A move that is not rightward is swallowed
 * before the pager sees it, so the pager cannot be dragged toward the next page.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

// 单项滑动 左或者右
public class OneWayViewpager extends ViewPager {

    public OneWayViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneWayViewpager(Context context) {
        super(context);
    }

    private float downX;
    private boolean nextIsCanScrollable = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // downX holds the last accepted x position. For example, a down at 300 followed by
                // a move to 280 gives -20, so the move is swallowed and downX stays 300. A move to
                // 310 then passes and sets downX to 310.
                if(ev.getX() - downX > 0 || nextIsCanScrollable) {
                    downX = ev.getX();
                }
                else {
                    return true;
                }
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    // 下一个页面是否可滑动
    public void setNextCanScrollable(boolean nextIsCanScrollable) {
        this.nextIsCanScrollable = nextIsCanScrollable;
    }
}
