package com.evbedor.lib.widget.drawsort;

/**
 * ViewHolder side of drag-to-sort: told when it is picked up, drawn while moving, and dropped.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

    void onItemDraw();
}
