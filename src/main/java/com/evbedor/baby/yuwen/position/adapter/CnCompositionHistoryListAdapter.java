/*
 * Shows composition history grouped by date. Each group row shows its month and day and hosts a
 * nested RecyclerView, whose CnCompositionHistoryItemAdapter lists that date's entries. The edit
 * and select-all flags live here and are pushed down to the nested adapter whenever a group row
 * binds, so setEdit and selectAll only need to refresh this outer list. Tapping an entry toggles
 * its isSelect in edit mode and otherwise opens CnCompositionCheckResultActivity with its id.
 * deleteList removes whole groups or single entries, as described by DeleteEvent records.
 */
package com.evbedor.baby.yuwen.position.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.composition.entity.DeleteEvent;
import com.evbedor.baby.yuwen.position.CnCompositionCheckResultActivity;
import com.evbedor.baby.yuwen.position.entity.CnCompositionDateCategory;
import com.evbedor.baby.yuwen.position.entity.CnCompositionLogEntity;

import java.util.ArrayList;

public class CnCompositionHistoryListAdapter extends BaseArrayRecyclerAdapter<CnCompositionDateCategory> {
    public boolean isEdit;
    public boolean isAllSelect;

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Writes isSelect on every entry of every group, then refreshes. Each group rebind passes the
     * flags to its nested adapter, and that adapter's edit-mode refresh shows the new selections.
     */
    public void selectAll(boolean allSelect) {
        for (CnCompositionDateCategory cnCompositionDateCategory : getData()) {
            for (CnCompositionLogEntity photoResult : cnCompositionDateCategory.list) {
                photoResult.isSelect = allSelect;
            }
        }
        isAllSelect = allSelect;
        notifyDataSetChanged();
    }

    /**
     * Events are handled from last to first, and the children inside an event also from last to
     * first, so indexes still waiting to be used are not shifted by earlier removals; this assumes
     * positions are listed in ascending order. Type 2 drops the whole group, type 1 removes the
     * listed children and rebinds the group row, and any other type is ignored.
     */
    public void deleteList(ArrayList<DeleteEvent> deleteEvents) {
        if (deleteEvents == null || deleteEvents.size() == 0) {
            return;
        }

        for (int i = deleteEvents.size() - 1; i >= 0; i--) {
            DeleteEvent deleteEvent = deleteEvents.get(i);
            if (deleteEvent.type == 2) {
                removeItem(deleteEvent.position);
            } else if (deleteEvent.type == 1) {
                CnCompositionDateCategory cnCompositionDateCategory = getItem(deleteEvent.position);
                ArrayList<CnCompositionLogEntity> photoResults = cnCompositionDateCategory.list;
                for (int j = deleteEvent.childPositions.size() - 1; j >= 0; j--) {
                    Integer childPosition = deleteEvent.childPositions.get(j);
                    // intValue() selects remove(int index); passing the Integer itself would call
                    // remove(Object) and search for an equal element instead.
                    photoResults.remove(childPosition.intValue());
                }
                // Asks for the group row to be rebound through onBindHolder so the nested list
                // reflects the removals.
                notifyItemChanged(deleteEvent.position);
            }
        }
    }

    public CnCompositionHistoryListAdapter() {
        super(2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CnCompositionDateCategory photoResults, int position) {
        RecyclerView contentView = holder.obtainView(R.id.content_view);
        TextView month = holder.obtainView(R.id.month);
        TextView day = holder.obtainView(R.id.day);

        month.setText(String.format("%s月", photoResults.month));
        day.setText(photoResults.day);

        // A recycled row already carries a nested adapter, which is reused and rebound only when
        // its entries differ; a fresh row gets a new adapter with the click listener attached
        // once.
        RecyclerView.Adapter adapter = contentView.getAdapter();
        if (adapter instanceof CnCompositionHistoryItemAdapter) {
            CnCompositionHistoryItemAdapter adapter1 = (CnCompositionHistoryItemAdapter) adapter;
            if (isChangeList(adapter1.getData(), photoResults.list)) {
                adapter1.bindData(true, photoResults.list);
            }
            adapter1.setEditAndAllSelect(isEdit, isAllSelect);
        } else {
            CnCompositionHistoryItemAdapter adapter1 = new CnCompositionHistoryItemAdapter();
            contentView.setAdapter(adapter1);
            // The flags are set before the data is bound, so the first full bind of each entry
            // already knows whether it is in edit mode.
            adapter1.setEditAndAllSelect(isEdit, isAllSelect);
            adapter1.bindData(true, photoResults.list);
            adapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                    // The activity is looked up when the tap happens rather than kept from when
                    // the row was created.
                    Activity activity = AppManager.getAppManager().currentActivity();
                    if (adapter instanceof CnCompositionHistoryItemAdapter) {
                        CnCompositionHistoryItemAdapter adapter1 = (CnCompositionHistoryItemAdapter) adapter;
                        CnCompositionLogEntity photoResult = adapter1.getItem(position);
                        if (adapter1.isEdit) {
                            photoResult.isSelect = !photoResult.isSelect;
                            // Payload 1 takes the nested adapter's check-mark-only path, so
                            // toggling does not reload the image.
                            adapter.notifyItemChanged(position, 1);
                        } else {
                            CnCompositionCheckResultActivity.launch(activity, photoResult.id);
                        }
                    }
                }
            });
        }
    }

    /**
     * Compares by identity, not equals. It returns true when exactly one list is null, the sizes
     * differ, or any position holds a different object. Two lists holding the same three entry
     * objects in the same order report no change, so the nested adapter is not rebound.
     */
    public boolean isChangeList(ArrayList<CnCompositionLogEntity> photoResults1, ArrayList<CnCompositionLogEntity> photoResults2) {
        if (photoResults1 == photoResults2) {
            return false;
        }
        if (photoResults1 == null) {
            return true;
        }
        if (photoResults2 == null) {
            return true;
        }
        if (photoResults1.size() != photoResults2.size()) {
            return true;
        }
        for (int i = 0; i < photoResults1.size(); i++) {
            CnCompositionLogEntity cnCompositionLogEntity1 = photoResults1.get(i);
            CnCompositionLogEntity cnCompositionLogEntity2 = photoResults2.get(i);
            if (cnCompositionLogEntity1 != cnCompositionLogEntity2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_en_photo_history_list;
    }


}
