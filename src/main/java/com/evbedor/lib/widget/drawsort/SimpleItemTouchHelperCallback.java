/*
 * Lets a RecyclerView reorder items by long-press drag and remove them by swiping. ItemTouchHelper
 * calls this callback, which passes each move and dismissal to the adapter by adapter position.
 * The layout manager decides the gestures: in a grid, items drag in all four directions and cannot
 * be swiped; in any other layout they drag vertically and swipe sideways. View holders that
 * implement ItemTouchHelperViewHolder are told when a gesture starts, on each frame while it is
 * held, and when it is released. Swipes are drawn here with a fade, and clearView undoes that
 * fade.
 */
package com.evbedor.lib.widget.drawsort;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback: long press drags an item to a new place, a sideways swipe dismisses it;
 * both go to the ItemTouchHelperAdapter, and the ViewHolder is told when it is picked up and dropped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every accepted move and every swipe; it is set once in the constructor and never
     * replaced.
     */
    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A drag starts from a long press anywhere on the row.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags of 0 mean grid items can be reordered, for example dragged left into the
        // next cell, but never dismissed.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // START and END follow the layout direction, so in right-to-left layouts the swipe sides
        // are mirrored.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Returning false makes ItemTouchHelper leave both rows in place, so a row never swaps
        // with a row of another view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter's boolean becomes the result, so the adapter decides whether the move counts
        // as done.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored: a swipe to either side dismisses the item.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swipes are drawn here instead of by super. Alpha is 1 minus the share of the width
        // moved; for a 400 px row at dX -100, alpha is 0.75, and at a full 400 px it is 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // fades out as it is swiped away
            float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags keep the default translation drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // isCurrentlyActive is false while a released item animates back, so onItemDraw runs only
        // while the finger holds the item.
        if (isCurrentlyActive && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemDraw();
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a gesture ends, the state is IDLE and no holder is passed; the instanceof test also
        // rejects null, so only the start of a drag or swipe reaches onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super resets the default translation, but the alpha set in onChildDraw must be reset
        // here, or a recycled row would stay faded.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
