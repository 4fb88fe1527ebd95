/*
 * Binds one date group of dictation results as a grid of thumbnails, each with a caption of
 * correct count out of total. A check mark shows only on selected items while editing. The outer
 * history adapter supplies the flags through setEditAndAllSelect and sends payload 1 on selection
 * changes, and binds carrying a payload update only the check mark.
 */
package com.evbedor.baby.ui.dictation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.lib.utils.Images;

import java.util.List;
import java.util.Locale;

/**
 * 听写历史
 */
public class DictationHistoryItemAdapter extends BaseArrayRecyclerAdapter<PhotoResult> {
    public boolean isEdit;
    public boolean isAllSelect;

    @Override
    public int bindView(int viewType) {
        return R.layout.item_photo_history_item;
    }

    /**
     * Outside edit mode, does nothing when both flags are unchanged, so repeated outer binds cause
     * no redraw. In edit mode, where selections may have changed, and whenever a flag changes,
     * payload 1 refreshes only each item's check mark.
     */
    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        if (!isEdit && this.isEdit == isEdit && this.isAllSelect == isAllSelect) {
            return;
        }

        this.isEdit = isEdit;
        this.isAllSelect = isAllSelect;

        notifyItemRangeChanged(0, getCount(), 1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload means only the selection changed, so the image is not loaded
        // again. An empty payload goes to the base class for a full bind.
        if (payloads.size() > 0) {
            View isChecked = holder.obtainView(R.id.is_checked);
            PhotoResult photoResult = getItem(position);
            if (isEdit && photoResult.isSelect) {
                isChecked.setVisibility(View.VISIBLE);
            } else {
                isChecked.setVisibility(View.GONE);
            }

        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, PhotoResult photoResult, int position) {
        ImageView image = (ImageView) holder.obtainView(R.id.imageView);
        TextView title = (TextView) holder.obtainView(R.id.title);
        View isChecked = holder.obtainView(R.id.is_checked);

        // The appended query asks the image host for a fixed resize of 270 wide by 345 high.
        Images.getInstance().display(photoResult.res_pic + "?x-oss-process=image/resize,m_fixed,h_345,w_270", image);
        title.setText(String.format(Locale.CHINA, "正确%d个/共%d个", photoResult.right_num, photoResult.total_num));

        if (isEdit && photoResult.isSelect) {
            isChecked.setVisibility(View.VISIBLE);
        } else {
            isChecked.setVisibility(View.GONE);
        }
    }
}
