/*
 * Binds each UnitEntity to a unit row showing its title, sentence count, number of people who
 * recited it, and a rating taken from flower.
 */
package com.evbedor.baby.ui.book.sentence;

import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.book.UnitEntity;

import java.text.MessageFormat;

class SentenceUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {

    @Override
    public void onBindHolder(ViewHolder holder, UnitEntity data, int position) {
        TextView unitTitle = holder.obtainView(R.id.unit_title);
        TextView unitWordCount = holder.obtainView(R.id.unit_word_count);
        TextView unitReciteCount = holder.obtainView(R.id.unit_recite_count);

        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);

        unitTitle.setText(data.title);
        // MessageFormat formats a numeric count with locale grouping, so 1234 would read 1,234 in
        // an English locale.
        unitWordCount.setText(MessageFormat.format("{0}个句子", data.sentenceNum));
        unitReciteCount.setText(MessageFormat.format("{0}人背诵", data.peopleCount));

        ratingBar.setRating(data.flower);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sentence_unit;
    }
}
