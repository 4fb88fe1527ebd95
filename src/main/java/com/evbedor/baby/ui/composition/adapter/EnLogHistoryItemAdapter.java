/*
 * Shows the photo history list, each row holding a resized thumbnail, two titles, flower icons for
 * the score and a check mark. Edit state lives in the adapter. Changing it through
 * setEditAndAllSelect sends a payload refresh to every row, and rows updated that way only toggle
 * the check mark instead of rebinding fully. The mark shows only in edit mode on items whose
 * isSelect flag is set.
 */
package com.evbedor.baby.ui.composition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.composition.entity.EnHistory;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class EnLogHistoryItemAdapter extends BaseArrayRecyclerAdapter<EnHistory> {
    /**
     * Read on every bind; when true, selected items show the check mark.
     */
    public boolean isEdit;
    public boolean isAllSelect;

    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        // Outside edit mode, returns early when nothing changed, avoiding a refresh of every row.
        // In edit mode it always refreshes, since selections may have changed.
        if (!isEdit && isEdit == this.isEdit && this.isAllSelect == isAllSelect)
            return;
        this.isEdit = isEdit;
        this.isAllSelect = isAllSelect;
        // The payload 1 sends each row down the partial path in onBindViewHolder.
        notifyItemRangeChanged(0, getCount(), 1);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Any payload means only the check mark may have changed, so images and text are not
        // reloaded.
        if (payloads.size() > 0) {
            View isChecked = holder.obtainView(R.id.is_checked);
            EnHistory itemData = getItem(position);
            if (isEdit && itemData.isSelect) {
                isChecked.setVisibility(View.VISIBLE);
            } else {
                isChecked.setVisibility(View.GONE);
            }
        } else
            super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, EnHistory dataBean, int position) {

        ImageView imageView = (ImageView) holder.obtainView(R.id.imageView);
        View isSelect = holder.obtainView(R.id.is_checked);
        TextView titleTv = (TextView) holder.obtainView(R.id.title);
        TextView titleEnTv = (TextView) holder.obtainView(R.id.title_en);

        AppCompatImageView ivFlower1 = (AppCompatImageView) holder.obtainView(R.id.iv_flower1);
        AppCompatImageView ivFlower2 = (AppCompatImageView) holder.obtainView(R.id.iv_flower2);
        AppCompatImageView ivFlower3 = (AppCompatImageView) holder.obtainView(R.id.iv_flower3);
        // Appends an image-processing query asking for a fixed 270 by 345 resize, so the list
        // loads a small image instead of the full upload.
        Images.getInstance().display(dataBean.resPic + "?x-oss-process=image/resize,m_fixed,h_345,w_270", imageView);


        titleTv.setText(dataBean.writeTitle);
        titleEnTv.setText(dataBean.unitTitle);
        // Uses the same rule as the payload path, so both bind routes agree.
        if (isEdit && dataBean.isSelect) {
            isSelect.setVisibility(View.VISIBLE);
        } else {
            isSelect.setVisibility(View.GONE);
        }
        // FlowerUtils maps the point value onto the three flower icons.
        FlowerUtils.setFlower(dataBean.point, ivFlower1, ivFlower2, ivFlower3);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_en_photo_history_item;
    }
}
