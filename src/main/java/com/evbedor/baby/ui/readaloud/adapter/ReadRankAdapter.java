/*
 * Displays a reading leaderboard: each row shows the user's avatar, name, points, time used and
 * date. The first three positions get medal images and the rest show their 1-based rank as text.
 * Tapping an avatar opens that user's zone screen.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.lib.utils.Images;

import org.apache.commons.lang.time.FastDateFormat;

public class ReadRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {

    private final Context context;
    private final FastDateFormat fastDateFormat;
    /**
     * Medal drawables for positions 0, 1 and 2, picked by adapter position.
     */
    private int[] resIcon = new int[]{R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};

    public ReadRankAdapter(Context context) {
        this.context = context;
        fastDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity userEntity, int position) {
        ImageView rankPic = holder.obtainView(R.id.rank_pic);
        TextView position_text = holder.obtainView(R.id.position);
        ImageView userPic = holder.obtainView(R.id.user_pic);
        Images.getInstance().displayHeader(userEntity.icon, userPic);
        holder.setText(R.id.user_name, userEntity.userName);
        holder.setText(R.id.user_fraction, userEntity.point + "分");
        holder.setText(R.id.use_time, "耗时：" + userEntity.usedTime);
        // dateline is a string of seconds; a value that is not an integer is caught and logged,
        // and the time text is not set for that row.
        try {
            holder.setText(R.id.time, fastDateFormat.format(Integer.parseInt(userEntity.dateline) * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Positions from 3 up show text, so position 3 displays "4"; the lower positions use
        // resIcon, whose three entries match positions 0 to 2.
        if (position >= 3) {
            position_text.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            position_text.setText(String.valueOf(position + 1));
        } else {
            position_text.setVisibility(View.GONE);
            rankPic.setVisibility(View.VISIBLE);
            rankPic.setImageResource(resIcon[position]);
        }

        // Set on every bind so a recycled avatar view opens the user now bound to it.
        userPic.setOnClickListener(view -> UserZoneActivity.Companion.launch(context, userEntity));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_read_rank;
    }


}
