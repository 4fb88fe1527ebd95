/*
 * Binds a dictation course list in which section headers and lesson rows sit together in one IUnit
 * list. Each item's show type picks one of two layouts. onBindHolder fills a header with its
 * section name, and fills a lesson row with its name, word count, score flowers, completion state
 * and last-studied marker. Lessons with a score use a skin drawable as background, while unscored
 * lessons share one translucent green rounded drawable built in the constructor.
 */
package com.evbedor.baby.ui.dictation.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dictation.DictationCoursesActivity;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dubbing.entity.IUnit;
import com.evbedor.lib.utils.DensityUtil;

public class DictationCoursesAdapter extends BaseArrayRecyclerAdapter<IUnit> {
    private final GradientDrawable drawableGreen = new GradientDrawable();
    public int currentPosition = -1;

    public DictationCoursesAdapter() {
        // The 12dp radius is converted to pixels. setCornerRadii takes eight values, an x and a y
        // radius for each of the four corners, so every corner is rounded the same.
        float corners = DensityUtil.dip2px(BaseApplication.getInstance(), 12.0F);
        this.drawableGreen.setCornerRadii(new float[]{corners, corners, corners, corners, corners, corners, corners, corners});
        // ARGB color with alpha 0x1F, so the green is mostly transparent over whatever lies behind
        // the row.
        this.drawableGreen.setColor(0x1F00A050);
        this.drawableGreen.setGradientType(GradientDrawable.RECTANGLE);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a base type of 0 defers to the item's own show type; any other value from the base
        // class is returned unchanged.
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 0) {
            return getItem(position).getShowType();
        }
        return itemViewType;
    }

    @Override
    public int bindView(int viewType) {
        // Show type 1 is the section header; every other type, 0 included, uses the lesson row
        // layout.
        if (viewType == 1) {
            return R.layout.item_dictation_title;
        }

        return R.layout.item_dictation;
    }

    @Override
    public void onBindHolder(ViewHolder holder, IUnit unit, int position) {
        // The concrete class of the item decides which views the holder has. An item of neither
        // class leaves the row untouched.
        if (unit instanceof DictationUnit) {
            holder.setText(R.id.tv_item_title, ((DictationUnit) unit).section);
        } else if (unit instanceof DictationUnit.ChildBean) {
            DictationUnit.ChildBean childBean = ((DictationUnit.ChildBean) unit);
            TextView tvLessonName = (TextView) holder.obtainView(R.id.tv_item_lesson_name);
            TextView tv_item_word_count = (TextView) holder.obtainView(R.id.tvWordCount);
            TextView tvLastStudy = (TextView) holder.obtainView(R.id.tvLastStudy);
            ImageView ivVip = (ImageView) holder.obtainView(R.id.iv_item_vip);
            ImageView ivComplete = (ImageView) holder.obtainView(R.id.ivComplete);
            View layoutFlower = holder.obtainView(R.id.layout_flower);
            AppCompatImageView ivFlower1 = (AppCompatImageView) holder.obtainView(R.id.iv_flower1);
            AppCompatImageView ivFlower2 = (AppCompatImageView) holder.obtainView(R.id.iv_flower2);
            AppCompatImageView ivFlower3 = (AppCompatImageView) holder.obtainView(R.id.iv_flower3);

            tvLessonName.setText(childBean.two_section);

            //1.隐藏 vip 显示
            ivVip.setVisibility(View.GONE);
            //2.未知意义的 红花和进度显示
            layoutFlower.setVisibility(View.GONE);
            // Score bands are 61 to 74 for one flower, 75 to 89 for two, 90 and up for three, and
            // 60 or below for none. For example, a point of 80 fails the first test and passes the
            // second, so it shows two selected flowers and one unselected. Every branch sets all
            // three images so that a recycled row drops its old icons.
            if (childBean.point > 60 && childBean.point < 75) {
                ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
            } else if (childBean.point > 74 && childBean.point < 90) {
                ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
            } else if (childBean.point > 89) {
                ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
            } else {
                ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
            }

            tv_item_word_count.setText(childBean.words_num + "个单词");
            // A point of -1 or lower means no result yet. A point of 0 or more shows the
            // completion icon and the skin background in place of the shared green drawable.
            if (childBean.point > -1) {
                holder.itemView.setBackgroundResource(R.drawable.skin_rect_outer_12);
                ivComplete.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setBackground(drawableGreen);
                ivComplete.setVisibility(View.INVISIBLE);
            }

            // Because && binds tighter than ||, the marker shows when the book, unit and lesson
            // ids all match the studying ones, or when lastStudy is 1 whatever the ids are.
            // INVISIBLE rather than GONE keeps the row layout the same in both cases.
            if (DictationCoursesActivity.getStudyingBookId() == childBean.bookid
                    && DictationCoursesActivity.getStudyingUnitId() == childBean.unitid
                    && DictationCoursesActivity.getStudyingLessonId() == childBean.sectionid || childBean.lastStudy == 1) {
                tvLastStudy.setVisibility(View.VISIBLE);
            } else {
                tvLastStudy.setVisibility(View.INVISIBLE);
            }
        }
    }
}
