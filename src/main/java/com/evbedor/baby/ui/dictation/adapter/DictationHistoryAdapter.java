/*
 * Shows dictation history as date groups, each row holding a fixed three-column grid driven by a
 * nested DictationHistoryItemAdapter. The edit and select-all flags live here and are pushed into
 * each nested adapter on bind. Selection itself is stored on the PhotoResult objects, which both
 * adapters share. A tap on a grid item either toggles its selection or opens the result screen,
 * and deleteList removes whole groups or items inside a group.
 */
package com.evbedor.baby.ui.dictation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.dictation.WordDictationResultActivity;
import com.evbedor.baby.ui.photo.entity.DateCategory;
import com.evbedor.baby.ui.photo.entity.DeleteEvent;
import com.evbedor.baby.ui.photo.entity.PhotoResult;

import java.util.ArrayList;
import java.util.List;

public class DictationHistoryAdapter extends BaseArrayRecyclerAdapter<DateCategory> {
    private Context context;
    public boolean isEdit;
    public boolean isAllSelect;

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Marks each item in each group, so the state survives rebinding. The full refresh then pushes
     * isAllSelect into every visible grid.
     */
    public void selectAll(boolean isAll) {
        List<DateCategory> data = getData();
        for (DateCategory dateCategory : data) {
            for (PhotoResult photo : dateCategory.list) {
                photo.isSelect = isAll;
            }
        }

        isAllSelect = isAll;
        notifyDataSetChanged();
    }

    public void deleteList(ArrayList<DeleteEvent> deleteEvents) {
        if (deleteEvents == null || deleteEvents.size() == 0) {
            return;
        }

        // Events are applied from last to first. When they are listed in ascending position order,
        // removing a later group then leaves the positions of earlier events valid. Type 2 drops a
        // whole group, type 1 drops items inside one group, and other types are ignored.
        for (int j = deleteEvents.size() - 1; j >= 0; j--) {
            DeleteEvent d = deleteEvents.get(j);
            if (d.type == 2) {
                removeItem(d.position);
            } else if (d.type == 1) {
                DateCategory dateCategory = getItem(d.position);
                // Items are removed from the last recorded index down for the same reason.
                // intValue() selects remove(int index) instead of remove(Object).
                for (int i = d.childPositions.size() - 1; i >= 0; i--) {
                    dateCategory.list.remove(d.childPositions.get(i).intValue());
                }

                notifyItemChanged(d.position);
            }
        }
    }

    public DictationHistoryAdapter(Context context) {
        super(2);
        this.context = context;

    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_photo_history_list;
    }

    @Override
    public void onBindHolder(ViewHolder holder, DateCategory dateCategory, int position) {
        RecyclerView rvContent = (RecyclerView) holder.obtainView(R.id.content_view);
        // Scrolling is off in both directions so the grid does not scroll on its own inside the
        // outer list. A new manager is set on every bind, recycled rows included.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvContent.setLayoutManager(gridLayoutManager);
        TextView month = (TextView) holder.obtainView(R.id.month);
        TextView day = (TextView) holder.obtainView(R.id.day);
        month.setText(String.format("%s月", dateCategory.month));
        day.setText(dateCategory.day);

        RecyclerView.Adapter adapter = rvContent.getAdapter();
        // A recycled row already owns a nested adapter. Its data is replaced only when
        // isChangeList reports a different list, which avoids reloading all thumbnails, but the
        // flags are synced on every bind.
        if (adapter instanceof DictationHistoryItemAdapter) {
            DictationHistoryItemAdapter itemAdapter = (DictationHistoryItemAdapter) adapter;
            if (isChangeList(itemAdapter.getData(), dateCategory.list)) {
                itemAdapter.bindData(true, dateCategory.list);
            }

            itemAdapter.setEditAndAllSelect(isEdit, isAllSelect);
        } else {
            // First bind of this row. The flags are set before the data so the first item binds
            // already use the current edit state.
            DictationHistoryItemAdapter itemAdapter = new DictationHistoryItemAdapter();
            rvContent.setAdapter(itemAdapter);
            itemAdapter.setEditAndAllSelect(isEdit, isAllSelect);
            itemAdapter.bindData(true, dateCategory.list);

            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, int position) {
                    Activity activity = AppManager.getAppManager().currentActivity();
                    if (adapter instanceof DictationHistoryItemAdapter) {
                        DictationHistoryItemAdapter itemAdapter = (DictationHistoryItemAdapter) adapter;

                        PhotoResult photoResult = itemAdapter.getItem(position);
                        // In edit mode a tap only flips the selection and sends payload 1, which
                        // the nested adapter treats as a check-mark-only update. Otherwise the
                        // result id opens the result screen from the current activity.
                        if (itemAdapter.isEdit) {
                            photoResult.isSelect = !photoResult.isSelect;
                            adapter.notifyItemChanged(position, 1);
                        } else {
                            WordDictationResultActivity.launch(activity,photoResult.id);
                        }
                    }
                }
            });
        }
    }

    /**
     * Compares by reference, not by content. For example, [a, b] against a new list holding the
     * same a and b returns false, while [a, b] against [b, a] or [a] returns true. A null on only
     * one side also returns true.
     */
    public boolean isChangeList(ArrayList<PhotoResult> dataList, ArrayList<PhotoResult> bindList) {
        if (dataList == bindList) {
            return false;
        }

        if (dataList == null) {
            return true;
        }

        if (bindList == null) {
            return true;
        }

        if (dataList.size() != bindList.size()) {
            return true;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) != bindList.get(i)) {
                return true;
            }
        }

        return false;
    }
}
