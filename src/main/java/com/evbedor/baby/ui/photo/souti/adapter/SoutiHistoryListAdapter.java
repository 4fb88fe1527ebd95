/*
 * Lists history grouped by date, and each group row hosts its own RecyclerView driven by a
 * SoutiHistoryItemAdapter. setEdit and selectAll change shared flags and refresh the outer list;
 * onBindHolder then passes those flags down to each child adapter. Tapping a photo toggles its
 * selection in edit mode and otherwise opens SoutiResultActivity by history id. deleteList applies
 * delete events back to front so that earlier removals do not shift positions still waiting to be
 * processed.
 */
package com.evbedor.baby.ui.photo.souti.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.composition.entity.DeleteEvent;
import com.evbedor.baby.ui.photo.souti.SoutiResultActivity;
import com.evbedor.baby.ui.photo.souti.entity.SoutiDateCategory;
import com.evbedor.baby.ui.photo.souti.entity.SoutiLogEntity;

import java.util.ArrayList;

public class SoutiHistoryListAdapter extends BaseArrayRecyclerAdapter<SoutiDateCategory> {
    public boolean isEdit;
    public boolean isAllSelect;

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public SoutiHistoryListAdapter() {
        super(2);
    }

    public void selectAll(boolean isAllSelect) {
        // Every entry in every group is marked, then the full refresh lets each row pass the flags
        // on to its child adapter.
        for (SoutiDateCategory dateCategory : getData()) {
            for (SoutiLogEntity soutiLogEntity : dateCategory.list) {
                soutiLogEntity.isSelect = isAllSelect;
            }
        }
        this.isAllSelect = isAllSelect;
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_en_photo_history_list;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SoutiDateCategory dateCategory, int position) {
        RecyclerView recyclerView = holder.obtainView(R.id.content_view);
        TextView monthView = holder.obtainView(R.id.month);
        TextView dayView = holder.obtainView(R.id.day);
        monthView.setText(String.format("%s月", dateCategory.month));
        dayView.setText(dateCategory.day);
        // Rows are recycled, so a child adapter may already exist and show another group's list.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof SoutiHistoryItemAdapter) {
            SoutiHistoryItemAdapter itemAdapter = (SoutiHistoryItemAdapter) adapter;
            // The child data is rebound only when the list differs by identity, which avoids
            // reloading images when just the flags changed.
            if (isChangeList(itemAdapter.getData(), dateCategory.list)) {
                itemAdapter.bindData(true, dateCategory.list);
            }
            // Runs after any data rebind; in edit mode it always refreshes the check marks.
            itemAdapter.setEditAndAllSelect(isEdit, isAllSelect);
        } else {
            // First bind of this row view: the child adapter and its click listener are created
            // once and kept with the view.
            SoutiHistoryItemAdapter itemAdapter = new SoutiHistoryItemAdapter();
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setEditAndAllSelect(isEdit, isAllSelect);
            itemAdapter.bindData(true, dateCategory.list);
            itemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                    // The activity is taken from AppManager's current one, not from the view's
                    // context.
                    Activity activity = AppManager.getAppManager().currentActivity();
                    if (adapter instanceof SoutiHistoryItemAdapter) {
                        SoutiHistoryItemAdapter itemAdapter = (SoutiHistoryItemAdapter) adapter;
                        SoutiLogEntity item = itemAdapter.getItem(position);
                        if (itemAdapter.isEdit) {
                            item.isSelect = !item.isSelect;
                            // Payload 1 makes the child adapter update only the check mark.
                            adapter.notifyItemChanged(position, 1);
                        } else {
                            // Passing the id starts the network lookup in SoutiResultActivity.
                            SoutiResultActivity.launch(activity, item.res_pic, item.id);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true when the lists differ in size or in any element's identity.
     */
    public boolean isChangeList(ArrayList<SoutiLogEntity> cur, ArrayList<SoutiLogEntity> newData) {
        // Same reference, including both null, means no change.
        if (cur == newData) {
            return false;
        }

        if (cur == null) {
            return true;
        }

        if (newData == null) {
            return true;
        }

        if (cur.size() != newData.size()) {
            return true;
        }
        for (int i = 0; i < cur.size(); i++) {
            // Identity, not equals: a new list holding the same entity objects in the same order
            // returns false.
            if (cur.get(i) != newData.get(i)) {
                return true;
            }
        }
        return false;
    }

    public void deleteList(ArrayList<DeleteEvent> deleteEvents) {
        if (deleteEvents == null || deleteEvents.size() == 0) {
            return;
        }
        // Walking events from last to first keeps earlier positions valid when they ascend; for
        // example, removing groups 1 and 3 removes 3 first, so 1 still points to the same group.
        for (int i = deleteEvents.size() - 1; i >= 0; i--) {
            DeleteEvent deleteEvent = deleteEvents.get(i);
            // Type 2 removes a whole group; type 1 removes some entries inside a group.
            if (deleteEvent.type == 2) {
                removeItem(deleteEvent.position);
            } else if (deleteEvent.type == 1) {
                SoutiDateCategory dateCategory = getItem(deleteEvent.position);
                for (int j = deleteEvent.childPositions.size() - 1; j >= 0; j--) {
                    // intValue makes this remove(int index); passing the Integer itself would call
                    // remove(Object) and look for an equal element.
                    dateCategory.list.remove(deleteEvent.childPositions.get(j).intValue());
                }
                // The group row rebinds to show its shortened list.
                notifyItemChanged(deleteEvent.position);
            }
        }
    }
}
