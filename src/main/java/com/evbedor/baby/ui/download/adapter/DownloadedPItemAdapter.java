/*
 * Shows downloaded picture books as rows with icon, Chinese and English titles, grade, length and
 * size, plus a checkbox that appears only in edit mode. A full bind fills everything in
 * onBindHolder. Changing edit mode notifies every row with a payload, and the payload branch of
 * onBindViewHolder then refreshes only the checkbox state and visibility, so icons and text are
 * not set again.
 */
package com.evbedor.baby.ui.download.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class DownloadedPItemAdapter extends BaseArrayRecyclerAdapter<PictureBookList> {
    /**
     * Read on every bind, full or partial, to show or hide the row checkbox.
     */
    private boolean isEditMode;

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            // A non-null payload makes RecyclerView call the payload overload with a non-empty
            // list, so only the checkboxes are updated. Setting the same value again does nothing.
            notifyItemRangeChanged(0, getItemCount(), "d");
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_downloaded_p_item;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder viewHolder, int position, List<Object> payloads) {
        // An empty list means a full bind, left to the base adapter; any payload is treated as an
        // edit-mode change.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position);
        } else {
            CheckBox select = (CheckBox) viewHolder.obtainView(R.id.checkBox);
            PictureBookList entity = getItem(position);
            // The checked state comes from the item's isCheck, so the checkbox matches the data
            // after the change.
            select.setChecked(entity.isCheck);
            select.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, PictureBookList entity, int position) {
        ImageView catIconView = (ImageView) holder.obtainView(R.id.catIcon);
        TextView catNameView = (TextView) holder.obtainView(R.id.catName);
        TextView enName = (TextView) holder.obtainView(R.id.en_name);
        TextView fileDesc = (TextView) holder.obtainView(R.id.catGrade);
        TextView fileTime = (TextView) holder.obtainView(R.id.fileTime);
        TextView fileSize = (TextView) holder.obtainView(R.id.fileSize);
        Images.getInstance().display(entity.icon, catIconView);
        catNameView.setText(entity.titleCn);
        enName.setText(entity.titleEn);
        fileDesc.setText(entity.grade_msg);
        fileTime.setText(TimeUtils.getFormatRecordM(entity.length));
        fileSize.setText(entity.totalByteStr);
        CheckBox select = (CheckBox) holder.obtainView(R.id.checkBox);
        select.setChecked(entity.isCheck);
        select.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }
}
