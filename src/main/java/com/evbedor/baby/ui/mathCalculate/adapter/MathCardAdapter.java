/*
 * Binds the level cards of a math unit. Each card gets a fixed width, a participant count, up to
 * three recent players' avatars, a title, and either a flower rating or a not-yet-played
 * placeholder. Scores come from the unit entity shared with the hosting screen, not from the card
 * data, so the first card reads point1 and every later card reads point2. Full binds and
 * payload-only binds both go through update, and taps on the user row and start button are routed
 * to the adapter's child-click listener.
 */
package com.evbedor.baby.ui.mathCalculate.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.mathCalculate.entity.MathCardEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;
import java.util.List;

public class MathCardAdapter extends BaseArrayRecyclerAdapter<MathCardEntity> {

    private int width;
    private YuWenUnityEntity.ChildBean unitEntity;

    public MathCardAdapter(int width, YuWenUnityEntity.ChildBean unitEntity) {
        // Leaves a 30dp margin on each side: if 30dp converts to 90px, a 1080px screen gives 1080
        // - 180 = 900px cards.
        this.width = width - DensityUtil.dip2px(BaseApplication.getInstance(), 30) * 2;
        this.unitEntity = unitEntity;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        View view = holder.obtainView(R.id.root_card);
        // A layout without root_card keeps its own width.
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = width;
            view.setLayoutParams(lp);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // A partial refresh rebinds the same fields directly instead of running the base class's
        // full bind.
        if (payloads.size() > 0) {
            update(holder, getItem(position), position);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, MathCardEntity mathCardEntity, int position) {
        update(holder, mathCardEntity, position);
    }

    private void update(BaseRecyclerAdapter.ViewHolder holder, MathCardEntity mathCardEntity, int position) {
        TextView titleView = holder.obtainView(R.id.title);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        TextView userCount = holder.obtainView(R.id.user_count);
        ImageView iv_nothing = holder.obtainView(R.id.iv_nothing);
        LinearLayout user_layout = holder.obtainView(R.id.user_layout);
        ImageView userIcon1 = holder.obtainView(R.id.user_icon1);
        ImageView userIcon2 = holder.obtainView(R.id.user_icon2);
        ImageView userIcon3 = holder.obtainView(R.id.user_icon3);
        TextView startBtn = holder.obtainView(R.id.start_btn);
        // These registrations are what deliver user_layout and start_btn taps to the host's
        // onItemChildClick.
        holder.bindChildClick(user_layout);
        holder.bindChildClick(startBtn);
        // MessageFormat fills {0} with peopleNum using number formatting, so in an English locale
        // 1234 appears as 1,234.
        userCount.setText(MessageFormat.format("—— 已有{0}人参与闯关 —— ", mathCardEntity.peopleNum));
        if (mathCardEntity.latestUser != null && mathCardEntity.latestUser.size() > 0) {
            user_layout.setVisibility(View.VISIBLE);
            // One player shows one avatar, two show two, and three or more show only the first
            // three; the default branch handles the three-plus case even though it sits between
            // the others.
            switch (mathCardEntity.latestUser.size()) {
                case 2:
                    userIcon2.setVisibility(View.VISIBLE);
                    userIcon3.setVisibility(View.GONE);
                    Images.getInstance().displayHeader(mathCardEntity.latestUser.get(0).icon, userIcon1);
                    Images.getInstance().displayHeader(mathCardEntity.latestUser.get(1).icon, userIcon2);
                    break;
                default:
                    userIcon2.setVisibility(View.VISIBLE);
                    userIcon3.setVisibility(View.VISIBLE);
                    Images.getInstance().displayHeader(mathCardEntity.latestUser.get(0).icon, userIcon1);
                    Images.getInstance().displayHeader(mathCardEntity.latestUser.get(1).icon, userIcon2);
                    Images.getInstance().displayHeader(mathCardEntity.latestUser.get(2).icon, userIcon3);
                    break;
                case 1:
                    Images.getInstance().displayHeader(mathCardEntity.latestUser.get(0).icon, userIcon1);
                    userIcon2.setVisibility(View.GONE);
                    userIcon3.setVisibility(View.GONE);
                    break;
            }
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            user_layout.setVisibility(View.INVISIBLE);
        }

        // Position 0 is the basic card; any other position is treated as the extended card.
        if (position == 0) {
            titleView.setText("基础训练");
            ratingBar.setRating(getRating(unitEntity.point1));
            // A score of -1 marks a level not yet played, so the placeholder image and start label
            // replace the rating; a played level shows its flowers and a retry label.
            if (unitEntity.point1 != -1) {
                startBtn.setText("再次挑战");
                iv_nothing.setVisibility(View.GONE);
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                iv_nothing.setVisibility(View.VISIBLE);
                startBtn.setText("开始闯关");
                ratingBar.setVisibility(View.GONE);
            }
        } else {
            titleView.setText("拓展提高");
            ratingBar.setRating(getRating(unitEntity.point2));
            if (unitEntity.point2 != -1) {
                startBtn.setText("再次挑战");
                iv_nothing.setVisibility(View.GONE);
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                iv_nothing.setVisibility(View.VISIBLE);
                startBtn.setText("开始闯关");
                ratingBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The mapping from points to flowers lives entirely in FlowerUtils.
     */
    private int getRating(int point) {
        return FlowerUtils.getFlower(point);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_page_math_card;
    }
}
