/*
 * Binds a track of reward boxes, each with a day threshold, against a cumulative sign-in count.
 * Item widths come from the width passed in: the first and last items get one sixth plus 30 dp,
 * the others two sixths. Binding aligns the first item to the start edge, the last to the end edge
 * and centers the rest. It then compares totalSignCount with each item's day to choose the icon
 * and connector colors, and shows a countdown bubble on the first box not yet reached.
 * setTotalSign stores a new count and rebinds every item.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.main.entity.GuideIndexEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.Locale;

public class TotalSignAdapter extends BaseArrayRecyclerAdapter<GuideIndexEntity.BoxInfo> {
    /**
     * Assigning this field directly does not refresh the list; setTotalSign does.
     */
    public int totalSignCount;

    private final int colorOrange;
    private final int colorWhite;
    private final int itemWidth;
    private final int dp30;

    public TotalSignAdapter(Context context, int width) {

        // For example, width 1080 gives itemWidth 180: end items are 180 plus 30 dp wide, middle
        // items 360.
        itemWidth = width / 6;
        dp30 = DensityUtil.dip2px(context, 30f);

        colorOrange = ContextCompat.getColor(context, R.color.orange_neutral);
        colorWhite = ContextCompat.getColor(context, R.color.skin_background_inner);

    }

    public void setTotalSign(int totalSignCount) {
        this.totalSignCount = totalSignCount;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);

        View rootLayout = holder.obtainView(R.id.root_layout);

        if (rootLayout != null) {
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            // Type 1 comes from getItemViewType for the first and last positions only, so the
            // width is fixed once per holder.
            if (viewType == 1) {
                layoutParams.width = itemWidth + dp30;
            } else {
                layoutParams.width = 2 * itemWidth;
            }
            rootLayout.requestLayout();
        }
        return holder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GuideIndexEntity.BoxInfo item, final int position) {
        View pathLayout = holder.obtainView(R.id.path_layout);
        View path1 = holder.obtainView(R.id.path_1);
        View path2 = holder.obtainView(R.id.path_2);
        AppCompatImageView ivFinish = holder.obtainView(R.id.iv_finish);
        AppCompatImageView ivGift = holder.obtainView(R.id.iv_gift);

        RelativeLayout contentLayout = holder.obtainView(R.id.content_layout);
        TextView bottomText = holder.obtainView(R.id.bottom_text);

        TextView popText = holder.obtainView(R.id.pop_text);
        RelativeLayout popView = holder.obtainView(R.id.pop_view);

        // End holders can be reused between the first and last positions, so each branch removes
        // the opposite edge rule before adding its own. A single-item list takes the
        // first-position branch.
        if(position == 0){
            ((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_END);
            ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_END);
            ((RelativeLayout.LayoutParams)popView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_END);
            ((RelativeLayout.LayoutParams)pathLayout.getLayoutParams()).setMarginEnd(0);
            ((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
            ((RelativeLayout.LayoutParams)popView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
            ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_START);
            ((RelativeLayout.LayoutParams)pathLayout.getLayoutParams()).setMarginStart(dp30);
        }else if(position == getCount() - 1){
            ((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_START);
            ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_START);
            ((RelativeLayout.LayoutParams)popView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_START);
            ((RelativeLayout.LayoutParams)pathLayout.getLayoutParams()).setMarginStart(0);
            ((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
            ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
            ((RelativeLayout.LayoutParams)popView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
            ((RelativeLayout.LayoutParams)pathLayout.getLayoutParams()).setMarginEnd(dp30);
        }else {
            ((RelativeLayout.LayoutParams)contentLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((RelativeLayout.LayoutParams)popView.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);

            // Middle items clear both margins so their connector runs across the full item width.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pathLayout.getLayoutParams();
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
        }

        contentLayout.requestLayout();
        popView.requestLayout();
        bottomText.requestLayout();
        pathLayout.requestLayout();

        holder.bindChildClick(contentLayout);

        // The label shows the item's day threshold followed by a day suffix.
        bottomText.setText(String.format(Locale.CHINA,"%d天", item.day));

        // The bubble appears only on the first box whose day is above the count. This assumes days
        // rise with position; for example, with days 3, 7, 15 and a count of 5, only position 1
        // shows it.
        if(position == 0){
            if((item.day - totalSignCount) > 0){
                popText.setVisibility(View.VISIBLE);
            }else {
                popText.setVisibility(View.GONE);
            }
        }else {
            GuideIndexEntity.BoxInfo preItem = getItem(position - 1);
            if((preItem.day - totalSignCount) <= 0
                    && (item.day - totalSignCount) > 0){
                popText.setVisibility(View.VISIBLE);
            }else {
                popText.setVisibility(View.GONE);
            }
        }

        // The text is set even when the bubble is hidden, and the number can be zero or negative.
        popText.setText(String.format(Locale.CHINA,"还剩%d天", item.day - totalSignCount));

        // Reached box: res 1 shows the finished icon, any other value shows the opened box image;
        // both connectors turn orange.
        if(totalSignCount >= item.day) {
            if(item.res == 1){
                ivFinish.setVisibility(View.VISIBLE);
                ivGift.setVisibility(View.GONE);
            } else {
                ivFinish.setVisibility(View.GONE);
                ivGift.setVisibility(View.VISIBLE);
                ivGift.setImageResource(R.drawable.svg_index_box);
            }

            path1.setBackgroundColor(colorOrange);
            path2.setBackgroundColor(colorOrange);
        } else {
            ivFinish.setVisibility(View.GONE);
            ivGift.setVisibility(View.VISIBLE);
            ivGift.setImageResource(R.drawable.svg_index_box_unsel);

            path1.setBackgroundColor(colorWhite);
            // Unreached box after a reached one: the incoming half is orange, and on the last item
            // the whole connector is. With days 3, 7, 15 and a count of 5, position 1 gets orange
            // then white, and position 2 gets white on both halves.
            if(position > 0) {
                GuideIndexEntity.BoxInfo preItem = getItem(position - 1);
                if (totalSignCount >= preItem.day) {
                    if(position == getCount() - 1){
                        path1.setBackgroundColor(colorOrange);
                        path2.setBackgroundColor(colorOrange);
                    } else {
                        path1.setBackgroundColor(colorOrange);
                        path2.setBackgroundColor(colorWhite);
                    }
                } else {
                    path1.setBackgroundColor(colorWhite);
                    path2.setBackgroundColor(colorWhite);
                }
            }else {
                path1.setBackgroundColor(colorWhite);
                path2.setBackgroundColor(colorWhite);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // First and last positions share type 1 so they get the narrower width that makes room for
        // the 30 dp edge margin.
        if(position == 0 || position == getCount() - 1){
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewType) {
        // Every view type inflates the same layout; only the width set in onCreateViewHolder
        // differs.
        return R.layout.layout_total_sign;
    }
}
