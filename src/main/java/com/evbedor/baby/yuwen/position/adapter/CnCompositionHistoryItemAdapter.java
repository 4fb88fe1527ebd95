/*
 * Binds one row per composition log entry in a day group: its first image, title, grade label,
 * text and display time, plus a check mark that shows only for selected entries in edit mode. The
 * parent list adapter pushes isEdit and isAllSelect through setEditAndAllSelect, which refreshes
 * every row with payload 1. onBindViewHolder sends any payload to a light path that only updates
 * the check mark. A bind without a payload goes through the base class to onBindHolder, which
 * redraws the full row.
 */
package com.evbedor.baby.yuwen.position.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.yuwen.position.entity.CnCompositionLogEntity;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class CnCompositionHistoryItemAdapter extends BaseArrayRecyclerAdapter<CnCompositionLogEntity> {

    /**
     * When true, the is_checked view follows each entry's isSelect flag; when false, both bind
     * paths hide it.
     */
    public boolean isEdit;
    /**
     * Mirrors the parent's select-all flag, but neither bind path reads it, so the selection shown
     * comes only from each entry's isSelect.
     */
    public boolean isAllSelect;

    /**
     * Notifies when a flag changes, and always in edit mode, where row selections may have changed.
     * Payload 1 sends every row through the partial
     * bind below, so images are not reloaded.
     */
    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        // For example, calling with (false, false) again outside edit mode does nothing, while
        // calling with (true, false) again still refreshes, because selections may have been
        // written straight onto the entries.
        if (isEdit != this.isEdit || this.isAllSelect != isAllSelect || isEdit) {
            this.isEdit = isEdit;
            this.isAllSelect = isAllSelect;
            notifyItemRangeChanged(0, getCount(), 1);
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload list, such as the 1 sent by setEditAndAllSelect or by the item click
        // handler, takes the check-mark-only path and leaves the image, title and date untouched.
        if (payloads.size() > 0) {
            View isChecked = holder.obtainView(R.id.is_checked);
            CnCompositionLogEntity item = getItem(position);
            if (isEdit) {
                if (item.isSelect) {
                    isChecked.setVisibility(View.VISIBLE);
                } else {
                    isChecked.setVisibility(View.GONE);
                }
            } else {
                isChecked.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CnCompositionLogEntity photoResult, int position) {
        ImageView imageView = holder.obtainView(R.id.imageView);
        View isChecked = holder.obtainView(R.id.is_checked);
        TextView titleView = holder.obtainView(R.id.tv_title);
        TextView feeView = holder.obtainView(R.id.tv_grade);
        TextView typeView = holder.obtainView(R.id.tv_content);
        TextView dateView = holder.obtainView(R.id.tv_date);

        // imgs holds references separated by '|', which is bracketed because it is a regex
        // operator; only the first part is shown, e.g. "a.jpg|b.jpg" shows a.jpg.
        Images.getInstance().display(photoResult.imgs.split("[|]")[0], imageView);
        //标题
        titleView.setText(photoResult.title);

        // When grade_name is null or empty, the numeric grade is shown with 年级 appended, e.g.
        // grade 3 gives 3年级.
        if (!TextUtils.isEmpty(photoResult.grade_name)) {
            feeView.setText(photoResult.grade_name);
        } else {
            feeView.setText(String.format("%s年级", photoResult.grade));
        }


        typeView.setText(photoResult.texts);
        //日期
        String dis = TimeUtils.getDisplayTime(photoResult.dateline * 1000L);
        // dis is built from dateline times 1000L, so the product is computed as a long and a
        // seconds value near 1,700,000,000 does not overflow int when scaled to milliseconds.
        dateView.setText(dis);

        // Uses the same check-mark rule as the payload path, so full and partial binds agree.
        if (isEdit) {
            if (photoResult.isSelect) {
                isChecked.setVisibility(View.VISIBLE);
            } else {
                isChecked.setVisibility(View.GONE);
            }
        } else {
            isChecked.setVisibility(View.GONE);
        }

    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_cn_composition_history_item;
    }


}
