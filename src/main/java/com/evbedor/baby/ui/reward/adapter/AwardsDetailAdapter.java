/*
 * Fills each award-history row from an AwardDetailEntity: title, description, signed score,
 * formatted time, and an icon loaded by URL into the row's image view. Every row uses the same
 * layout whatever its view type.
 */
package com.evbedor.baby.ui.reward.adapter;

import android.widget.ImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.reward.entity.AwardDetailEntity;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;

public class AwardsDetailAdapter extends BaseArrayRecyclerAdapter<AwardDetailEntity> {

    public AwardsDetailAdapter() {
        super(2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, AwardDetailEntity data, int position) {
        ImageView ivIcon = holder.obtainView(R.id.icon);
        holder.setText(R.id.tv_title, data.typeName);
        holder.setText(R.id.tv_content, data.des);
        // Negative amounts already carry a minus sign, while zero and positives get an explicit
        // plus. For example, -5 shows "-5", 0 shows "+0" and 12 shows "+12".
        holder.setText(R.id.tv_score, data.num < 0 ? data.num + "" : "+" + data.num);
        holder.setText(R.id.tv_time, TimeUtils.getFormatTime((long) data.dateline));
        Images.getInstance().display(data.type_icon, ivIcon);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_award_list_detail;
    }
}
