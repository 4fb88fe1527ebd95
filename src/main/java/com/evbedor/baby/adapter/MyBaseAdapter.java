/*
 * Serves as the base for ListView adapters backed by an ArrayList. getView inflates getLayoutId()
 * only when no view is recycled and then hands the row's item to the subclass's bindView. The
 * constructor keeps the caller's list itself, so the caller, addItem and deleteItem all change the
 * same object. A null list is allowed: getCount gives 0, and addItem and the list-taking refresh
 * create a new list first.
 */
package com.evbedor.baby.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础adapter
 *
 * @param <T>
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    private final LayoutInflater inflater;
    protected ArrayList<T> mData = new ArrayList<T>();

    public MyBaseAdapter(Context context, ArrayList<T> datas) {
        this.context = context;
        // This replaces the empty list from the field initializer and may leave mData null.
        mData = datas;
        inflater = LayoutInflater.from(context);
    }

    public ArrayList<T> getData() {
        return mData;
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged(List<T> datas) {
        // Clearing happens before adding; when the list already held is passed, it is kept as is
        // and only a refresh is done.
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        // Clearing comes first, so the new contents replace the old ones instead of being
        // appended.
        if (datas != mData) mData.clear();
        if (datas != null && datas != mData) {
            mData.addAll(datas);
        }
        super.notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void setDataNotify(ArrayList<T> datas) {
        // The given list is kept by reference, and a null list makes getCount return 0.
        this.mData = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        // A position out of range is printed and gives null, so bindView must handle a null item.
        try {
            if (mData == null) {
                return null;
            }
            return this.mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(getLayoutId(), parent, false);
        }
        // A failure in bindView is printed and the row is still returned, possibly only partly
        // bound.
        try {
            T item = getItem(position);
            bindView(view, item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 布局的资源
     */
    protected abstract int getLayoutId();

    /**
     * 绑定数据
     */
    protected abstract void bindView(View view, T item, int position);


    public static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <D extends View> D get(View view, int id) {
            // The row view's tag must hold only this cache, because any other tag object fails the
            // cast.
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (D) childView;
        }
    }

    /**
     * 添加一个条目
     *
     * @param t
     */
    public void addItem(T t) {
        if (mData == null) {
            mData = new ArrayList<T>();
        }
        mData.add(t);
        this.notifyDataSetChanged();
    }

    /**
     * 移除一个条目
     *
     * @param t
     */
    public void deleteItem(T t) {
        if (mData == null) {
            return;
        }
        // remove(Object) drops only the first equal element, and the refresh runs even if nothing
        // matched.
        mData.remove(t);
        this.notifyDataSetChanged();
    }

}
