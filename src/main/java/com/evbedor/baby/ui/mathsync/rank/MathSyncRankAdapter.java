/*
 * Renders the ranking rows that follow the top three, all in one row layout. Each row shows a rank
 * number, avatar, name, elapsed time and score. Tapping a row's avatar opens that user's zone.
 */
package com.evbedor.baby.ui.mathsync.rank;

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

/**
 * 排行榜
 */
public class MathSyncRankAdapter extends BaseArrayRecyclerAdapter<KeshiRankEntity> {
    private final Context context;
    private final int colorOrange;
    /**
     * The pixel size for 20dp and the orange color are resolved once here rather than on every
     * bind.
     */
    private final int dp20;
    private MathSyncRankActivity.WarriorTitleType titleType;

    public MathSyncRankAdapter(Context context, MathSyncRankActivity.WarriorTitleType titleType) {
        this.context = context;
        this.titleType = titleType;
        this.dp20 = DensityUtil.dip2px(BaseApplication.getInstance(), 20);
        this.colorOrange = context.getColor(R.color.orange_light);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, KeshiRankEntity keshiRankEntity, int position) {
        TextView mPosition = holder.obtainView(R.id.position);
        ImageView mUserIcon = holder.obtainView(R.id.user_icon);
        TextView mUserName = holder.obtainView(R.id.user_name);
        TextView mDayCount = holder.obtainView(R.id.day_count);
        TextView mTotalTime = holder.obtainView(R.id.total_time);

        // The fragment removes the first three entries before binding, so list index 0 is rank 4.
        // Index 2, for example, shows "5".
        mPosition.setText(String.valueOf(position + 4));
        mUserName.setText(keshiRankEntity.userName);
        Images.getInstance().displayHeader(keshiRankEntity.icon, mUserIcon);

        mTotalTime.setText("耗时：" + TimeUtils.getFormatRecordM(keshiRankEntity.used_time));
        mDayCount.setTextColor(colorOrange);
        // The text turns orange, and SpannableUtils styles the digits white, bold and at 20dp. For
        // example, point 95 becomes "95分" with "95" highlighted.
        mDayCount.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, keshiRankEntity.point + "分"));

        // Only userId is passed here, while the fragment's click handlers also pass name and icon.
        mUserIcon.setOnClickListener(view -> {
            UserEntity userEntity = new UserEntity();
            userEntity.userId = keshiRankEntity.userId;
            UserZoneActivity.Companion.launch(context, userEntity);
        });

    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_keshi_rank;
    }
}
