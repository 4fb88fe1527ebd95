/*
 * Renders one row of the math ranking list: the player's avatar, name and time per question, with
 * a medal image for the top three places and a plain rank number below them. Tapping the avatar
 * opens that player's user zone.
 */
package com.evbedor.baby.ui.mathCalculate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.mathCalculate.entity.MathRankOuter;
import com.evbedor.lib.utils.Images;

public class MathCalcRankAdapter extends BaseArrayRecyclerAdapter<MathRankOuter.SortBean> {


    private final Context context;
    /**
     * Indexed by list position, so it covers positions 0 to 2 only; the position check below keeps
     * larger positions from reaching it.
     */
    private int[] resIcon = {R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};

    public MathCalcRankAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, MathRankOuter.SortBean sortBean, int position) {
        ImageView rankPic = holder.obtainView(R.id.rank_pic);
        TextView positionText = holder.obtainView(R.id.position);
        ImageView userPic = holder.obtainView(R.id.user_pic);
        Images.getInstance().displayHeader(sortBean.icon, userPic);
        holder.setText(R.id.user_name, sortBean.username);
        // Appends a seconds-per-question unit to the raw value, so 5 shows as 5秒/题.
        holder.setText(R.id.time, sortBean.seconds + "秒/题");
        if (position >= 3) {
            positionText.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            // Positions start at 0 and ranks at 1, so position 3 shows rank 4.
            positionText.setText(String.valueOf(position + 1));
        } else {
            positionText.setVisibility(View.GONE);
            rankPic.setVisibility(View.VISIBLE);
            rankPic.setImageResource(resIcon[position]);
        }

        userPic.setOnClickListener(view -> {
            // Only the uid is filled in; the user zone screen gets nothing else about the player.
            UserEntity userEntity = new UserEntity();
            userEntity.userId = sortBean.uid;
            UserZoneActivity.Companion.launch(context, userEntity);
        });
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_math_calc;
    }
}
