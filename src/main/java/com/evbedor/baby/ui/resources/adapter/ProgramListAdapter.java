/*
 * Lists program items with thumbnail, title, update time, hits, length and size, hiding each text
 * field that is empty or "0". An edit-mode flag controls the selection check boxes. Switching it
 * notifies every row with a payload, and onBindViewHolder then refreshes only the offline icon and
 * check box through updatePart, without reloading images. A full bind also ends in updatePart, so
 * both paths show the same state.
 */
package com.evbedor.baby.ui.resources.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.lib.utils.Images;

import java.util.List;

public class ProgramListAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * An unchanged value returns early; any change rebinds every row with the payload "d", which
     * takes the partial path.
     */
    public void setEditMode(boolean editMode) {
        if (isEditMode == editMode) return;
        isEditMode = editMode;
        notifyItemRangeChanged(0, getCount(), "d");
    }

    /**
     * Starts false; updatePart reads it to decide whether check boxes appear.
     */
    private boolean isEditMode = false;

    public ProgramListAdapter() {
        super(2);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind through the base class; any non-empty payload,
        // whatever it holds, runs only updatePart.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            updatePart(holder, getItem(position));
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_program_detail;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem item, int position) {
        TextView time = holder.obtainView(R.id.time);
        TextView clickNum = holder.obtainView(R.id.click_num);
        TextView tokinaga = holder.obtainView(R.id.tokinaga);
        TextView size = holder.obtainView(R.id.size);

        ImageView image = holder.obtainView(R.id.image);
        TextView title = holder.obtainView(R.id.title);
        // With no thumbnail URL the image view is hidden rather than left blank.
        if (TextUtils.isEmpty(item.thumb)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Images.getInstance().display(item.thumb, image);
        }
        title.setText(item.title);
        time.setText(item.updatetime);
        // hits, mp3len and mp3size are strings; empty or the literal "0" hides the field.
        if (TextUtils.isEmpty(item.hits) || "0".equals(item.hits)) {
            clickNum.setVisibility(View.GONE);
        } else {
            clickNum.setText(item.hits);
            clickNum.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.mp3len) || "0".equals(item.mp3len)) {
            tokinaga.setVisibility(View.GONE);
        } else {
            tokinaga.setText(item.mp3len);
            tokinaga.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.mp3size) || "0".equals(item.mp3size)) {
            size.setVisibility(View.GONE);
        } else {
            // For example, an mp3size of "3.5" shows as "3.5M".
            size.setText(String.format("%sM", item.mp3size));
            size.setVisibility(View.VISIBLE);
        }
        updatePart(holder, item);
    }

    /**
     * App status 6 takes precedence and shows the downloaded icon; otherwise
     * ArticleManager.isCached picks the cached icon; otherwise no icon.
     */
    private void updatePart(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem item) {
        ImageView offlineIcon = holder.obtainView(R.id.isOffline);
        CheckBox checkBox = holder.obtainView(R.id.checkBox);
        if (item.getAppStatus() == 6) {
            offlineIcon.setImageResource(R.drawable.downloaded);
            offlineIcon.setVisibility(View.VISIBLE);
        } else if (ArticleManager.isCached(item.id)) {
            offlineIcon.setImageResource(R.drawable.cached);
            offlineIcon.setVisibility(View.VISIBLE);
        } else {
            offlineIcon.setVisibility(View.GONE);
        }
        // The checked state is written even while the box is hidden, so it is already right when
        // edit mode turns on.
        checkBox.setChecked(item.isCheck);
        // Items with status 6 never show a check box, even in edit mode, so they cannot be
        // selected.
        if (isEditMode && item.getAppStatus() != 6) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
