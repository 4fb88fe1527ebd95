/*
 * Fills a dictation ranking in list order, so each row's rank is its position plus one. A row
 * shows the user's name, formatted active time, score and avatar, and tapping the avatar opens
 * that user's zone. The first three rows show a medal image in place of the rank number.
 */
package com.evbedor.baby.ui.dictation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class DictationRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
    /**
     * Medal drawables indexed by positions 0 to 2; only those positions read from this array.
     */
    private int[] resIcon = new int[]{R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};
    private final Context context;

    public DictationRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_dictation_rank;
    }

    @Override
    public void onBindHolder(ViewHolder holder, UserEntity userEntity, int position) {
        ImageView ivItemRanking = (ImageView) holder.obtainView(R.id.iv_item_ranking);
        TextView tvItemRanking = (TextView) holder.obtainView(R.id.tv_item_ranking);

        RoundedImageView ivUserPhoto = null;
        TextView tv_item_name = null;
        TextView tvItemActiveTime = null;
        TextView tvItemScore = null;
        ivUserPhoto = (RoundedImageView) holder.obtainView(R.id.iv_item_user_photo);
        tv_item_name = (TextView) holder.obtainView(R.id.tv_item_name);
        tvItemActiveTime = (TextView) holder.obtainView(R.id.tv_item_active_time);
        tvItemScore = (TextView) holder.obtainView(R.id.tv_item_score);
        // Set even when it ends up hidden, so the number is already right if the row is recycled
        // to position 3 or later.
        tvItemRanking.setText(position + 1 + "");
        tv_item_name.setText(userEntity.userName);
        // dateline is a decimal string parsed to a long before TimeUtils formats it. A null or
        // non-numeric value makes parseLong throw.
        tvItemActiveTime.setText(TimeUtils.getFormatTime(Long.parseLong(userEntity.dateline)));
        tvItemScore.setText(userEntity.point + "分");
        // Each branch sets both visibilities because a recycled row may arrive from the other
        // case.
        if (position == 0) {
            ivItemRanking.setVisibility(View.VISIBLE);
            tvItemRanking.setVisibility(View.GONE);
            ivItemRanking.setImageResource(resIcon[position]);
        } else if (position == 1) {
            ivItemRanking.setVisibility(View.VISIBLE);
            tvItemRanking.setVisibility(View.GONE);
            ivItemRanking.setImageResource(resIcon[position]);
        } else if (position == 2) {
            ivItemRanking.setVisibility(View.VISIBLE);
            tvItemRanking.setVisibility(View.GONE);
            ivItemRanking.setImageResource(resIcon[position]);
        } else {
            ivItemRanking.setVisibility(View.GONE);
            tvItemRanking.setVisibility(View.VISIBLE);
        }

        Images.getInstance().displayHeader(userEntity.icon, ivUserPhoto);
        // The lambda captures this row's userEntity, and every rebind installs a new listener for
        // the user now shown.
        ivUserPhoto.setOnClickListener(v -> UserZoneActivity.Companion.launch(context,userEntity));
    }
}
