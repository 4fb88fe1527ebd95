/*
 * Binds a dubbing leaderboard, one row per user, showing name, time, score, avatar, a rank marker
 * and a praise count. The first three positions show medal images taken from res, and later
 * positions show a numeric rank. The praise views are handed to the holder's child-click binding,
 * so the like action is handled outside this adapter. Tapping the avatar opens that user's zone.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

/**
 * 配音排行榜的适配器
 */
public class DubbingRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
    private final ColorStateList textColor1;
    /**
     * Indexed directly by adapter position, so it covers positions 0 to 2.
     */
    private static int[] res = {
            R.drawable.ic_picbook_rank_1,
            R.drawable.ic_picbook_rank_2,
            R.drawable.ic_picbook_rank_3};
    private final ColorStateList textColorRed;
    private final Context context;

    public DubbingRankAdapter(Context context) {
        this.context = context;
        textColor1 = ContextCompat.getColorStateList(context, R.color.skin_text_color_1);
        textColorRed = ContextCompat.getColorStateList(context, R.color.red);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_rank_dubbing;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity data, int position) {
        TextView tvRank = holder.obtainView(R.id.user_rank);
        ImageView ivRank = holder.obtainView(R.id.user_rank_pic);
        TextView userName = holder.obtainView(R.id.user_name);

        TextView time = holder.obtainView(R.id.use_time);
        ImageView pic = holder.obtainView(R.id.user_pic);
        TextView point = holder.obtainView(R.id.user_point);
        //点赞
        TextView tvPraise = holder.obtainView(R.id.tv_praise);
        ImageView ivPraise = holder.obtainView(R.id.iv_praise);

        userName.setText(data.userName);

        time.setText(data.dateline);

        point.setText(MessageFormat.format("{0}分", data.point));
        Images.getInstance().displayHeader(data.icon, pic);
        // From the fourth row on, the rank is shown as text, one-based, so position 3 shows "4".
        if (position > 2) {
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(String.valueOf(position + 1));
        } else {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            // Only non-negative positions index res; the outer branch already limits them to 0–2.
            if (position >= 0) {
                ivRank.setImageResource(res[position]);
            }
        }

        // Only isPraise equal to 1 counts as liked. It gets the red colour and the liked icon, and
        // any other value gets the normal style.
        if (data.isPraise == 1) {
            tvPraise.setTextColor(textColorRed);
            ivPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            tvPraise.setTextColor(textColor1);
            ivPraise.setImageResource(R.drawable.svg_list_weizan);
        }

        // Counts of zero or below display as "0", for example −1 shows "0".
        tvPraise.setText(data.praiseCount > 0 ? data.praiseCount + "" : "0");

        holder.bindChildClick(tvPraise);
        holder.bindChildClick(ivPraise);

        // The lambda captures this row's data, so after rebinding a tap opens the newly bound
        // user.
        pic.setOnClickListener(v -> UserZoneActivity.Companion.launch(context, data));

    }
}
