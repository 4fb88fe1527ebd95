/*
 * Fills each unit card on the oral-course home list with its thumbnail, title, subtitle,
 * participant count and a lock icon. The lock comes from isLocked, which is public, so the same
 * per-position check is available outside the bind.
 */
package com.evbedor.baby.ui.oral2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

/**
 * 口语课程首页adapter
 */
public class OralHomeAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {

    @Override
    public void onBindHolder(@NonNull BaseRecyclerAdapter.ViewHolder viewHolder, UnitEntity model, int position) {
        ImageView imageView = viewHolder.obtainView(R.id.image_view);
        TextView title = viewHolder.obtainView(R.id.title);
        TextView desc = viewHolder.obtainView(R.id.desc);
        TextView peopleCount = viewHolder.obtainView(R.id.people_count);

        Images.getInstance().display(model.unitThumb,imageView);
        title.setText(model.title);
        desc.setText(model.subhead);
        // MessageFormat inserts unitPeople into the 人参与 participant label.
        peopleCount.setText(MessageFormat.format("{0}人参与",model.unitPeople));
        View lockView = viewHolder.obtainView(R.id.img_lock);
        if (isLocked(position)) {
            lockView.setVisibility(View.VISIBLE);
        } else {
            lockView.setVisibility(View.GONE);
        }
    }

    /** Every unit but the first needs a membership. */
    public boolean isLocked(int position) {
        // When isMembership(1) is false, position 0 stays open and position 2 is locked. When it
        // is true, no position is locked.
        return !MembershipManager.getInstance().isMembership(1) && position > 0;
    }

    @Override
    public int bindView(int viwType) {
        return R.layout.item_oral_home_unit;
    }

}
