// Stand-in for SwipeMenuListView (com.baoyz; not on Maven Central): a ListView whose rows may be SwipeMenuLayouts; opening one row's menu closes the others.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int touched = pointToPosition((int) event.getX(), (int) event.getY()) - getFirstVisiblePosition();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (i != touched && child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isOpen()) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
