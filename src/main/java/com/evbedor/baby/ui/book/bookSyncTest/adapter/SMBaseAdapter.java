/*
 * Declares the shared contract of the sentence-exercise adapters: commit mode, a chosen value per
 * row, resetting choices and reading one back.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

public abstract class SMBaseAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    public abstract void setCommit(boolean b);
    public abstract void setCurrentSelectPosition(int position, int currentSelectPosition);
    public abstract void initUserChoose(int size);

    public abstract int getUserSelectPosition(int position);
}
