/*
 * Fills each row of a ranking list of picture-book recordings from a SortEntity: name, date,
 * score, avatar, rank and like state. Rows 0 to 2 show a medal image from res, and later rows show
 * their 1-based position as text. Taps on the like count or the like icon go out as child clicks
 * for the adapter's owner to handle. After a like succeeds, the owner calls setItemPraised to
 * update that row in place.
 */
package com.evbedor.baby.ui.picturebook.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.picturebook.entity.SortEntity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

/**
 * 绘本录音排行榜：名次(前三名奖牌)、用户、得分、点赞
 */
public class RecordSortAdapter extends BaseArrayRecyclerAdapter<SortEntity> {
    /**
     * Medal images indexed by positions 0 to 2; onBindHolder reads this array only when position
     * is at most 2.
     */
    private static final int[] res = {
            R.drawable.ic_picbook_rank_1,
            R.drawable.ic_picbook_rank_2,
            R.drawable.ic_picbook_rank_3};
    private final ColorStateList textColor1;
    private final ColorStateList textColorRed;
    private final Context context;

    /**
     * The two colour lists are resolved once here instead of on every bind.
     */
    public RecordSortAdapter(Context context) {
        this.context = context;
        textColor1 = ContextCompat.getColorStateList(context, R.color.skin_text_color_1);
        textColorRed = ContextCompat.getColorStateList(context, R.color.red);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_rank_dubbing;
    }

    /**
     * 点赞成功：本行记为已赞，赞数加一
     */
    public void setItemPraised(int position) {
        // If getItem gives null for the position, the call does nothing.
        SortEntity item = getItem(position);
        if (item == null) {
            return;
        }
        item.isPraise = 1;
        // The flag and the count change on the held item itself, and then only this row is bound
        // again.
        item.praiseCount++;
        notifyItemChanged(position);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SortEntity data, int position) {
        TextView tvRank = holder.obtainView(R.id.user_rank);
        ImageView ivRank = holder.obtainView(R.id.user_rank_pic);
        TextView userName = holder.obtainView(R.id.user_name);
        TextView time = holder.obtainView(R.id.use_time);
        ImageView pic = holder.obtainView(R.id.user_pic);
        TextView point = holder.obtainView(R.id.user_point);
        TextView tvPraise = holder.obtainView(R.id.tv_praise);
        ImageView ivPraise = holder.obtainView(R.id.iv_praise);

        userName.setText(data.userName);
        time.setText(data.dateline);
        point.setText(MessageFormat.format("{0}分", data.score));
        Images.getInstance().displayHeader(data.icon, pic);
        // Example: position 3 shows the text "4", while position 0 shows the medal res[0].
        if (position > 2) {
            tvRank.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRank.setText(String.valueOf(position + 1));
        } else {
            tvRank.setVisibility(View.GONE);
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(res[position]);
        }

        if (data.isPraise == 1) {
            tvPraise.setTextColor(textColorRed);
            ivPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            tvPraise.setTextColor(textColor1);
            ivPraise.setImageResource(R.drawable.svg_list_weizan);
        }
        // A negative like count is shown as 0.
        tvPraise.setText(String.valueOf(Math.max(data.praiseCount, 0)));

        holder.bindChildClick(tvPraise);
        holder.bindChildClick(ivPraise);
        // Tapping the avatar opens the user's page with this row's entity.
        pic.setOnClickListener(v -> UserZoneActivity.Companion.launch(context, data));
    }
}
