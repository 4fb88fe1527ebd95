package com.evbedor.lib.widget.drawsort;

/**
 * Adapter side of drag-to-sort and swipe-to-dismiss (SimpleItemTouchHelperCallback).
 */
public interface ItemTouchHelperAdapter {

    /**
     * An item was dragged from fromPosition to toPosition.
     *
     * @return true when the item was moved
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The item at position was swiped away.
     */
    void onItemDismiss(int position);
}
