/*
 * A RecyclerView adapter base class that owns an item list. It sends holder creation and binding
 * to two abstract methods, passing the item at each position. getItem, clear and addAll read and
 * change that list, and each change refreshes the whole view.
 */
package com.evbedor.baby.mingzhu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of type T: subclasses make and bind the holders of each item.
 * The mode names the extra header/footer rows; 0 is none.
 */
public abstract class OSCBaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    protected final int mMode;
    protected final List<T> mItems = new ArrayList<>();

    public OSCBaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
        mMode = mode;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type is whatever getItemViewType returns, which is 0 unless a subclass overrides it.
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindDefaultViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        // Returns null for any position outside the list instead of throwing.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        // A null list is ignored. Otherwise the items are added at the end and the whole list is
        // refreshed.
        if (items != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }
}
