/*
 * Turns each WordDictationInfo into one row of a single item layout.
 */
package com.evbedor.baby.record.adapter;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.record.entity.WordDictationInfo;

public class WordDictationAdapter extends BaseArrayRecyclerAdapter<WordDictationInfo> {


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, WordDictationInfo entity, int position) {

        // For example, point 95 and usedTime 42 show as 95分 and 42秒, and the book and unit names
        // are joined by one space.
        holder.setText(R.id.text1, entity.bookName+" "+entity.unitName);
        holder.setText(R.id.text2, entity.point+"分");
        holder.setText(R.id.text3, entity.usedTime+"秒");
        holder.setText(R.id.text4, entity.time);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_word_dictation;
    }
}
