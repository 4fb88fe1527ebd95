package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.view.View;

/**
 * Package-private callback for a click on a view at position.
 */
interface HolderOnClickListener {
    /**
     * @param position 点击的下标
     * @param view     点击的view
     */
    void onClick(int position, View view);
}
