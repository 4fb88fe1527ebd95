/*
 * Shows the photo results of one date group as cells, each with a resized picture, a
 * right-out-of-total caption and a check mark. The parent list adapter pushes its edit and
 * select-all state in through setEditAndAllSelect each time it binds a row. A state change goes
 * out as payload 1, and onBindViewHolder answers it by only toggling the check mark; empty
 * payloads go to the base class's full bind.
 */
package com.evbedor.baby.ui.photo.adapter;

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

public class PhotoHistoryItemAdapter extends BaseArrayRecyclerAdapter<PhotoResult> {

    /**
     * Set only through setEditAndAllSelect; the parent's click listener reads it to choose between
     * toggling a selection and opening the result.
     */
    public boolean isEdit;
    /**
     * Only compared in setEditAndAllSelect; whether a cell shows its check depends on that item's
     * own isSelect.
     */
    public boolean isAllSelect;

    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        // The parent row calls this on every bind. In edit mode every item is refreshed, since
        // selections may have changed; outside it an unchanged state returns early.
        if (!isEdit && isEdit == this.isEdit && this.isAllSelect == isAllSelect) {
            return;
        }

        this.isEdit = isEdit;
        this.isAllSelect = isAllSelect;

        // Payload 1 sends every cell down the light path in onBindViewHolder instead of reloading
        // its image.
        notifyItemRangeChanged(0, getCount(), 1);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty list when a full rebind is needed, so only a non-empty list
        // is taken as a check-mark-only update.
        if (payloads.size() > 0) {
            View check_view = holder.obtainView(R.id.is_checked);

            PhotoResult photoResult = getItem(position);

            if (isEdit && photoResult.isSelect) {
                check_view.setVisibility(View.VISIBLE);
            } else {
                check_view.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_photo_history_item;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, PhotoResult photoResult, int position) {
        ImageView imageView = holder.obtainView(R.id.imageView);
        TextView title = holder.obtainView(R.id.title);
        View check_view = holder.obtainView(R.id.is_checked);

        // Asks for the picture through a fixed 270-wide, 345-high resize query rather than at full
        // size.
        Images.getInstance().display(photoResult.res_pic + "?x-oss-process=image/resize,m_fixed,h_345,w_270", imageView);

        // For right_num 7 and total_num 10 this reads 正确7个/共10个; the fixed locale keeps the format
        // independent of the device language.
        title.setText(String.format(Locale.CHINA, "正确%d个/共%d个", photoResult.right_num, photoResult.total_num));

        // Same rule as the partial path, so full and partial binds show the same check state.
        if (isEdit && photoResult.isSelect) {
            check_view.setVisibility(View.VISIBLE);
        } else {
            check_view.setVisibility(View.GONE);
        }
    }
}
