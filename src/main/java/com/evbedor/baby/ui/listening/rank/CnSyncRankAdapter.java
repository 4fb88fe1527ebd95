/*
 * Binds each ranking entry below the podium into an item_keshi_rank row, showing its rank number,
 * user name, avatar, time used and score. The score text is built by
 * SpannableUtils.setNumberColorBold with white and a 20dp size. The hosting fragment fills the
 * adapter with what is left of the list after it removes the podium entries. Tapping a row's
 * avatar opens that user's zone page.
 */
package com.evbedor.baby.ui.listening.rank;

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

public class CnSyncRankAdapter extends BaseArrayRecyclerAdapter<KeshiRankEntity> {
	private ListeningRankActivity.WarriorTitleType titleType;
	private final Context context;
	private final int dp20;
	private final int colorOrange;

	public CnSyncRankAdapter(Context context, ListeningRankActivity.WarriorTitleType titleType) {
		this.context = context;
		this.titleType = titleType;
		// Pixel size for 20dp, computed once and reused as the size argument for the score text in
		// every bound row.
		dp20 = DensityUtil.dip2px(BaseApplication.getInstance(), 20);
		colorOrange = context.getColor(R.color.orange_light);
	}

	@Override
	public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, KeshiRankEntity keshiRankEntity, int position) {

		TextView tvPosition = holder.obtainView(R.id.position);
		ImageView userIcon = holder.obtainView(R.id.user_icon);
		TextView userName = holder.obtainView(R.id.user_name);
		TextView dayCount = holder.obtainView(R.id.day_count);
		TextView totalTime = holder.obtainView(R.id.total_time);

		// The fragment removes the first three entries before binding, so adapter position 0 shows
		// rank 4, position 1 shows rank 5, and so on.
		tvPosition.setText(String.valueOf(position + 4));
		userName.setText(keshiRankEntity.userName);
		Images.getInstance().displayHeader(keshiRankEntity.icon, userIcon);
		totalTime.setText("耗时：" + TimeUtils.getFormatRecordM(keshiRankEntity.used_time));

		// Orange is the base colour of the whole score view; the spannable built on the next line
		// adds its own white, sized styling on top.
		dayCount.setTextColor(colorOrange);
		dayCount.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, keshiRankEntity.point + "分"));
		// Only userId is set on the entity handed to the zone page, while the fragment's row click
		// also passes the user name and icon.
		userIcon.setOnClickListener(v -> {
			UserEntity userEntity1 = new UserEntity();
			userEntity1.userId = keshiRankEntity.userId;
			UserZoneActivity.Companion.launch(context, userEntity1);
		});
	}

	@Override
	public int bindView(int viewType) {
		return R.layout.item_keshi_rank;
	}
}
