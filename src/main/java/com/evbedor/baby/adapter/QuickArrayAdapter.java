/*
 * Backs a QuickBaseAdapter list with one ArrayList and passes each row's item to onBindDataHolder.
 * Every change refreshes the whole list with notifyDataSetChanged. Adding skips items already
 * present by equals, and the position-based methods ignore positions out of range instead of
 * throwing. getCount is the list size, with no extra rows.
 */
package com.evbedor.baby.adapter;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于ArrayList实现的
 *
 * @param <T>
 */
public abstract class QuickArrayAdapter<T> extends QuickBaseAdapter {
    public final List<T> dataList = new ArrayList<>();


    public QuickArrayAdapter() {
        super();
    }


    /**
     * 获取数据源
     *
     * @return
     */
    public List<T> getData() {
        return dataList;
    }


    public T getData(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    /**
     * 绑定数据集合
     *
     * @param isRefresh
     * @param datas
     */
    public void bindData(boolean isRefresh, @Nullable List<T> datas) {
        // A null list is ignored with no refresh, and isRefresh false appends to the current rows.
        if (datas == null) {
            return;
        }
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(datas);
        notifyDataSetChanged();
    }


    public void addItem(@NonNull T item) {
        // A duplicate is skipped silently, and no refresh is sent.
        if (dataList.contains(item)) {
            return;
        }
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void addItem(@NonNull T item, @IntRange(from = -1) int position){
        // A position equal to getCount appends, so with three items position 3 adds at the end.
        if (dataList.contains(item)||position<0||position>getCount()) {
            return;
        }
        dataList.add(position,item);
        notifyDataSetChanged();
    }

    public void removeItem(@IntRange(from = -1) int position){
        if (dataList.isEmpty()||position<0||position>=getCount()) {
            return;
        }
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(@NonNull T item){
        if (dataList.contains(item)) {
          dataList.remove(item);
          notifyDataSetChanged();
        }
    }

    public void updateItem(@IntRange(from=-1)int position, @NonNull T item) {
        // Positions out of range are ignored, and there is no null check on item here.
        if (position >= 0 && position < getCount()) {
            dataList.set(position, item);
            notifyDataSetChanged();
        }
    }

    public void updateItem(@NonNull T item) {
        if (item == null) {
            return;
        }

        int pos = dataList.indexOf(item);
        if (pos >= 0) {
            dataList.set(pos, item);
            notifyDataSetChanged();
        }
    }


    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindHoder(ViewHolder holder, int position) {
        // getData gives null for a position out of range, so onBindDataHolder can receive null.
        onBindDataHolder(holder, getData(position), position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 绑定Item
     *
     * @param holder
     * @param data
     * @param position
     */
    public abstract void onBindDataHolder(ViewHolder holder, T data, int position);


}
