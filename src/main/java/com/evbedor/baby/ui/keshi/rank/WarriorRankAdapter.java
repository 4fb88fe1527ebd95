/*
 * Binds one leaderboard row per KeshiRankEntity into item_keshi_rank: rank number, avatar, name,
 * formatted used time and a score string styled by SpannableUtils. The fragment gives it only the
 * entries left after the top three are moved into their own views, which is why the displayed rank
 * is offset. Tapping a row's avatar opens that user's zone.
 */
package com.evbedor.baby.ui.keshi.rank;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.keshi.rank.entity.KeshiRankEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

public class WarriorRankAdapter extends BaseArrayRecyclerAdapter<KeshiRankEntity> {

    private WarriorRankActivity.WarriorTitleType titleType;
    private final Context context;
    /**
     * The colour and the 20 dp pixel size are resolved once in the constructor, so every bind
     * reuses the same values.
     */
    private final int colorOrange;
    private final int dp20;

    public WarriorRankAdapter(Context context, WarriorRankActivity.WarriorTitleType titleType) {
        this.context = context;
        this.titleType = titleType;
        dp20 = DensityUtil.dip2px(BaseApplication.getInstance(), 20);
        colorOrange = context.getColor(R.color.orange_light);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final KeshiRankEntity keshiRankEntity, int position) {
        TextView position_text = (TextView) holder.obtainView(R.id.position);
        ImageView user_icon_image = (ImageView) holder.obtainView(R.id.user_icon);
        TextView user_name = (TextView) holder.obtainView(R.id.user_name);
        TextView day_text = (TextView) holder.obtainView(R.id.day_count);
        TextView total_text = (TextView) holder.obtainView(R.id.total_time);
        total_text.setText("耗时：" + TimeUtils.getFormatRecordM(keshiRankEntity.used_time));
        // Adapter index 0 is overall rank 4, because ranks 1 to 3 are removed from the list before
        // it is bound. For example, position 2 displays "6".
        position_text.setText(String.valueOf(position + 4));
        user_name.setText(keshiRankEntity.userName);
        Images.getInstance().displayHeader(keshiRankEntity.icon, user_icon_image);
        day_text.setTextColor(colorOrange);
        // The text is "<point>分". SpannableUtils receives white and the 20 dp pixel size for its
        // styling, drawn over the orange base colour set just above.
        day_text.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, keshiRankEntity.point + "分"));
        // Only userId is copied into the UserEntity for the zone screen. The fragment's row click
        // also copies the name and icon.
        user_icon_image.setOnClickListener(v -> {
            UserEntity entity = new UserEntity();
            entity.userId = keshiRankEntity.userId;
            UserZoneActivity.Companion.launch(context, entity);
        });
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_keshi_rank;
    }
}
