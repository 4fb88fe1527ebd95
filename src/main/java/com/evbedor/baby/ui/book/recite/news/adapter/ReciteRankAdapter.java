/*
 * Binds a ranking list of users, showing each user's name, avatar, a pair of flower counts and
 * their rank. The first three positions show a medal drawable from resIcon instead of a number,
 * and later positions show the 1-based rank as text. Tapping the avatar opens that user's zone
 * screen.
 */
package com.evbedor.baby.ui.book.recite.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Locale;

public class ReciteRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
    /**
     * Indexed by positions 0 to 2; the position check in onBindHolder keeps lookups inside these
     * three entries.
     */
    public static int[] resIcon = {R.drawable.ic_rank_1st, R.drawable.ic_rank_2st, R.drawable.ic_rank_3st};
    private Context context;

    public ReciteRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindHolder(ViewHolder holder, UserEntity userEntity, int position) {
        AppCompatImageView rankIcon = holder.obtainView(R.id.rank_pic);
        TextView rankText = holder.obtainView(R.id.rank_text);
        RoundedImageView userIcon = holder.obtainView(R.id.user_pic);

        holder.setText(R.id.user_name, userEntity.userName);
        // Joins flowers_count and book_flowers with a slash, so 12 and 30 show as "12/30".
        holder.setText(R.id.flower_count, String.format(Locale.CHINESE, "%d/%d", userEntity.flowers_count, userEntity.book_flowers));

        Images.getInstance().displayHeader(userEntity.icon, userIcon);

        // Each branch hides the other view, because recycled holders may have shown either form.
        if (position < 3) { //显示前三的奖牌icon
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
            rankIcon.setImageResource(resIcon[position]);
        } else {
            rankText.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
            // Positions are 0-based, so position 3 shows "4".
            rankText.setText(String.valueOf(position + 1));
        }
        userIcon.setOnClickListener(v -> UserZoneActivity.Companion.launch(context, userEntity));
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_recite_word_sort_new;
    }
}
