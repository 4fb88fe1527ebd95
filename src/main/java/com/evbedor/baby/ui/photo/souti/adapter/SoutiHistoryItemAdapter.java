/*
 * Shows the history photos of one date group, each with a check mark that appears only in edit
 * mode when that entry is selected. Flag changes and selection toggles refresh with payload 1,
 * which the three-argument onBindViewHolder handles by updating just the check mark; a bind with
 * no payload falls back to the base class, whose onBindHolder also loads the image.
 */
package com.evbedor.baby.ui.photo.souti.adapter;

import android.view.View;
import android.widget.ImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.photo.souti.entity.SoutiLogEntity;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class SoutiHistoryItemAdapter extends BaseArrayRecyclerAdapter<SoutiLogEntity> {

    public boolean isEdit;
    /**
     * Stored by setEditAndAllSelect; binding reads only isEdit and each entry's isSelect.
     */
    public boolean isAllSelect;

    /**
     * Refreshes when a flag changes, and always in edit mode, where selections may have changed.
     * Payload 1 leads to the partial bind below, which updates the check mark without reloading
     * images.
     */
    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        if (isEdit != this.isEdit || this.isAllSelect != isAllSelect || isEdit) {
            this.isEdit = isEdit;
            this.isAllSelect = isAllSelect;
            notifyItemRangeChanged(0, getCount(), 1);
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Any payload at all takes the light path, which leaves the image untouched.
        if (payloads.size() > 0) {
            View view = holder.obtainView(R.id.is_checked);
            SoutiLogEntity article = getItem(position);
            if (isEdit && article.isSelect) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            // With no payload the base adapter does the full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_math_souti_history_item;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SoutiLogEntity photoResult, int position) {
        ImageView itemView = holder.obtainView(R.id.imageView);
        View checkedView = holder.obtainView(R.id.is_checked);
        Images.getInstance().display(photoResult.res_pic, itemView);

        // Selection is shown only in edit mode, so leaving edit hides marks while keeping each
        // entry's isSelect.
        if (isEdit && photoResult.isSelect) {
            checkedView.setVisibility(View.VISIBLE);
        } else {
            checkedView.setVisibility(View.GONE);
        }
    }
}
