/*
 * Measures how far a ScrollView, ListView or RecyclerView is scrolled away from the edge the
 * sliding panel cares about. With slidingUp it returns the distance from the top; otherwise it
 * returns the distance still left to the bottom. A null view, any other type, an adapter-less list
 * or a list with no children gives 0. List distances are estimates that treat every row as having
 * the height of the visible child that is measured.
 */
package com.evbedor.baby.widget.slidinguppanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollableViewHelper {
    /**
     * 得到滚动视图的滚动位置
     *
     * @param scrollableView 滚动视图
     * @param slidingUp 面板是否向上滑动
     * @return scrollY
     */

    public int getScrollableViewScrollPosition(View scrollableView, boolean slidingUp) {
        if (scrollableView == null) return 0;
        if (scrollableView instanceof ScrollView) {
            if (slidingUp) {
                return scrollableView.getScrollY();
            } else {
                ScrollView sv            = (ScrollView) scrollableView;
                View       child         = sv.getChildAt(0);
                // This is the scroll remaining below the viewport: child bottom 2000 minus (height
                // 800 plus scrollY 1000) gives 200.
                int        scrollDiffY   = (child.getBottom() - (sv.getHeight() + sv.getScrollY()));
                return scrollDiffY;
            }
        } else if (scrollableView instanceof ListView) {
            ListView lv = ((ListView)scrollableView);
            if (lv.getChildCount() > 0) {
                // Without an adapter the item count is unknown, so no estimate is made.
                if (lv.getAdapter() == null) return 0;
                if (slidingUp) {
                    View firstChild = lv.getChildAt(0);
                    // Rows above the first visible one, times the row height, plus the part of
                    // that child hidden above. First position 3, height 100, top -40 gives 340.
                    return lv.getFirstVisiblePosition() * firstChild.getHeight() - firstChild.getTop();
                } else {
                    View lastChild = lv.getChildAt(lv.getChildCount() - 1);
                    // Unseen rows after the last visible one, times its height, plus its overhang.
                    // With 10 items, last visible 6, height 100, child bottom 950 and list bottom
                    // 900, this gives 3*100+50 = 350.
                    return ((lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1)) * lastChild.getHeight() + lastChild.getBottom() - lv.getBottom();
                }
            }
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView)scrollableView;
            if (rv.getChildCount() > 0) {
                RecyclerView.LayoutManager layoutManager  = rv.getLayoutManager();
                if (rv.getAdapter() == null) return 0;
                if (slidingUp) {
                    View firstChild = rv.getChildAt(0);
                    int firstPos = rv.getChildLayoutPosition(firstChild);
                    // The decorated measures include item decorations, so the row height counts
                    // insets the same way as the top.
                    return (firstPos * layoutManager.getDecoratedMeasuredHeight(firstChild) - layoutManager.getDecoratedTop(firstChild));
                } else {
                    View lastChild = rv.getChildAt(rv.getChildCount() - 1);
                    int lastPos = rv.getChildLayoutPosition(lastChild);
                    return (rv.getAdapter().getItemCount() - lastPos - 1) * layoutManager.getDecoratedMeasuredHeight(lastChild) + layoutManager.getDecoratedBottom(lastChild) - rv.getBottom();
                }
            }
        }
        return 0;
    }
}
