/*
 * Renders a leaderboard where adapter row 0 is the current user's own entry, drawn in its own
 * layout, and the following rows are other users. View type depends only on position, and bindView
 * maps each type to its layout. The own row takes its rank from entity.position, counted from
 * zero, and uses flag to choose between showing scores or the empty-state text. The rows for other
 * users use the adapter position itself as the rank, because row 0 is taken by the user's own
 * entry.
 */
package com.evbedor.baby.ui.oral.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.lib.utils.Images;

/**
 * 排行榜
 */
public class OralRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
    /**
     * Medal drawables for the first three ranks, indexed by zero-based rank.
     */
    private int[] resIcon = new int[]{R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};
    private final static int SELF = 1, OTHER = 2;
    /**
     * Shared icon table from the application, indexed by level minus one for levels 1 to 9.
     */
    private int[] levelIcon;
    private String desc;        // 空态文字
    private final Context context;

    public OralRankAdapter(Context context, String desc) {
        this.context = context;
        this.desc = desc;
        levelIcon = BaseApplication.getInstance().levelIcon;
    }

    /**
     * Only stores the text; the own row shows it only after it is bound again.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity entity, final int position) {
        // Types other than SELF and OTHER bind nothing.
        switch (getItemViewType(position)) {
            case SELF:
                bindSelf(holder, entity, position);
                break;
            case OTHER:
                bindOther(holder, entity, position);

                break;
        }
    }

    private void bindSelf(BaseRecyclerAdapter.ViewHolder holder, UserEntity entity, final int position) {
        ImageView userIcon = holder.obtainView(R.id.user_pic);
        ImageView rankIcon = holder.obtainView(R.id.rank_pic);
        ImageView levelIcon = holder.obtainView(R.id.user_level);
        TextView userPosition = holder.obtainView(R.id.position);
        TextView notInList = holder.obtainView(R.id.not_on_list);
        TextView userDesc = holder.obtainView(R.id.no_data);
        View userScoreLayout = holder.obtainView(R.id.user_fraction);
        View useTimeLayout = holder.obtainView(R.id.use_time);
        // A flag of 1 shows score and time; any other value hides them and shows desc.
        if (entity.flag == 1) {
            userDesc.setVisibility(View.GONE);
            userScoreLayout.setVisibility(View.VISIBLE);
            useTimeLayout.setVisibility(View.VISIBLE);
        } else {
            userDesc.setVisibility(View.VISIBLE);
            userScoreLayout.setVisibility(View.GONE);
            useTimeLayout.setVisibility(View.GONE);
            userDesc.setText(desc);
        }
        holder.setText(R.id.user_name, entity.userName);
        holder.setText(R.id.time, entity.time);
        holder.setText(R.id.user_fraction, entity.point + "分");
        holder.setText(R.id.use_time, "耗时：" + entity.usedTime);
        Images.getInstance().displayHeader(entity.icon, userIcon);
        // Levels outside 1 to 9 leave whatever image the view already holds.
        if (entity.level >= 1 && entity.level <= 9) {
            levelIcon.setImageResource(this.levelIcon[entity.level - 1]);
        }

        // entity.position counts from zero. Values 0 to 2 show a medal, 3 or more show a number
        // (position 4 displays "5"), and negative values show the not-on-list label.
        if (entity.position >= 3) {
            userPosition.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
            notInList.setVisibility(View.GONE);
            userPosition.setText(String.valueOf(entity.position + 1));
        } else if (entity.position < 0) {
            notInList.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
            userPosition.setVisibility(View.GONE);
        } else {
            rankIcon.setVisibility(View.VISIBLE);
            userPosition.setVisibility(View.GONE);
            notInList.setVisibility(View.GONE);
            rankIcon.setImageResource(resIcon[entity.position]);
        }
        // Tapping the avatar opens that user's zone page with the full entity.
        userIcon.setOnClickListener(view -> UserZoneActivity.Companion.launch(context, entity));
    }

    private void bindOther(BaseRecyclerAdapter.ViewHolder holder, UserEntity entity, final int position) {
        ImageView userIcon = holder.obtainView(R.id.user_pic);
        ImageView rankIcon = holder.obtainView(R.id.rank_pic);
        ImageView levelIcon = holder.obtainView(R.id.user_level);
        TextView userPosition = holder.obtainView(R.id.position);

        holder.setText(R.id.user_name, entity.userName);
        holder.setText(R.id.time, entity.time);
        holder.setText(R.id.user_fraction, entity.point + "分");
        holder.setText(R.id.use_time, "耗时：" + entity.usedTime);
        Images.getInstance().displayHeader(entity.icon, userIcon);
        if (entity.level >= 1 && entity.level <= 9) {
            levelIcon.setImageResource(this.levelIcon[entity.level - 1]);
        }
        // Row 0 is the user's own entry, so adapter position equals rank here. Positions 1 to 3
        // map to resIcon[0..2], and position 5 displays "5".
        if (position > 3) {
            userPosition.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
            userPosition.setText(String.valueOf(position));
        } else {
            userPosition.setVisibility(View.GONE);
            rankIcon.setVisibility(View.VISIBLE);
            rankIcon.setImageResource(resIcon[position - 1]);
        }
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case SELF:
                return R.layout.item_oral_sort_self;
            case OTHER:
                return R.layout.item_oral_sort;
        }
        // Unknown view types fall through to 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the user's own entry; every other row is OTHER.
        if (position == 0) {
            return SELF;
        } else {
            return OTHER;
        }
    }
}
