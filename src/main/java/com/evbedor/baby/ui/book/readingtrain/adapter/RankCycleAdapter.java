/*
 * Binds one leaderboard row per user: name, time used, score and avatar. The rank shows as a medal
 * image for the first three rows and as a number below them. Tapping the avatar opens that user's
 * zone screen with the row's entity.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

public class RankCycleAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
    private final Context context;
    /**
     * Medal drawables indexed by positions 0 to 2, shared by all instances.
     */
    private static int[] res = new int[]{R.drawable.ic_picbook_rank_1, R.drawable.ic_picbook_rank_2, R.drawable.ic_picbook_rank_3};

    public RankCycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindHolder(ViewHolder holder, UserEntity entity, int layoutPosition) {
        TextView rankTxt = holder.obtainView(R.id.user_rank);
        ImageView rankImg = holder.obtainView(R.id.user_rank_pic);
        TextView nameTxt = holder.obtainView(R.id.user_name);
        TextView timeTxt = holder.obtainView(R.id.use_time);
        ImageView headerImg = holder.obtainView(R.id.user_pic);
        TextView scoreTxt = holder.obtainView(R.id.user_point);

        nameTxt.setText(entity.userName);
        timeTxt.setText(MessageFormat.format("耗时：{0}", entity.usedTime));
        scoreTxt.setText(MessageFormat.format("{0}分", entity.point));
        Images.getInstance().displayHeader(entity.icon, headerImg);
        // Position 3 and later show a number one greater than the position, so the fourth row
        // reads 4; rows 0 to 2 take their image from res instead.
        if (layoutPosition > 2) {
            rankTxt.setVisibility(View.VISIBLE);
            rankImg.setVisibility(View.GONE);
            rankTxt.setText(String.valueOf(layoutPosition + 1));
        } else {
            rankTxt.setVisibility(View.GONE);
            rankImg.setVisibility(View.VISIBLE);
            // The guard keeps a negative position from indexing res.
            if (layoutPosition >= 0)
                rankImg.setImageResource(res[layoutPosition]);
        }
        headerImg.setOnClickListener(v -> UserZoneActivity.Companion.launch(context, entity));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_rank_cycle;
    }

}
