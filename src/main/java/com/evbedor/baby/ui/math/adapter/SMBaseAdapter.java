/*
 * Declares the selection, commit and user-choice operations that subclasses of the shared recycler
 * adapter must provide for answer options.
 */
package com.evbedor.baby.ui.math.adapter;

import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

public abstract class SMBaseAdapter<T> extends BaseArrayRecyclerAdapter<T> {

    public abstract void setCurrentSelectPosition(int currentSelectPosition, int position);

    public abstract void setCommit(boolean commit);

    public abstract int getUserSelectPosition(int currentSelectPosition);

    public abstract void initUserChoose(int answerCount);
}
