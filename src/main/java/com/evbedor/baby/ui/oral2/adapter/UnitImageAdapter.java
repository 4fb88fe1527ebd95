/*
 * Shows unit cards for ImgListBean items. Each card is as wide as the given width minus 15 dp on
 * each side, and its image is three fifths of that width high. update fills the title, subtitle,
 * participant count and a thumbnail loaded with Glide. When score info exists, it also sets the
 * star rating, the tints of levels 2 and 3 from lockPosition, and three corner badges from score
 * thresholds. A full bind runs update and registers the child clicks, while any payload rebind
 * runs update alone.
 */
package com.evbedor.baby.ui.oral2.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.lib.utils.DensityUtil;

import java.util.List;
import java.util.Locale;

public class UnitImageAdapter extends BaseArrayRecyclerAdapter<ImgListBean> {
    private final RequestManager glide;
    private final ColorStateList colorGreen;
    private final ColorStateList colorGreenUnStart;
    /**
     * Card width with the side margins already taken off. It is read only in onCreateViewHolder,
     * so changing it affects only holders created afterwards.
     */
    public  int                  width;

    public UnitImageAdapter(Context context, int width) {
        this.glide = Glide.with(context);
        // Example: 1080 px at density 3 gives 15 dp = 45 px, so the width is 1080 - 90 = 990 px.
        this.width = width - DensityUtil.dip2px(context, 15) * 2;
        this.colorGreen = ContextCompat.getColorStateList(context, R.color.green_dark);
        this.colorGreenUnStart = ContextCompat.getColorStateList(context, R.color.green_neutral_transparent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        View rootView = holder.obtainView(R.id.root_card);
        ImageView imageView = holder.obtainView(R.id.image_view);

        // Sizing runs only when the layout has root_card; image_view is then expected to sit in a
        // LinearLayout, because of the cast below.
        if (rootView != null) {
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = width;
            rootView.setLayoutParams(params);

            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Integer math: with width 990 the image is 990 * 3 / 5 = 594 px high.
            imageParams.height = width * 3 / 5;
            imageView.setLayoutParams(imageParams);
        }
        return holder;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_image_page;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The payload's value is not inspected; any payload redraws the contents but leaves the
        // click bindings from the full bind in place.
        if (payloads.size() > 0) {
            update(holder, getItem(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, ImgListBean unitEntity, int position) {

        update(holder, unitEntity);

        // Taps on the three level views and the participant count go to whatever child-click
        // listener the caller sets.
        holder.bindChildClick(R.id.level_1);
        holder.bindChildClick(R.id.level_2);
        holder.bindChildClick(R.id.level_3);
        holder.bindChildClick(R.id.people_count);
    }

    private void update(ViewHolder holder, ImgListBean unitEntity) {
        TextView titleTv = holder.obtainView(R.id.title);
        TextView titleDescTv = holder.obtainView(R.id.title_desc);
        TextView peopleCountTv = holder.obtainView(R.id.people_count);
        ImageView imageView = holder.obtainView(R.id.image_view);

        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        TextView level2View = holder.obtainView(R.id.level_2);
        TextView level3View = holder.obtainView(R.id.level_3);
        ImageView cornerView1 = holder.obtainView(R.id.corner_view1);
        ImageView cornerView2 = holder.obtainView(R.id.corner_view2);
        ImageView cornerView3 = holder.obtainView(R.id.corner_view3);

        titleTv.setText(unitEntity.imgName);
        titleDescTv.setText(unitEntity.subTitle);

        // Formats imgPeople into the fixed template, with Locale.CHINA fixing how the number is
        // written.
        peopleCountTv.setText(String.format(Locale.CHINA, "已有%d人参与闯关", unitEntity.imgPeople));
        // Glide.with(context) in the constructor ties these loads to that context's lifecycle.
        glide.load(unitEntity.imgThumb).into(imageView);

        // Without score info, the rating, level tints and corner badges are shown as unstarted.
        if (unitEntity.imgScoreInfo == null) {
            ratingBar.setRating(0);
            ViewCompat.setBackgroundTintList(level2View, colorGreenUnStart);
            ViewCompat.setBackgroundTintList(level3View, colorGreenUnStart);
            cornerView1.setVisibility(View.GONE);
            cornerView2.setVisibility(View.GONE);
            cornerView3.setVisibility(View.GONE);
            return;
        }

        // The star value comes from FlowerUtils, which computes it from the score info.
        float currentStar = FlowerUtils.getFlowerImgList(unitEntity.imgScoreInfo);
        ratingBar.setRating(currentStar);

        // A lockPosition of 0 or less leaves levels 2 and 3 unstarted, 1 turns only level 2 green,
        // and 2 or more turns both green. Level 1 is never tinted here.
        if (unitEntity.lockPosition < 1) {
            ViewCompat.setBackgroundTintList(level2View, colorGreenUnStart);
            ViewCompat.setBackgroundTintList(level3View, colorGreenUnStart);
        } else if (unitEntity.lockPosition < 2) {
            ViewCompat.setBackgroundTintList(level2View, colorGreen);
            ViewCompat.setBackgroundTintList(level3View, colorGreenUnStart);
        } else {
            ViewCompat.setBackgroundTintList(level2View, colorGreen);
            ViewCompat.setBackgroundTintList(level3View, colorGreen);
        }

        // The threshold is inclusive: a score of 60 shows the badge and 59 hides it. Each badge
        // sets both states, so a recycled card never keeps a badge from an earlier item.
        if (unitEntity.imgScoreInfo.rolePlay >= 60) {
            cornerView1.setVisibility(View.VISIBLE);
        } else {
            cornerView1.setVisibility(View.GONE);
        }

        if (unitEntity.imgScoreInfo.keyRepeat >= 60) {
            cornerView2.setVisibility(View.VISIBLE);
        } else {
            cornerView2.setVisibility(View.GONE);
        }

        if (unitEntity.imgScoreInfo.contactQna >= 60) {
            cornerView3.setVisibility(View.VISIBLE);
        } else {
            cornerView3.setVisibility(View.GONE);
        }
    }
}
