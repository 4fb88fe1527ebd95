/*
 * Binds the leaderboard rows that come after the podium. Each KeshiRankEntity shows a rank number,
 * name, avatar, time used and score, and tapping the avatar opens that user's zone.
 * CnSyncRankFragment removes the top three entries before passing the list in, so the rows start
 * at rank 4.
 */
package com.evbedor.baby.yuwen.sync.rank;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

public class CnSyncRankAdapter extends BaseArrayRecyclerAdapter<KeshiRankEntity> {

    /**
     * The orange color and the 20dp pixel size are resolved once in the constructor and reused on
     * every bind.
     */
    private final int colorOrange;

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_keshi_rank;
    }

    private final int dp20;

    private final Context context;

    private CnSyncRankActivity.WarriorTitleType titleType;

    public CnSyncRankAdapter(Context context, CnSyncRankActivity.WarriorTitleType titleType) {
        this.context = context;
        this.titleType = titleType;
        dp20 = DensityUtil.dip2px(context, 20.0F);
        colorOrange = ContextCompat.getColor(context, R.color.orange_light);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final KeshiRankEntity keshiRankEntity, int position) {
        TextView positionView = holder.obtainView(R.id.position);
        ImageView userIcon = holder.obtainView(R.id.user_icon);
        TextView userName = holder.obtainView(R.id.user_name);
        TextView dayCount = holder.obtainView(R.id.day_count);
        TextView totalTime = holder.obtainView(R.id.total_time);

        // Ranks 1 to 3 sit in the fragment's podium views, so adapter position 0 is rank 4. For
        // example, position 2 shows 6.
        positionView.setText(String.valueOf(position + 4));
        userName.setText(keshiRankEntity.userName);
        Images.getInstance().displayHeader(keshiRankEntity.icon, userIcon);
        totalTime.setText("耗时：" + TimeUtils.getFormatRecordM(keshiRankEntity.used_time));
        dayCount.setTextColor(colorOrange);
        // Shows the score with a suffix, e.g. "85分". SpannableUtils receives white and the 20dp
        // pixel size, on top of the orange base color set on the line above.
        dayCount.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, keshiRankEntity.point + "分"));

        // Only userId is filled here, while the fragment's item click also passes the name and
        // icon.
        userIcon.setOnClickListener(view -> {
            UserEntity userEntity = new UserEntity();
            userEntity.userId = keshiRankEntity.userId;
            UserZoneActivity.Companion.launch(context, userEntity);
        });
    }
}
