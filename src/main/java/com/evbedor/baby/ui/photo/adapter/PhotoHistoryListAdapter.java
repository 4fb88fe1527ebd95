/*
 * Lists history results grouped by date, each row holding a month and day header and a nested
 * RecyclerView driven by a PhotoHistoryItemAdapter. This adapter owns the edit and select-all
 * flags; a change to either calls notifyDataSetChanged, and each row rebind copies the flags into
 * that row's child adapter. Selection itself is stored in the isSelect flag of each PhotoResult
 * rather than in either adapter.
 */
package com.evbedor.baby.ui.photo.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.photo.PhotoResultActivity;
import com.evbedor.baby.ui.photo.entity.DateCategory;
import com.evbedor.baby.ui.photo.entity.DeleteEvent;
import com.evbedor.baby.ui.photo.entity.PhotoResult;

import java.util.ArrayList;

public class PhotoHistoryListAdapter extends BaseArrayRecyclerAdapter<DateCategory> {

    public boolean isEdit;
    public boolean isAllSelect;

    public PhotoHistoryListAdapter() {
        super(2);
    }

    /**
     * Rebinding every row is what carries the new flag down to each nested adapter through
     * onBindHolder.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    //设置全选
    public void selectAll(boolean b) {

        // Marks every result in every group, then stores the flag so rows rebound by
        // notifyDataSetChanged pass it to their child adapters.
        for (DateCategory dateCategory : getData()) {
            for (PhotoResult photoResult : dateCategory.list) {
                photoResult.isSelect = b;
            }
        }

        isAllSelect = b;

        notifyDataSetChanged();
    }

    /**
     * Deletions are applied back to front, so events must come in ascending position order: with
     * groups removed at 1 and 3, position 3 goes first, whereas removing 1 first would shift the
     * old group 3 to index 2. A null or empty list does nothing.
     */
    public void deleteList(ArrayList<DeleteEvent> deleteEvents) {
        if (deleteEvents == null || deleteEvents.size() == 0) {
            return;
        }

        for (int i = deleteEvents.size() - 1; i >= 0; i--) {
            DeleteEvent deleteEvent = deleteEvents.get(i);

            // Type 2 drops the whole date group; type 1 trims children of a group that stays; any
            // other type is skipped.
            if (deleteEvent.type == 2) {
                removeItem(deleteEvent.position);
            } else if (deleteEvent.type == 1) {
                DateCategory dateCategory = getItem(deleteEvent.position);

                // Children are also removed from the highest index down, so childPositions [0, 2]
                // removes index 2 and then 0, each still pointing at the intended item.
                for (int j = deleteEvent.childPositions.size() - 1; j >= 0; j--) {
                    // The int cast selects List.remove(int index); left boxed as Integer,
                    // remove(Object) would look for an equal PhotoResult and remove nothing.
                    dateCategory.list.remove((int) deleteEvent.childPositions.get(j));
                }

                // Rebinds the group row so its nested list is compared again with the shortened
                // data.
                notifyItemChanged(deleteEvent.position);
            }
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_photo_history_list;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, DateCategory dateCategory, int position) {
        RecyclerView recyclerView = holder.obtainView(R.id.content_view);
        TextView month = holder.obtainView(R.id.month);
        TextView day = holder.obtainView(R.id.day);

        month.setText(String.format("%s月", dateCategory.month));
        day.setText(dateCategory.day);

        // Row views are recycled, so an existing child adapter is reused and only refilled when
        // isChangeList reports a different list.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter instanceof PhotoHistoryItemAdapter) {
            PhotoHistoryItemAdapter historyItemAdapter = (PhotoHistoryItemAdapter) adapter;

            boolean isUpdate = isChangeList(historyItemAdapter.getData(), dateCategory.list);
            if (isUpdate) {
                historyItemAdapter.bindData(true, dateCategory.list);
            }

            historyItemAdapter.setEditAndAllSelect(isEdit, isAllSelect);
        } else {
            // First bind of this row view: the child adapter and its click listener are set up
            // once and stay with the view.
            PhotoHistoryItemAdapter historyItemAdapter = new PhotoHistoryItemAdapter();
            recyclerView.setAdapter(historyItemAdapter);
            historyItemAdapter.setEditAndAllSelect(isEdit, isAllSelect);

            historyItemAdapter.bindData(true, dateCategory.list);
            historyItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                    // Looked up on each click, so the launch uses the activity AppManager returns
                    // at that moment.
                    Activity currentActivity = AppManager.getAppManager().currentActivity();

                    if (adapter instanceof PhotoHistoryItemAdapter) {
                        PhotoHistoryItemAdapter itemAdapter = (PhotoHistoryItemAdapter) adapter;
                        PhotoResult item = itemAdapter.getItem(position);

                        // In edit mode a tap flips isSelect and sends payload 1, so only that
                        // cell's check mark is redrawn.
                        if (itemAdapter.isEdit) {
                            item.isSelect = !item.isSelect;
                            adapter.notifyItemChanged(position, 1);
                        } else {
                            PhotoResultActivity.launch(currentActivity, item);
                        }
                    }
                }
            });
        }
    }

    /**
     * Compares by reference, not equals: the same list object, or lists whose elements are the
     * same objects in the same order, count as unchanged. Example: old [a, b] against new [a, b]
     * gives false; new [a, c] or [a] gives true; one side null and the other not gives true.
     */
    public boolean isChangeList(ArrayList<PhotoResult> oldItemList, ArrayList<PhotoResult> newItemList) {
        if (oldItemList == newItemList) {
            return false;
        }

        if (oldItemList == null) {
            return true;
        }

        if (newItemList == null) {
            return true;
        }

        if (oldItemList.size() != newItemList.size()) {
            return true;
        }

        for (int i = 0; i < oldItemList.size(); i++) {
            if (oldItemList.get(i) != newItemList.get(i)) {
                return true;
            }
        }

        return false;
    }
}
