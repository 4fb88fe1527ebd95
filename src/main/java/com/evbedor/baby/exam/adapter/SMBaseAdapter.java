/*
 * Abstract base for exam adapters that keep the user's choices, a commit flag and a selected
 * position given by two indices.
 */
package com.evbedor.baby.exam.adapter;

import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

public abstract class SMBaseAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    public abstract void initUserChoose(int size);

    public abstract int getUserSelectPosition(int index);

    public abstract void setCommit(boolean isCommit);

    public abstract void setCurrentSelectPosition(int sentencePosition, int i);
}
