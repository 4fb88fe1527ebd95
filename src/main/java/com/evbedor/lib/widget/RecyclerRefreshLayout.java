/*
 * Wraps SwipeRefreshLayout so that both a pull-down refresh and reaching the bottom of a nested
 * RecyclerView report to a single SuperRefreshLayoutListener. On the first layout it searches the
 * child tree for a RecyclerView and attaches a scroll listener. On every scroll that listener
 * checks four things: the last item is visible, the finger has moved up by at least the touch
 * slop, no load is running and more pages exist. Refresh and load-more share mIsOnLoading, which
 * loadData sets. After each onLoadMore the caller must call onComplete or setRefreshing(false);
 * otherwise neither refresh nor another load reaches the listener.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、上拉到底自动加载更多的 SwipeRefreshLayout，内容是一个 RecyclerView（第一个子 View，
 * 或其中的第一个 RecyclerView）
 */
public class RecyclerRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }

    /**
     * 是否还有下一页；onComplete 时复位为 true，调用方按返回的数据量改写
     */
    public boolean mHasMore = true;

    private RecyclerView mRecyclerView;
    /**
     * Minimum upward finger travel, in pixels, that isPullUp accepts as a pull-up.
     */
    private final int mTouchSlop;
    private SuperRefreshLayoutListener listener;
    /**
     * True from loadData until setOnLoading(false). While it is true, scroll loads are blocked and
     * refresh callbacks are refused.
     */
    private boolean mIsOnLoading = false;
    /**
     * Checked only in the scroll listener. A direct call to loadData ignores it.
     */
    private boolean mCanLoadMore = true;
    /**
     * Raw screen Y of the last ACTION_DOWN. Together with mLastY it is reset to 0 when loading
     * ends, so an old gesture cannot count as a pull-up again: 0 - 0 is below any positive slop.
     */
    private int mYDown;
    private int mLastY;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The layout is its own refresh listener, so the gate in onRefresh applies only while this
        // registration is in place.
        setOnRefreshListener(this);
        setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    public void onRefresh() {
        // With no listener, or while a page is loading, the spinner is stopped through super.
        // Calling this class's setRefreshing(false) would also clear mIsOnLoading in the middle of
        // a load.
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            super.setRefreshing(false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The lookup runs only while no RecyclerView is held, so after the first success the same
        // view is kept for this layout's life.
        if (mRecyclerView == null) {
            mRecyclerView = findRecyclerView(this);
            if (mRecyclerView != null) {
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Runs on every scroll delta. Once loadData sets mIsOnLoading, canLoad
                        // stays false, so a load fires once per page.
                        if (mCanLoadMore && canLoad()) {
                            loadData();
                        }
                    }
                });
            }
        }
    }

    /**
     * Depth-first search in child index order. It returns the first RecyclerView met, which may be
     * a direct child, or null if the tree has none.
     */
    private static RecyclerView findRecyclerView(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof android.view.ViewGroup) {
                RecyclerView found = findRecyclerView((android.view.ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Positions are recorded before delegating, so tracking still works when a child ends up
        // consuming the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = (int) event.getRawY();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 到底、上拉过、不在加载中且还有下一页时才加载
     */
    private boolean canLoad() {
        return isScrollBottom() && !mIsOnLoading && isPullUp() && mHasMore;
    }

    private boolean isScrollBottom() {
        // The last visible index must equal the adapter's last index. For example, with 20 items
        // the last visible position must be 19. An unknown layout manager yields NO_POSITION (-1),
        // which matches only an empty adapter's count minus one.
        return mRecyclerView != null && mRecyclerView.getAdapter() != null
                && getLastVisiblePosition() == mRecyclerView.getAdapter().getItemCount() - 1;
    }

    private boolean isPullUp() {
        // Screen Y shrinks as the finger moves up. For example, down at 800 and last move at 760
        // gives 40, which counts as a pull-up if the slop is 24.
        return (mYDown - mLastY) >= mTouchSlop;
    }

    private int getLastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so both branches end in the same call.
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            // The array holds one last-visible index per span, and the largest is taken. For
            // example, spans reporting [17, 19] give 19.
            int[] last = layoutManager.findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * 加载下一页：交给 listener.onLoadMore，直到 onComplete（或刷新结束）之前不再触发
     */
    public void loadData() {
        if (listener != null) {
            // The flag is set before the callback. That way an onComplete called synchronously
            // inside onLoadMore clears it, instead of being overwritten afterwards.
            setOnLoading(true);
            listener.onLoadMore();
        }
    }

    private void setOnLoading(boolean loading) {
        mIsOnLoading = loading;
        if (!loading) {
            mYDown = 0;
            mLastY = 0;
        }
    }

    /**
     * Ending the refresh also ends a load in progress, so callers that only stop the spinner can
     * load the next page again.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            setOnLoading(false);
        }
    }

    /**
     * 加载完成：结束刷新与加载状态
     */
    public void onComplete() {
        // mHasMore is set back to true here, so a caller marking the last page must set it to
        // false after this call, not before.
        setOnLoading(false);
        setRefreshing(false);
        mHasMore = true;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        // Gates only the automatic load on scroll. It does not stop refresh or explicit loadData
        // calls.
        this.mCanLoadMore = canLoadMore;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }
}
