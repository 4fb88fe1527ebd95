/*
 * Binds a mixed list of unit entities into a RecyclerView. The entity's isTop value is both the
 * view type and the layout selector: 1 gives a section header that shows only its title, and any
 * other value gives a unit row with a title, sentence count, reciter count and flower rating. The
 * isNew flag is read on every bind, so set it before the data is shown or refresh the list after
 * changing it.
 */
package com.evbedor.baby.ui.book.sentence.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.UnitEntity;

import java.text.MessageFormat;

public class SentenceDoubleUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {

    /**
     * When true, unit rows show two_unit_title plus the part short name; when false they show the
     * plain title and part_name is not touched.
     */
    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitEntity entity, int position) {

        if (entity.isTop == 1) {
            TextView title = holder.obtainView(R.id.title);
            title.setText(entity.title);
        } else {
            TextView unit_title = holder.obtainView(R.id.unit_title);
            TextView unit_word_count = holder.obtainView(R.id.unit_word_count);
            TextView unit_recite_count = holder.obtainView(R.id.unit_recite_count);
            TextView part_name = holder.obtainView(R.id.part_name);
            RatingBar ratingBar = holder.obtainView(R.id.ratingBar);

            if(isNew) {
                unit_title.setText(entity.two_unit_title);

                // The label is hidden when the part short name is null or empty, so rows without a
                // part show no blank label.
                if(TextUtils.isEmpty(entity.partShortName)) {
                    part_name.setVisibility(View.GONE);
                }else {
                    part_name.setText(entity.partShortName);
                    part_name.setVisibility(View.VISIBLE);
                }

            }else {
                unit_title.setText(entity.title);
            }

            unit_word_count.setText(MessageFormat.format("{0}个句子", entity.sentenceNum));

            unit_recite_count.setText(MessageFormat.format("{0}人背诵", entity.peopleCount));

            ratingBar.setRating(entity.flower);
        }
    }

    @Override
    public int getItemViewType(int position) {
        UnitEntity unitEntity = getData(position);
        // The value is returned as is, so bindView must agree with it: 1 maps to the header layout
        // and every other value to the unit layout.
        return unitEntity.isTop;
    }

    @Override
    public int bindView(int viewtype) {
        if (viewtype == 1) {
            return R.layout.item_sentence_unit_title;
        }
        return R.layout.item_sentence_unit;
    }
}
