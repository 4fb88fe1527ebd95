/*
 * Renders unit entries as cards in two layouts: entries with a positive catid get the video
 * layout, all others (including null entries) get the exercise layout. getItemViewType picks the
 * view type and bindView maps it to a layout resource. onCreateViewHolder then fixes the card
 * width once per holder. Both the plain bind (onBindHolder) and any payload bind route to update.
 * update fills the title, tag and teacher text, plus video counts or, for exercises, the score,
 * flower rating and grade label.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.List;

public class PageUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {
    /**
     * View-type codes returned by getItemViewType and read back by bindView; only type_exam is
     * tested there, so any other value selects the video layout.
     */
    public static final int type_exam = 1001;
    public static final int type_vido = 1002;
    private final ColorStateList colorOrangeList;
    private final ColorStateList colorGreenList;
    private int width;
    private final int colorOrange;
    private final int colorGreen;

    public PageUnitAdapter(Context context, int screenWidth) {
        // Card width is the screen width minus a 20 dp margin on each side; for example, if 20 dp
        // converts to 60 px, a 1080 px screen gives 1080 - 120 = 960 px.
        width = screenWidth - DensityUtil.dip2px(context, 20) * 2;
        // The same two colours are kept both as ints, for setBackgroundColor, and as
        // ColorStateLists, for text colour and background tint.
        colorOrange = ContextCompat.getColor(context, R.color.skin_text_orange);
        colorGreen = ContextCompat.getColor(context, R.color.green_light);
        colorOrangeList = ContextCompat.getColorStateList(context, R.color.skin_text_orange);
        colorGreenList = ContextCompat.getColorStateList(context, R.color.green_light);

    }

    @Override
    public int getItemViewType(int position) {
        UnitEntity entity = getItem(position);
        // A missing item falls back to the exercise layout instead of failing.
        if (entity == null) {
            return type_exam;
        } else if (entity.catid > 0) {
            return type_vido;
        } else {
            return type_exam;
        }
    }

    @Override
    public int bindView(int i) {
        if (i == type_exam) {
            return R.layout.item_page_unit;
        } else {
            return R.layout.item_page_unit_video;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, i);
        // Only layouts containing root_card are resized; the width is applied once at creation, so
        // recycled holders keep it.
        View rootCard = viewHolder.obtainView(R.id.root_card);
        if (rootCard != null) {
            ViewGroup.LayoutParams layoutParams = rootCard.getLayoutParams();
            layoutParams.width = width;
            rootCard.setLayoutParams(layoutParams);
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload contents are ignored; any payload just rebinds the current item through update,
        // skipping the base class's full bind.
        if (payloads.size() > 0) {
            UnitEntity entity = getItem(position);
            update(holder, entity);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, UnitEntity entity, int i) {
        update(holder, entity);
    }

    private void update(ViewHolder holder, UnitEntity entity) {
        TextView title = holder.obtainView(R.id.title);
        TextView editorial = holder.obtainView(R.id.editorial);
        TextView typeTag = holder.obtainView(R.id.type_tag);
        View startBtn = holder.obtainView(R.id.start_btn);


        // Re-registered on every bind so the start button's click is reported for whichever item
        // the holder currently shows.
        holder.bindChildClick(startBtn);

        editorial.setText(entity.teacher);
        if (entity.catid > 0) {
            typeTag.setText("视频");
            title.setText("Unit 同步视频");
            typeTag.setBackgroundColor(colorOrange);

            TextView viewPeopleCount = holder.obtainView(R.id.people_count);
            TextView viewVideoCount = holder.obtainView(R.id.video_count);
            // Without a category, the count views keep whatever text they already had.
            if (entity.category != null) {
                viewVideoCount.setText(String.valueOf(entity.category.num));
                viewPeopleCount.setText(String.valueOf(entity.category.people_count));
            }
        } else {
            TextView score = holder.obtainView(R.id.score);
            TextView scoreTag = holder.obtainView(R.id.score_tag);
            RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
            View scoreLayout = holder.obtainView(R.id.score_layout);
            View ratingLayout = holder.obtainView(R.id.rating_layout);
            TextView editor = holder.obtainView(R.id.editor);

            typeTag.setText("练习");
            title.setText(entity.three_unit_name);
            typeTag.setBackgroundColor(colorGreen);

            score.setText(entity.point + "分");

            // The flower count drives both the rating bar and the grade label below.
            int flower = FlowerUtils.getFlower(entity.point);
            ratingBar.setRating(flower);
            editor.setText(entity.editor);

            // Flower 0 gets the green style and labels 1 to 3 the orange style; any other value
            // leaves the tag's text and colours as they were.
            switch (flower) {
                case 0:
                    scoreTag.setText("不及格");
                    scoreTag.setTextColor(colorGreenList);
                    ViewCompat.setBackgroundTintList(scoreTag, colorGreenList);
                    break;
                case 1:
                    scoreTag.setText("一般");
                    scoreTag.setTextColor(colorOrangeList);
                    ViewCompat.setBackgroundTintList(scoreTag, colorOrangeList);
                    break;
                case 2:
                    scoreTag.setText("良好");
                    scoreTag.setTextColor(colorOrangeList);
                    ViewCompat.setBackgroundTintList(scoreTag, colorOrangeList);
                    break;
                case 3:
                    scoreTag.setText("优秀");
                    scoreTag.setTextColor(colorOrangeList);
                    ViewCompat.setBackgroundTintList(scoreTag, colorOrangeList);
                    break;
            }


            // A point of 0 hides the score, rating and grade tag whatever the flower count, and
            // any other point shows all three again, which also resets recycled holders.
            if (entity.point == 0) {
                scoreLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
                scoreTag.setVisibility(View.GONE);
            } else {
                scoreLayout.setVisibility(View.VISIBLE);
                ratingLayout.setVisibility(View.VISIBLE);
                scoreTag.setVisibility(View.VISIBLE);
            }
        }
    }
}
