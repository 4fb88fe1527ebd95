/*
 * Renders a unit map as a mixed list of unit titles and lesson cards set on the left or right
 * side. getItemViewType picks the type from the entity's runtime class and, for lessons, its left
 * flag. bindView maps that type to one of three layouts, and onBindHolder sends each row to the
 * title or lesson binder. Lesson cards are sized in proportion to the screen width given to the
 * constructor. Their visible title, state icon and star rating depend on the lesson's isHere flag,
 * its point (-1 meaning not yet done), needVip, and the membership state from MembershipManager.
 */
package com.evbedor.baby.yuwen.dictation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.yuwen.dictation.entity.YuWenModuleBaseEntity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 语文听写-模块adapter
 *
 */
public class YuWenModlueListAdapter extends BaseArrayRecyclerAdapter<YuWenModuleBaseEntity> {
    /**
     * Screen width in pixels. Every size and margin of a lesson card is a fraction of it, read
     * again on each bind.
     */
    public int width;
    Context mContext;

    public YuWenModlueListAdapter(Context context, int mScreenWidth) {
        this.width = mScreenWidth;
        mContext = context;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenModuleBaseEntity data, int position) {

        // The instanceof guards mean a row whose class does not match its type gets no binding and
        // keeps whatever a recycled holder showed.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case YuWenModuleBaseEntity.YUWEN_TITLE://标题
                if (data instanceof YuWenUnityEntity) {
                    bindItemTitle(holder, (YuWenUnityEntity) data, position);
                }
                break;
            case YuWenModuleBaseEntity.YUWEN_CONTENT_LEFT://左边内容
            case YuWenModuleBaseEntity.YUWEN_CONTENT_RIGHT://右边内容
                if (data instanceof YuWenUnityEntity.ChildBean) {
                    bindItemContentLeftOrRight(holder, (YuWenUnityEntity.ChildBean) data, position);
                }
                break;
        }
    }

    /**
     * Sizes the lesson card's views from the width, then chooses the visible title, the icon and
     * the stars. The same method serves left and right layouts; only the margin side differs.
     */
    private void bindItemContentLeftOrRight(BaseRecyclerAdapter.ViewHolder holder, YuWenUnityEntity.ChildBean data, int pos) {
        TextView tv_little_ellipse = holder.obtainView(R.id.tv_little_ellipse);
        TextView tv_big_ellipse = holder.obtainView(R.id.tv_big_ellipse);
        RelativeLayout rl_content = holder.obtainView(R.id.rl_content);
        RelativeLayout rl_center = holder.obtainView(R.id.rl_center);
        RoundedImageView riv_pic = holder.obtainView(R.id.riv_pic);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        TextView tv_title = holder.obtainView(R.id.tv_title);
        TextView tv_vip_title = holder.obtainView(R.id.tv_vip_title);
        ImageView iv_state = holder.obtainView(R.id.iv_state);

        ViewGroup.MarginLayoutParams littlz_params = (ViewGroup.MarginLayoutParams) tv_little_ellipse.getLayoutParams();
        if (littlz_params != null) {
            // Integer arithmetic scaled against a 360-wide design: with width 1080, width is
            // 1080*19/360 = 57 and height is 57*10/19 = 30.
            littlz_params.width = width * 19 / 360;
            littlz_params.height = littlz_params.width * 10 / 19;

            // Only the margin on the lesson's own side is set. Left and right lessons use
            // different layouts, so a recycled holder keeps its side.
            if (data.left) {
                littlz_params.leftMargin = width * 115 / 360;
            } else {
                littlz_params.rightMargin = width * 115 / 360;
            }
            tv_little_ellipse.setLayoutParams(littlz_params);
        }

        ViewGroup.MarginLayoutParams big_params = (ViewGroup.MarginLayoutParams) tv_big_ellipse.getLayoutParams();
        if (big_params != null) {
            big_params.width = width * 29 / 360;
            // Height comes from the small ellipse's width, not this view's: with width 1080 it is
            // 57*14/19 = 42, while this width is 1080*29/360 = 87.
            big_params.height = littlz_params.width * 14 / 19;

            if (data.left) {
                big_params.leftMargin = width * 77 / 360;
            } else {
                big_params.rightMargin = width * 77 / 360;
            }
            tv_big_ellipse.setLayoutParams(big_params);
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rl_content.getLayoutParams();
        if (params != null) {
            // These two views scale against a 375-wide design instead: with width 1080,
            // 1080*228/375 truncates to 656, and the height 656*121/228 truncates to 348.
            params.width = width * 228 / 375;
            params.height = params.width * 121 / 228;
            rl_content.setLayoutParams(params);
        }

        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) rl_center.getLayoutParams();
        if (params2 != null) {
            // With width 1080, 1080*188/375 truncates to 541, and the height 541*110/188 truncates
            // to 316.
            params2.width = width * 188 / 375;
            params2.height = params2.width * 110 / 188;
            rl_center.setLayoutParams(params2);
        }

        // Both title views hold the same text; the branches below decide which one is visible.
        tv_title.setText(data.two_unit_name);
        tv_vip_title.setText(data.two_unit_name);

        // The current lesson shows the "here" marker and hides the stars, whatever the membership
        // or score.
        if (data.isHere) {//当前
            tv_title.setVisibility(View.VISIBLE);
            tv_vip_title.setVisibility(View.GONE);

            iv_state.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
            iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_card_is_here));
        } else {
            // For non-members, an undone lesson that is not marked needVip looks the same as an
            // undone lesson for a member.
            if (!MembershipManager.getInstance().isMembership(2)) {//不是VIP
                if (data.point == -1 && !data.needVip) {//未做并且不是VIP关卡
                    ratingBar.setVisibility(View.GONE);
                    iv_state.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                    tv_vip_title.setVisibility(View.VISIBLE);
                } else {
                    // Done or locked lessons show the plain title.
                    tv_title.setVisibility(View.VISIBLE);
                    tv_vip_title.setVisibility(View.GONE);
                    // An undone lesson reaching this branch must have needVip set, so it shows the
                    // lock icon and no stars. A done lesson shows stars, and the lock drawable is
                    // set but hidden.
                    int visibility = data.point == -1 ? View.VISIBLE : View.GONE;//是否后台配置的是VIP关卡和VIP会员
                    iv_state.setVisibility(visibility);
                    ratingBar.setVisibility(data.point == -1 ? View.GONE : View.VISIBLE);
                    iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yuwen_lesson_lock));
                }

            } else {
                // Members never see the lock: a done lesson shows stars and an undone one shows
                // the other title.
                if (data.point == -1) {//未做
                    ratingBar.setVisibility(View.GONE);
                    iv_state.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                    tv_vip_title.setVisibility(View.VISIBLE);
                } else {
                    ratingBar.setVisibility(View.VISIBLE);
                    iv_state.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_vip_title.setVisibility(View.GONE);
                }
            }
        }

        // Stars from the score: 60–74 gives 1, 75–89 gives 2, 90–100 gives 3. Any other score
        // gives 0.
        if (data.point != -1) {
            if (data.point <= 74 && data.point >= 60) {
                ratingBar.setRating(1f);
            } else if (data.point <= 89 && data.point >= 75) {
                ratingBar.setRating(2f);
            } else if (data.point <= 100 && data.point >= 90) {
                ratingBar.setRating(3f);
            } else {
                ratingBar.setRating(0f);
            }
        }
    }

    /**
     * Only the title at adapter position 0 gets the 113dp top margin; every other title gets 25dp,
     * converted to pixels.
     */
    private void bindItemTitle(BaseRecyclerAdapter.ViewHolder holder, YuWenUnityEntity data, int pos) {
        TextView view = holder.obtainView(R.id.tv_unity_name);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = DensityUtil.dip2px(mContext, pos == 0 ? 113 : 25);
        view.setLayoutParams(params);

        holder.setText(R.id.tv_unity_name, data.title);
    }

    @Override
    public int getItemViewType(int position) {
        // dataList comes from the base adapter, and the position must be within its range.
        YuWenModuleBaseEntity entity = dataList.get(position);
        if (entity instanceof YuWenUnityEntity) {
            return YuWenModuleBaseEntity.YUWEN_TITLE;
        } else if (entity instanceof YuWenUnityEntity.ChildBean) {
            if (((YuWenUnityEntity.ChildBean) entity).left) {
                return YuWenModuleBaseEntity.YUWEN_CONTENT_LEFT;
            }
            return YuWenModuleBaseEntity.YUWEN_CONTENT_RIGHT;
        }
        // Entities of any other class fall back to the base adapter's type, which bindView does
        // not map.
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case YuWenModuleBaseEntity.YUWEN_TITLE://title
                return R.layout.item_yuwen_unity_title;
            case YuWenModuleBaseEntity.YUWEN_CONTENT_LEFT://左
                return R.layout.item_yuwen_modlue_left;
            case YuWenModuleBaseEntity.YUWEN_CONTENT_RIGHT://右
                return R.layout.item_yuwen_modlue_right;
        }
        // Any type other than the three constants yields 0, which is not a layout resource.
        return 0;
    }
}
