/*
 * Adds row selection to the array adapter. A SparseBooleanArray keyed by position records the
 * selected rows, and the final onBindHolder passes each row's flag to onBindHolderWithSelected.
 * Changing actionItemState clears every flag and redraws all rows. The keys are positions, not
 * items, so a flag stays at its index when rows move, and removeSelected deletes the flagged rows
 * and then clears all flags.
 */
package com.evbedor.baby.adapter;

import android.util.SparseBooleanArray;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 多选的adapter
 *
 * @param <T>
 */
public abstract class BaseMultiselectRecyclerAdapter<T> extends BaseArrayRecyclerAdapter<T> {

    /**
     * 多选的数组
     */
    private SparseBooleanArray selectedItemsArray = new SparseBooleanArray();
    /**
     * 0正常模式 1选择模式
     */
    protected int actionItemState = 0;
    /**
     * 正常模式
     */
    public static final int ACTION_ITEM_NORMAL = 0;
    /**
     * 选择模式
     */
    public static final int ACTION_ITEM_SELECTEING = 1;

    /**
     * 获取选择的Item数组
     *
     * @return
     */
    public SparseBooleanArray getSelectedItemsArray() {
        return selectedItemsArray;
    }

    /**
     * 设置选择的Item数组
     *
     * @param selectedItemsArray
     */
    public void setSelectedItemsArray(SparseBooleanArray selectedItemsArray) {
        // The new array is used from the next bind onward, and no refresh is sent here.
        this.selectedItemsArray = selectedItemsArray;
    }

    /**
     * @Description 获取Item的状态
     */
    public int getActionItemState() {
        return actionItemState;
    }

    /**
     * @Description 设置Item的状态
     */
    public void setActionItemState(@ActionItemState int actionItemState) {
        this.actionItemState = actionItemState;
        setAll(false);

        notifyDataSetChanged();
    }

    /**
     * 获取某个位置的选择状态
     *
     * @param position
     */
    public boolean isItemSelected(int position) {
        // A position with no stored key reads as false.
        return selectedItemsArray.get(position);
    }

    /**
     * 选中某个Item
     *
     * @param position
     */
    public boolean selecteItem(int position, boolean isSelected) {
        selectedItemsArray.put(position, isSelected);
        // The flag is stored even when updateItem finds the position out of range and returns
        // false.
        return updateItem(position);
    }

    /**
     * 反转某个Item的选择状态
     *
     * @param position
     */
    public boolean reverseItem(int position) {
        selectedItemsArray.put(position, !selectedItemsArray.get(position));
        return updateItem(position);
    }

    /**
     * 全选
     */
    public void selectAll() {
        setAll(true);
        notifyDataSetChanged();
    }

    /**
     * 设置全部的Item的选择状态
     *
     * @param isSelect
     */
    private void setAll(boolean isSelect) {
        // The bound is the larger of the row count, which includes header and footer rows, and the
        // number of stored keys. With five rows and eight keys, keys 0 to 7 are written.
        for (int i = 0; i < Math.max(getItemCount(), selectedItemsArray.size()); i++) {
            selectedItemsArray.put(i, isSelect);
        }
    }

    /**
     * 取消全选
     */
    public void cancelSelectAll() {
        setAll(false);
        notifyDataSetChanged();
    }

    /**
     * 判断全部的Item是否被选中
     *
     * @return
     */
    public boolean isAllItemSelected() {
        // This reads keys 0..getData().size()-1 and returns true when there are no items.
        for (int i = 0; i < getData().size(); i++) {
            if (!selectedItemsArray.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 移除选中的Item
     */
    public void removeSelected() {

        int minCount = getData().size();
        // The loop walks backwards so a removal doesn't shift indexes it has yet to check.
        // Removing flagged indexes 1 and 3 from five items removes 3 first.
        for (int i = minCount - 1; i >= 0; i--) {
            if (selectedItemsArray.get(i)) {
                getData().remove(i);
            }
        }
        // The flags are cleared because the positions they were keyed by have shifted.
        selectedItemsArray.clear();
        notifyDataSetChanged();
    }

    /**
     * @return boolean
     * @Description 当前状态是否可以被选择 0normal 1select
     */
    public boolean canSelecting() {
        return (getActionItemState() == ACTION_ITEM_SELECTEING);
    }

    @Override
    public final void onBindHolder(ViewHolder holder, T data, int position) {
        // The position comes from onBindViewHolder after any header shift, so it is the data index
        // the selection keys use.
        onBindHolderWithSelected(holder, data, position, isItemSelected(position));
    }


    /**
     * 绑定Item
     *
     * @param holder
     * @param data
     * @param position
     * @param isSelected
     */
    public abstract void onBindHolderWithSelected(ViewHolder holder, T data, int position, boolean isSelected);

    /**
     * Item状态的取值
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACTION_ITEM_NORMAL, ACTION_ITEM_SELECTEING})
    public @interface ActionItemState {

    }
}
