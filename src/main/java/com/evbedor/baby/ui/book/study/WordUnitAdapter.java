/*
 * Binds each UnitEntity to an item_word_unit row, filling three text views with the unit's title,
 * its word count and how many people recite it.
 */
package com.evbedor.baby.ui.book.study;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.UnitEntity;

class WordUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitEntity unitEntity, int i) {
        TextView unit_title = holder.obtainView(R.id.unit_title);
        TextView unit_word_count = holder.obtainView(R.id.unit_word_count);
        TextView unit_recite_count = holder.obtainView(R.id.unit_recite_count);

        unit_title.setText(unitEntity.title);
        // Both counts are joined to a fixed text suffix by string concatenation, so a count of 0
        // still shows as "0" followed by the suffix.
        unit_word_count.setText(unitEntity.wordCount+"个单词");
        unit_recite_count.setText(unitEntity.peopleCount+"人背诵");
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_word_unit;
    }
}
