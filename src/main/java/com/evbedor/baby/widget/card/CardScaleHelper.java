/*
 * Turns a horizontal RecyclerView into a card gallery once attachToRecyclerView is called. An item
 * decoration spaces the cards, and a step posted after layout computes the card width and resizes
 * the children. A scroll listener sums the horizontal offset to find the current card, and that
 * offset drives the height scaling of the current card and its neighbours. mCardWidth is computed
 * only once, in the posted step, from the padding values held at that moment.
 */
package com.evbedor.baby.widget.card;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向卡片画廊：每张卡片宽为列表宽减去两侧（pagePadding + showLeftCardWidth），两侧露出相邻卡片的一部分；
 * 滑动后停在整张卡片上，两侧卡片按距离缩小
 */
public class CardScaleHelper {

    private RecyclerView mRecyclerView;
    /**
     * Height of a side card relative to the centre card.
     */
    private final float mScale = 0.9f;
    /**
     * Both values are in dp, and dp() converts them with the screen density.
     */
    private int mPagePadding = 15;
    private int mShowLeftCardWidth = 15;

    private int mCardWidth;
    private int mOnePageWidth;
    /**
     * mCurrentItemOffset is the horizontal scroll in px summed from onScrolled, and
     * mCurrentItemPos is that offset in whole pages, rounded.
     */
    private int mCurrentItemPos;
    private int mCurrentItemOffset;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                int padding = dp(mPagePadding);
                // The first and last cards get an outer inset of padding plus the peek width so
                // they can sit centred. Every other side gets half the padding, so neighbours end
                // up one padding apart. Example with 15 and 15 dp: the first card's left inset is
                // 30 dp.
                int edge = position == 0 || position == count - 1 ? padding + dp(mShowLeftCardWidth) : 0;
                outRect.left = position == 0 ? edge : padding / 2;
                outRect.right = position == count - 1 ? edge : padding / 2;
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Cards attached after the width is known, such as newly created or recycled ones,
                // are resized to the card width.
                if (mCardWidth > 0 && view.getLayoutParams().width != mCardWidth) {
                    view.getLayoutParams().width = mCardWidth;
                    view.requestLayout();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0) {
                    mCurrentItemOffset += dx;
                    computeCurrentItemPos();
                    onScrolledChangedCallback();
                }
            }
        });
        recyclerView.post(() -> {
            // This runs after layout so that getWidth returns a real value. Example: 1080 px wide
            // at density 3 with 15 and 15 dp gives a card of 1080 - 180 = 900 px and a page step
            // of 900 + 45 = 945 px.
            mCardWidth = recyclerView.getWidth() - dp(2 * (mPagePadding + mShowLeftCardWidth));
            mOnePageWidth = mCardWidth + dp(mPagePadding);
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                child.getLayoutParams().width = mCardWidth;
                child.requestLayout();
            }
            recyclerView.scrollToPosition(mCurrentItemPos);
            onScrolledChangedCallback();
        });
        // The snap helper settles scrolling with one card centred.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    private void computeCurrentItemPos() {
        if (mOnePageWidth <= 0) return;
        // Example: an offset of 1400 px over a 945 px page is 1.48, which rounds to card 1.
        mCurrentItemPos = Math.round((float) mCurrentItemOffset / mOnePageWidth);
    }

    /**
     * Scales the cards beside the current one by how far the list is from resting on it.
     */
    private void onScrolledChangedCallback() {
        if (mOnePageWidth <= 0) return;
        int offset = mCurrentItemOffset - mCurrentItemPos * mOnePageWidth;
        // percent is how far the list is from resting on the current card, as a fraction of a
        // page. At rest the current card is full height and its sides are 0.9, and at 0.5 all
        // three cards are 0.95.
        float percent = Math.max(Math.abs(offset) * 1.0f / mOnePageWidth, 0.0001f);
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm == null) return;
        View left = mCurrentItemPos > 0 ? lm.findViewByPosition(mCurrentItemPos - 1) : null;
        View current = lm.findViewByPosition(mCurrentItemPos);
        View right = lm.findViewByPosition(mCurrentItemPos + 1);
        if (left != null) left.setScaleY((1 - mScale) * percent + mScale);
        if (current != null) current.setScaleY((mScale - 1) * percent + 1);
        if (right != null) right.setScaleY((1 - mScale) * percent + mScale);
    }

    /**
     * dp between neighbouring cards
     */
    public void setPagePadding(int pagePadding) {
        mPagePadding = pagePadding;
    }

    /**
     * dp of the neighbouring cards left showing at either side
     */
    public void setShowLeftCardWidth(int showLeftCardWidth) {
        mShowLeftCardWidth = showLeftCardWidth;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }

    private int dp(int dp) {
        return (int) (dp * mRecyclerView.getResources().getDisplayMetrics().density + 0.5f);
    }
}
