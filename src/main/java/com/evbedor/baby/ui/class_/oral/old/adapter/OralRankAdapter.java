/*
 * Shows a ranking list of UserEntity rows in which adapter position 0 is always the current user's
 * own row, with its own layout, and every later position is another ranked user. Both bind paths
 * fill name, time, score, time used, avatar and a level badge. They differ in where the rank comes
 * from: the self row uses entity.position, while other rows use the adapter position. Top-three
 * ranks show a medal image from resIcon, and other ranks show a number.
 */
package com.evbedor.baby.ui.class_.oral.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.lib.utils.Images;

public class OralRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {

    /**
     * View types chosen purely by position in getItemViewType, and mapped to layouts in bindView.
     */
    private static final int SELF = 1;
    private static final int OTHER = 2;
    /**
     * Text shown in the self row when its entity has no result; setDesc replaces it for subsequent
     * binds only.
     */
    private String desc;

    public OralRankAdapter(String desc) {
        this.desc = desc;
        BaseApplication application = BaseApplication.getInstance();
        // Level badges come from the application-wide array. Levels 1 to 9 are read at index level
        // - 1, so the array needs at least nine entries.
        levelIcon = application.levelIcon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Medal images for first, second and third place, indexed 0 to 2.
     */
    private int[] resIcon = new int[]{
            R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3
    };
    private int[] levelIcon;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity entity, int position) {
        int itemViewType = getItemViewType(position);
        // Any view type other than SELF or OTHER binds nothing.
        switch (itemViewType) {
            case SELF:
                this.bindSelf(holder, entity, position);
                break;
            case OTHER:
                this.bindOther(holder, entity, position);
                break;
        }
    }

    private void bindSelf(BaseRecyclerAdapter.ViewHolder holder, UserEntity entity, int position) {
        ImageView userPic = holder.obtainView(R.id.user_pic);
        ImageView rankPic = holder.obtainView(R.id.rank_pic);
        ImageView userLevel = holder.obtainView(R.id.user_level);
        TextView positionView = holder.obtainView(R.id.position);
        TextView notOnList = holder.obtainView(R.id.not_on_list);
        TextView noData = holder.obtainView(R.id.no_data);

        View userFraction = holder.obtainView(R.id.user_fraction);
        View useTime = holder.obtainView(R.id.use_time);

        // Only flag 1 shows the score and time used; any other flag hides them and shows desc in
        // their place.
        switch (entity.flag) {
            case 1:
                noData.setVisibility(View.GONE);
                userFraction.setVisibility(View.VISIBLE);
                useTime.setVisibility(View.VISIBLE);
                break;
            default:
                noData.setVisibility(View.VISIBLE);
                userFraction.setVisibility(View.GONE);
                useTime.setVisibility(View.GONE);
                noData.setText(desc);
                break;
        }


        holder.setText(R.id.user_name, entity.userName);
        holder.setText(R.id.time, entity.time);
        holder.setText(R.id.user_fraction, entity.point + "分");
        holder.setText(R.id.use_time, "耗时：" + entity.usedTime);
        Images.getInstance().displayHeader(entity.icon, userPic);

        // Levels outside 1 to 9 set no image, leaving the badge as it already was.
        if (entity.level >= 1 && entity.level <= 9) {
            userLevel.setImageResource(levelIcon[entity.level - 1]);
        }
        // entity.position is zero-based. A value of 3 or more shows as a number one higher (3
        // shows "4"), a negative value shows the not-on-list label, and 0 to 2 pick a medal from
        // resIcon.
        if (entity.position >= 3) {
            positionView.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            notOnList.setVisibility(View.GONE);
            positionView.setText(String.valueOf(entity.position + 1));
        } else if (entity.position < 0) {
            notOnList.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
        } else {
            rankPic.setVisibility(View.VISIBLE);
            positionView.setVisibility(View.GONE);
            notOnList.setVisibility(View.GONE);
            rankPic.setImageResource(resIcon[entity.position]);
        }
    }

    private void bindOther(BaseRecyclerAdapter.ViewHolder holder, UserEntity entity, int position) {
        ImageView userPic = holder.obtainView(R.id.user_pic);
        ImageView rankPic = holder.obtainView(R.id.rank_pic);
        ImageView userLevel = holder.obtainView(R.id.user_level);
        TextView positionView = holder.obtainView(R.id.position);

        holder.setText(R.id.user_name, entity.userName);
        holder.setText(R.id.time, entity.time);
        holder.setText(R.id.user_fraction, entity.point + "分");
        holder.setText(R.id.use_time, "耗时：" + entity.usedTime);
        Images.getInstance().displayHeader(entity.icon, userPic);

        if (entity.level >= 1 && entity.level <= 9) {
            userLevel.setImageResource(levelIcon[entity.level - 1]);
        }

        // Since position 0 is the self row, adapter positions 1 to 3 are the top three and map to
        // resIcon[position - 1]. Position 4 and beyond show the position itself, for example "4".
        if (position > 3) {
            positionView.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            positionView.setText(String.valueOf(position));
        } else {
            positionView.setVisibility(View.GONE);
            rankPic.setVisibility(View.VISIBLE);
            rankPic.setImageResource(resIcon[position - 1]);
        }
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case SELF:
                return R.layout.item_oral_sort_self;
            case OTHER:
                return R.layout.item_oral_sort;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the self row regardless of the data.
        if (position == 0) {
            return SELF;
        } else {
            return OTHER;
        }
    }
}
