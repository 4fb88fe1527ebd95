/*
 * Abstract adapter contract for matching exercises: a commit flag plus a per-position user choice
 * that callers can set, reset and read.
 */
package com.evbedor.baby.ui.listening.adapter;

import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

public abstract class SMBaseAdapter<T> extends BaseArrayRecyclerAdapter<T> {

    public abstract void setCommit(boolean b);

    public abstract void setCurrentSelectPosition(int currentPracticePosition, int userChooseId);

    public abstract void initUserChoose(int count);

    public abstract int getUserSelectPosition(int position);
}
