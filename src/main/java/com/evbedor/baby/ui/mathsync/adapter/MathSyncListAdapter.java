/*
 * Binds a mixed list of unit headers and lesson entries into a recycler view, using one of three
 * layouts per row. getItemViewType maps each item to a code (10001 for a unit header, 10002 for a
 * left lesson, 10003 for a right lesson), bindView turns that code into a layout, and onBindHolder
 * sends the row to the matching binder. Lesson rows switch between a "here" marker, a lock icon, a
 * centered title or a star rating, based on the item's flags, its point value and a membership
 * check.
 */
package com.evbedor.baby.ui.mathsync.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.yuwen.dictation.entity.YuWenModuleBaseEntity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

public class MathSyncListAdapter extends BaseArrayRecyclerAdapter<YuWenModuleBaseEntity> {


    public int width;
    Context mContext;

    public MathSyncListAdapter(Context mContext, int width) {
        this.width = width;
        this.mContext = mContext;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenModuleBaseEntity item, int position) {
        // Uses the same codes that getItemViewType returns. The instanceof checks skip binding,
        // leaving the row as it was, if an item does not match the type its code implies.
        switch (getItemViewType(position)) {
            case 10001:
                if (item instanceof YuWenUnityEntity) {
                    bindItemTitle(holder, (YuWenUnityEntity) item, position);
                }
                break;
            case 10002:
            case 10003:
                if (item instanceof YuWenUnityEntity.ChildBean) {
                    bindItemContentLeftOrRight(holder, (YuWenUnityEntity.ChildBean) item, position);
                }
                break;
            default:
                break;
        }
    }

    private void bindItemContentLeftOrRight(BaseRecyclerAdapter.ViewHolder holder, YuWenUnityEntity.ChildBean item, int pos) {
        TextView tvLittleEllipse = holder.obtainView(R.id.tv_little_ellipse);
        TextView tvBigEllipse = holder.obtainView(R.id.tv_big_ellipse);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        TextView mTvTitle = holder.obtainView(R.id.tv_title);
        TextView mTvTitleCenter = holder.obtainView(R.id.tv_title_center);
        ImageView ivState = holder.obtainView(R.id.iv_state);
        // The small and big ellipse views are hidden only for the first lesson of a unit
        // (unityFirst).
        tvLittleEllipse.setVisibility(item.unityFirst ? View.GONE : View.VISIBLE);
        tvBigEllipse.setVisibility(item.unityFirst ? View.GONE : View.VISIBLE);
        mTvTitle.setText(item.two_unit_name);
        mTvTitleCenter.setText(item.two_unit_name);
        // The order of the checks sets priority: the "here" marker wins, then the non-member
        // rules, then the member rules.
        if (item.isHere) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitleCenter.setVisibility(View.GONE);
            ivState.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
            ivState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_card_is_here));
        } else if (!MembershipManager.getInstance().isMembership(4)) {
            // Non-member, point -1 and no needVip: only the centered title shows. Otherwise the
            // lock drawable is set, but it is visible only when point is -1. For example, point -1
            // with needVip true shows the lock, while point 2 hides it and shows the rating bar.
            if (item.point == -1 && item.needVip == false) {
                ratingBar.setVisibility(View.GONE);
                ivState.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.GONE);
                mTvTitleCenter.setVisibility(View.VISIBLE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitleCenter.setVisibility(View.GONE);
                ivState.setVisibility(item.point == -1 ? View.VISIBLE : View.GONE);
                ratingBar.setVisibility(item.point == -1 ? View.GONE : View.VISIBLE);
                ivState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yuwen_lesson_lock));
            }
        } else {
            // Member: point -1 means no score yet and shows the centered title. Any other point
            // shows the title and rating bar.
            if (item.point == -1) {
                ratingBar.setVisibility(View.GONE);
                ivState.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.GONE);
                mTvTitleCenter.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                ivState.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitleCenter.setVisibility(View.GONE);
            }
        }
        // A point of -1 marks no score, so the method returns before FlowerUtils is called with
        // it.
        if (item.point == -1) {
            return;
        }

        // FlowerUtils.getFlower converts the raw point into the number of stars the rating bar
        // shows.
        ratingBar.setRating(FlowerUtils.getFlower(item.point));
    }

    private void bindItemTitle(BaseRecyclerAdapter.ViewHolder holder, YuWenUnityEntity item, int pos) {
        holder.setText(R.id.tv_unity_name, item.title);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads dataList directly, so position must be within the bound list.
        YuWenModuleBaseEntity entity = dataList.get(position);
        if (entity instanceof YuWenUnityEntity) {
            return 10001;
        }
        if (entity instanceof YuWenUnityEntity.ChildBean) {
            if (((YuWenUnityEntity.ChildBean) entity).left) {
                return 10002;
            } else {
                return 10003;
            }
        }
        // Items of any other subclass fall back to the base view type, which bindView maps to
        // layout 0.
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 10001:
                return R.layout.item_math_unity_title;
            case 10002:
                return R.layout.item_math_modlue_left;
            case 10003:
                return R.layout.item_math_modlue_right;
        }
        // 0 is returned for any view type other than the three codes above.
        return 0;
    }
}
