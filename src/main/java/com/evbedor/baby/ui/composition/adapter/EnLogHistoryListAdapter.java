/*
 * Shows history entries grouped by date: each outer row shows a month and a day and holds a nested
 * RecyclerView whose EnLogHistoryItemAdapter lists that group's EnHistory items. Edit mode and
 * select-all are kept in the public fields here and pushed down to each nested adapter on every
 * bind, so setEdit and selectAll refresh all rows to spread a change. In edit mode a tap on a
 * child flips its isSelect; otherwise the entry's detail is fetched through RetrofitMethods and
 * EnCompositionHomeActivity is opened with the result. deleteList applies removal events either to
 * whole groups or to a group's child list.
 */
package com.evbedor.baby.ui.composition.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.composition.EnCompositionHomeActivity;
import com.evbedor.baby.ui.composition.entity.DateCategory;
import com.evbedor.baby.ui.composition.entity.DeleteEvent;
import com.evbedor.baby.ui.composition.entity.EnCommitResult;
import com.evbedor.baby.ui.composition.entity.EnHistory;

import java.util.ArrayList;

/**
 * 英文日记历史记录列表适配器
 **/

public class EnLogHistoryListAdapter extends BaseArrayRecyclerAdapter<DateCategory> {
    public boolean isEdit;

    public boolean isAllSelect;

    public EnLogHistoryListAdapter() {
        super(2);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_en_photo_history_list;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Sets isSelect on every item of every group, not just on bound rows, so groups bound later
     * show the same state; isAllSelect is also passed to the nested adapters on their next bind.
     */
    public void selectAll(boolean isSelect) {
        //更改结构中的所有类容
        for (DateCategory data : getData()) {
            for (EnHistory datum : data.list) {
                datum.isSelect = isSelect;
            }
        }
        this.isAllSelect = isSelect;
        notifyDataSetChanged();
    }

    public void deleteList(ArrayList<DeleteEvent> deleteEventArrayList) {
        if (deleteEventArrayList == null || deleteEventArrayList.size() == 0) {
            return;
        }
        // Events are applied from last to first, so when they are in ascending position order,
        // removing a later group first keeps earlier positions valid; for groups at 1 and 3,
        // removing 3 then 1 is correct, while removing 1 first would shift the second group to 2.
        for (int i = deleteEventArrayList.size() - 1; i >= 0; i--) {
            DeleteEvent event = deleteEventArrayList.get(i);
            // Type 2 removes the whole date group at event.position, type 1 removes only the
            // listed children, and any other type is ignored.
            if (event.type == 2) {
                //日期分组被删除
                removeItem(event.position);
            } else if (event.type == 1) {
                DateCategory dateCategory = getItem(event.position);
                // Child positions are also removed from the end backwards for the same reason;
                // intValue() selects remove(int index), whereas remove(Integer) would search the
                // list of EnHistory for that Integer object.
                for (int j = event.childPositions.size() - 1; j >= 0; j--) {
                    dateCategory.list.remove(event.childPositions.get(j).intValue());
                }
                // Rebinding the group makes onBindHolder compare the nested adapter's data with
                // the shortened list.
                notifyItemChanged(event.position);
            }
        }
    }


    @Override
    public void onBindHolder(ViewHolder holder, DateCategory dateCategory, int i) {
        RecyclerView recyclerView = holder.obtainView(R.id.content_view);
        TextView month = holder.obtainView(R.id.month);
        TextView day = holder.obtainView(R.id.day);
        month.setText(String.format("%s月", dateCategory.month));
        day.setText(dateCategory.day);
        // Rows are recycled, so the nested RecyclerView may already carry an adapter from an
        // earlier group; it is reused, rebound only when isChangeList reports different contents,
        // and its click listener is attached once, when it is created.
        RecyclerView.Adapter adapter1 = recyclerView.getAdapter();
        if (adapter1 instanceof EnLogHistoryItemAdapter) {
            EnLogHistoryItemAdapter adapter = (EnLogHistoryItemAdapter) adapter1;
            if (isChangeList(adapter.getData(), dateCategory.list)) {
                adapter.bindData(true, dateCategory.list);
            }
            // The flags are pushed on every bind, even when the data is unchanged, so setEdit and
            // selectAll reach recycled rows.
            adapter.setEditAndAllSelect(isEdit, isAllSelect);
        } else {
            EnLogHistoryItemAdapter adapter = new EnLogHistoryItemAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setEditAndAllSelect(isEdit, isAllSelect);
            adapter.bindData(true, dateCategory.list);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
                    if (adapter instanceof EnLogHistoryItemAdapter) {
                        EnLogHistoryItemAdapter enLogHistoryItemAdapter = (EnLogHistoryItemAdapter) adapter;
                        // The item is read from the adapter passed in at click time, so it stays
                        // correct after the nested adapter has been rebound to another group.
                        final EnHistory item = enLogHistoryItemAdapter.getItem(position);
                        if (enLogHistoryItemAdapter.isEdit) {
                            item.isSelect = !item.isSelect;
                            // Notifies with a payload, the RecyclerView form for a partial rebind
                            // of this one item.
                            adapter.notifyItemChanged(position, 1);
                        } else {
                            //直接进入查看日记
                            RetrofitMethods.getInstance()
                                    .getWriteDetailLog(new ProgressSubscriber<EnCommitResult>() {
                                        @Override
                                        public void onNext(EnCommitResult enCommitResult) {
                                            // Launches from the activity that AppManager reports
                                            // as current, since the adapter holds no context of
                                            // its own.
                                            EnCompositionHomeActivity.launch(AppManager.getAppManager().currentActivity(), enCommitResult);
                                        }
                                    }, item.id);
                        }
                    }
                }
            });
        }

    }

    /**
     * Compares by reference, not equals: the same list object gives false, exactly one null gives
     * true, and otherwise any size difference or any position holding a different object gives
     * true. Two distinct lists with the same two EnHistory instances in the same order give false,
     * so no rebind happens.
     */
    public boolean isChangeList(ArrayList<EnHistory> list1, ArrayList<EnHistory> list2) {
        //判断数据是否发生了变化
        if (list1 == list2) {
            return false;
        }
        if (list1 == null) {
            return true;
        }
        if (list2 == null) {
            return true;
        }
        if (list1.size() != list2.size()) {
            return true;
        }
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i) != list2.get(i)) {
                return true;
            }
        }
        return false;
    }
}
