/*
 * Binds rank entries to item_keshi_rank rows, showing a rank number, avatar, user name and one
 * metric. The metric is chosen by the title type given at construction: total days, continuous
 * days, a daily time or a maximum time. Day counts go through SpannableUtils with white and a 20dp
 * size; times go through TimeUtils.getFormatHMKeshi.
 */
package com.evbedor.baby.ui.keshi.rank;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.keshi.KeShiRankActivity;
import com.evbedor.baby.ui.keshi.rank.entity.KeshiRankEntity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

public class KeshiRankAdapter extends BaseArrayRecyclerAdapter<KeshiRankEntity> {

    private KeShiRankActivity.TitleType titleType;
    /**
     * 20dp converted to pixels once, here, rather than on every bind.
     */
    private final int dp20;

    public KeshiRankAdapter(KeShiRankActivity.TitleType titleType) {
        super();
        this.titleType = titleType;
        dp20 = DensityUtil.dip2px(BaseApplication.getInstance(), 20);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, KeshiRankEntity keshiRankEntity, int position) {
        TextView en_position = holder.obtainView(R.id.position);
        ImageView user_icon = holder.obtainView(R.id.user_icon);
        TextView user_name = holder.obtainView(R.id.user_name);
        TextView day_count = holder.obtainView(R.id.day_count);
        TextView total_time = holder.obtainView(R.id.total_time);

        // Adapter index 0 shows rank 4, index 1 shows rank 5, and so on.
        en_position.setText(String.valueOf(position + 4));
        user_name.setText(keshiRankEntity.userName);
        Images.getInstance().displayHeader(keshiRankEntity.icon, user_icon);
        // titleType is not reassigned in this class, so every row of one adapter takes the same
        // branch and rows stay consistent when views are recycled.
        switch (titleType) {
            case type1:
                // A totalDay of 12, for example, becomes the text "12天", with the number styled by
                // setNumberColorBold.
                day_count.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, keshiRankEntity.totalDay + "天"));
                total_time.setVisibility(View.GONE);
                break;
            case type2:
                day_count.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, keshiRankEntity.continueDay + "天"));
                total_time.setVisibility(View.GONE);
                break;
            case type3:
                day_count.setVisibility(View.GONE);
                total_time.setVisibility(View.VISIBLE);
                total_time.setText(TimeUtils.getFormatHMKeshi(keshiRankEntity.dayTime));
                break;
            case type4:
                day_count.setVisibility(View.GONE);
                total_time.setVisibility(View.VISIBLE);
                total_time.setText(TimeUtils.getFormatHMKeshi(keshiRankEntity.maxTime));
                break;
        }
    }

    @Override
    public int bindView(int viewtype) {
        // Every row uses the same layout whatever the view type.
        return R.layout.item_keshi_rank;
    }
}
