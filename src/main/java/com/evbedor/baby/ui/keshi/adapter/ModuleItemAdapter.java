/*
 * Binds one card's guide units in a RecyclerView. Each row shows a title, an icon chosen by mode,
 * and either flowers from avePoint or a status label. A selected row also shows a FlowLayout of
 * chips, one per child unit. setCurrentSelectPosition toggles the selection and refreshes rows
 * with a payload. onBindViewHolder answers a payload by changing visibilities only, while a bind
 * without a payload goes to the base class. onBindHolder rebuilds the whole row, chips included.
 * The lock row is the one where parentPosition equals lastCardPosition and the row position equals
 * lastItemPosition, and it shows the status label in place of flowers.
 */
package com.evbedor.baby.ui.keshi.adapter;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.keshi.entity.GuidePartEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ModuleItemAdapter extends BaseArrayRecyclerAdapter<GuidePartEntity.UnitListBean> {

    /**
     * Color lists are resolved once in the constructor and reused on every bind.
     */
    private final ColorStateList colorOrange;
    private final ColorStateList colorOrangeTransparent;
    private final ColorStateList colorGreen;
    private final ColorStateList textColorHint;
    private final ColorStateList colorOuter;
    private final ColorStateList textColorCommon;
    private final ColorStateList colorWhite;
    /**
     * -1 means no row is expanded.
     */
    private int currentSelectPosition = -1;

    public void setCurrentSelectPosition(int currentSelectPosition) {
        int lastCurrentPosition = this.currentSelectPosition;
        // Choosing the selected row again clears the selection, so a second tap collapses it.
        // Example: with row 2 selected, calling with 2 stores -1 and refreshes only row 2.
        if (currentSelectPosition == lastCurrentPosition)
            currentSelectPosition = -1;
        this.currentSelectPosition = currentSelectPosition;
        // Both the old and the new row are refreshed with a payload, so they take the
        // visibility-only path in onBindViewHolder instead of a full rebind.
        if (lastCurrentPosition >= 0)
            notifyItemChanged(lastCurrentPosition, 1);
        if (currentSelectPosition >= 0)
            notifyItemChanged(currentSelectPosition, 1);
    }

    private final BaseActivity activity;
    /**
     * The outer position of the card these rows belong to, compared with lastCardPosition to find
     * the lock row.
     */
    public int parentPosition;
    /**
     * Together with lastItemPosition, marks the single row across all cards that shows its status
     * label.
     */
    public int lastCardPosition;
    public int lastItemPosition;
    /**
     * The chips' params: 30dp high, 16dp bottom margin and 6dp on each side. Each chip gets its
     * own copy, as FlowLayout keeps a child's place in its params.
     */
    private final FlowLayout.LayoutParams layoutParams;
    private final int dp30;
    private final int dp16;

    public ModuleItemAdapter(BaseActivity activity, int parentPosition) {
        this.activity = activity;
        this.parentPosition = parentPosition;
        colorOrange = ContextCompat.getColorStateList(activity, R.color.orange_neutral);
        colorOrangeTransparent = ContextCompat.getColorStateList(activity, R.color.orange_neutral_transparent);
        colorGreen = ContextCompat.getColorStateList(activity, R.color.green_neutral);
        textColorHint = ContextCompat.getColorStateList(activity, R.color.skin_text_color_hint);
        colorOuter = ContextCompat.getColorStateList(activity, R.color.skin_background_outer);
        textColorCommon = ContextCompat.getColorStateList(activity, R.color.skin_text_color_common);
        colorWhite = ContextCompat.getColorStateList(activity, R.color.white);
        dp30 = DensityUtil.dip2px(activity, 30);
        dp16 = DensityUtil.dip2px(activity, 16);
        int dp6 = DensityUtil.dip2px(activity, 6);
        layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp30);
        layoutParams.bottomMargin = dp16;
        layoutParams.leftMargin = dp6;
        layoutParams.rightMargin = dp6;
    }


    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setLockPosition(int lastCardPosition, int lastItemPosition) {
        this.lastCardPosition = lastCardPosition;
        this.lastItemPosition = lastItemPosition;
        notifyItemChanged(0, getItemCount());
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Without a payload, binding goes to the base class. With a payload, only visibilities and
        // flowers change, and the chips built by the last full bind stay in place.
        if (payloads.size() == 0)
            super.onBindViewHolder(holder, position, payloads);
        else {
            TextView textStatus = (TextView) holder.obtainView(R.id.item_status);
            FlowLayout flowLayout = (FlowLayout) holder.obtainView(R.id.flowLayout);
            View layoutFlower = holder.obtainView(R.id.layout_flower);
            AppCompatImageView iv_flower1 = (AppCompatImageView) holder.obtainView(R.id.iv_flower1);
            AppCompatImageView iv_flower2 = (AppCompatImageView) holder.obtainView(R.id.iv_flower2);
            AppCompatImageView iv_flower3 = (AppCompatImageView) holder.obtainView(R.id.iv_flower3);
            // An expanded row hides both the status label and the flowers.
            if (currentSelectPosition == position) {
                flowLayout.setVisibility(View.VISIBLE);
                textStatus.setVisibility(View.GONE);
                layoutFlower.setVisibility(View.GONE);
            } else {
                flowLayout.setVisibility(View.GONE);
                GuidePartEntity.UnitListBean unitListBean = getItem(position);
                // As in a full bind, the lock row shows its status label and the others flowers.
                if (lastCardPosition == parentPosition && lastItemPosition == position) {
                    textStatus.setVisibility(View.VISIBLE);
                    layoutFlower.setVisibility(View.GONE);
                } else {
                    textStatus.setVisibility(View.GONE);
                    layoutFlower.setVisibility(View.VISIBLE);
                    FlowerUtils.setFlower(unitListBean.avePoint, iv_flower1, iv_flower2, iv_flower3);
                }
            }
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GuidePartEntity.UnitListBean item, int position) {
        View layoutRoot = holder.obtainView(R.id.root_layout);
        TextView title = (TextView) holder.obtainView(R.id.title);
        TextView textStatus = (TextView) holder.obtainView(R.id.item_status);
        ImageView image = (ImageView) holder.obtainView(R.id.image);
        FlowLayout flowLayout = (FlowLayout) holder.obtainView(R.id.flowLayout);
        View layoutFlower = holder.obtainView(R.id.layout_flower);
        AppCompatImageView iv_flower1 = (AppCompatImageView) holder.obtainView(R.id.iv_flower1);
        AppCompatImageView iv_flower2 = (AppCompatImageView) holder.obtainView(R.id.iv_flower2);
        AppCompatImageView iv_flower3 = (AppCompatImageView) holder.obtainView(R.id.iv_flower3);
        title.setText(item.guideTitle);
        // Modes 1 and 9 share an icon. Modes with no case here leave the image as it was.
        switch (item.mode) {
            case 0:
                image.setImageResource(R.drawable.svg_recite_word);
                break;
            case 1:
                image.setImageResource(R.drawable.svg_hearing_test);
                break;
            case 2:
                image.setImageResource(R.drawable.svg_repeat);
                break;
            case 3:
                image.setImageResource(R.drawable.svg_sync_test);
                break;
            case 4:
                image.setImageResource(R.drawable.svg_recite_sentence);
                break;
            case 7:
                image.setImageResource(R.drawable.svg_dubbing);
                break;
            case 8:
                image.setImageResource(R.drawable.svg_video);
                break;
            case 9:
                image.setImageResource(R.drawable.svg_hearing_test);
                break;
        }
        // Chips are rebuilt on every full bind because recycled holders still hold the previous
        // row's chips.
        flowLayout.removeAllViews();
        if (item.childList != null && !item.childList.isEmpty()) {
            List<UnitEntity> unitEntityList = item.childList;
            for (int i = 0, size = unitEntityList.size(); i < size; i++) {
                UnitEntity unitEntity = unitEntityList.get(i);
                AppCompatTextView textView = new AppCompatTextView(activity);
                // The tag carries the chip's index for the holder, which is the click listener for
                // every chip.
                textView.setTag(i);
                textView.setOnClickListener(holder);
                textView.setGravity(Gravity.CENTER);
                textView.setHeight(dp30);
                textView.setBackgroundResource(R.drawable.rect_orange_r15);
                textView.setPadding(dp16, 0, dp16, 0);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextSize(14);
                // The chip label field depends on the row's mode: three_unit_name for 3,
                // two_unit_title for 4, and fourUnitTitle for any other mode.
                if (item.mode == 3) {
                    textView.setText(unitEntity.three_unit_name);
                } else if (item.mode == 4) {
                    textView.setText(unitEntity.two_unit_title);
                } else {
                    textView.setText(unitEntity.fourUnitTitle);
                }
                // Chips with a point of 60 or more are solid orange with white text. The first
                // chip, and any chip whose previous chip reached 60, is pale orange. Every other
                // chip is grey. Example: points 80, 40, 20 give solid, pale, grey.
                if (i == 0) {
                    if (unitEntity.point >= 60) {
                        ViewCompat.setBackgroundTintList(textView, colorOrange);
                        textView.setTextColor(colorWhite);
                    } else {
                        ViewCompat.setBackgroundTintList(textView, colorOrangeTransparent);
                        textView.setTextColor(colorOrange);
                    }
                } else {
                    UnitEntity unitEntity1 = unitEntityList.get(i - 1);
                    if (unitEntity.point >= 60) {
                        ViewCompat.setBackgroundTintList(textView, colorOrange);
                        textView.setTextColor(colorWhite);
                    } else if (unitEntity1.point >= 60) {
                        ViewCompat.setBackgroundTintList(textView, colorOrangeTransparent);
                        textView.setTextColor(colorOrange);
                    } else {
                        ViewCompat.setBackgroundTintList(textView, colorOuter);
                        textView.setTextColor(textColorCommon);
                    }
                }
                FlowLayout.LayoutParams chipParams = new FlowLayout.LayoutParams(layoutParams);
                // Margins are set on the copy as well, so each chip carries the 6dp side and 16dp
                // bottom margins.
                chipParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                flowLayout.addView(textView, chipParams);
            }
        }
        // Visibility is settled in two steps. First the selection shows the chips, then the lock
        // check picks the status label or the flowers. For a row that is both selected and the
        // lock row, the chips and the status label both show.
        if (currentSelectPosition == position) {
            flowLayout.setVisibility(View.VISIBLE);
            textStatus.setVisibility(View.GONE);
            layoutFlower.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        if (lastCardPosition == parentPosition && lastItemPosition == position) {
            textStatus.setVisibility(View.VISIBLE);
            layoutFlower.setVisibility(View.GONE);
        } else {
            textStatus.setVisibility(View.GONE);
            // A selected row keeps its flowers hidden from the step above.
            if (currentSelectPosition != position) {
                layoutFlower.setVisibility(View.VISIBLE);
            }
        }
        // An avePoint above -1 colors the row, green on even positions and orange on odd ones.
        // Example: rows 0 and 2 green, rows 1 and 3 orange. Any other avePoint gets the common
        // text color.
        if (item.avePoint > -1) {
            if (position % 2 == 0) {
                layoutRoot.setBackground(ContextCompat.getDrawable(activity, R.drawable.skin_rect_outer_30));
                title.setTextColor(colorGreen);
                textStatus.setTextColor(colorGreen);
                ImageViewCompat.setImageTintList(image, colorGreen);
            } else {
                layoutRoot.setBackgroundResource(R.drawable.rect_orange_r30);
                title.setTextColor(colorOrange);
                textStatus.setTextColor(colorOrange);
                ImageViewCompat.setImageTintList(image, colorOrange);
            }
        } else {
            layoutRoot.setBackground(ContextCompat.getDrawable(activity, R.drawable.skin_rect_outer_30));
            title.setTextColor(textColorCommon);
            textStatus.setTextColor(textColorCommon);
            ImageViewCompat.setImageTintList(image, textColorCommon);
        }
        // Flowers are set from avePoint even when the layout holding them is hidden, so they are
        // already correct if it is shown later.
        FlowerUtils.setFlower(item.avePoint, iv_flower1, iv_flower2, iv_flower3);

    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_module_item;
    }

}
