/*
 * Lists downloaded resource items by title and update time, each with a checkbox that is shown
 * only in edit mode. Switching edit mode notifies every row with a payload, which sends the rows
 * to the partial bind; that bind sets only the checkbox state and visibility. A bind without a
 * payload also fills the title and time.
 */
package com.evbedor.baby.ui.download.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;

import java.util.List;

public class DownloadedRItemAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {
    private boolean isEditMode;

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Rows are notified only on a real change, and the payload keeps the titles and times from
     * being bound again.
     */
    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            notifyItemRangeChanged(0, getItemCount(), "d");
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_downloaded_r_item;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder viewHolder, int position, List<Object> payloads) {
        // An empty list means a full bind through the base adapter; any payload only updates the
        // checkbox.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position);
        } else {
            CheckBox select = (CheckBox) viewHolder.obtainView(R.id.checkBox);
            ProgramDetailItem entity = getItem(position);
            select.setChecked(entity.isCheck);
            select.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem pictureBookList, int position) {
        TextView name = (TextView) holder.obtainView(R.id.title);
        TextView time = (TextView) holder.obtainView(R.id.time);

        name.setText(pictureBookList.title);
        // updatetime is shown as stored, with no formatting here.
        time.setText(pictureBookList.updatetime);
        CheckBox select = (CheckBox) holder.obtainView(R.id.checkBox);
        // The checkbox mirrors isCheck, but no change listener is set in this adapter.
        select.setChecked(pictureBookList.isCheck);
        select.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }
}
