/*
 * Binds leaderboard rows from UserEntity: name, time used, score and an avatar loaded through
 * Universal Image Loader with the application's user options. The first three positions show a
 * medal image; all later positions show their rank as a number.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;

public class EnTestRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {

    /**
     * Medal images for ranks 1 to 3, indexed by adapter position 0 to 2.
     */
    private static int[] res = {R.drawable.ic_picbook_rank_1, R.drawable.ic_picbook_rank_2, R.drawable.ic_picbook_rank_3};

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity item, int position) {
        TextView tvRank = holder.obtainView(R.id.user_rank);
        ImageView ivRank = holder.obtainView(R.id.user_rank_pic);
        TextView tvUserName = holder.obtainView(R.id.user_name);
        TextView tvTime = holder.obtainView(R.id.use_time);
        ImageView ivPic = holder.obtainView(R.id.user_pic);
        TextView tvPoint = holder.obtainView(R.id.user_point);
        tvUserName.setText(item.userName);
        tvTime.setText(MessageFormat.format("耗时：{0}", item.usedTime));
        tvPoint.setText(MessageFormat.format("{0}分", item.point));
        ImageLoader.getInstance().displayImage(item.icon, ivPic, BaseApplication.getUserOptions());
        // For example, position 3 shows the text "4". Both rank views have their visibility set on
        // every bind because holders are recycled between medal rows and numbered rows.
        if (position > 2) {
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(String.valueOf(position + 1));
        } else {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            // In this branch position is 0, 1 or 2, which is exactly the range of res.
            if (position>= 0) {
                ivRank.setImageResource(res[position]);
            }
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_rank_cycle;
    }
}
