/*
 * Common contract for the sentence match and sort adapters: a commit flag, a chosen index per row,
 * resetting those choices, and reading one back.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

public abstract class SMBaseAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    public abstract void setCommit(boolean b);

    public abstract void setCurrentSelectPosition(int position, int selectPosition);

    public abstract void initUserChoose(int size);

    public abstract int getUserSelectPosition(int currentSelectPosition);
}
