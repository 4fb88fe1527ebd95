/*
 * Binds each suggestion entry into an item_en_sentence_child row, showing its ErrorType inside
 * square brackets next to its Message text.
 */
package com.evbedor.baby.ui.composition.junior.adapter;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.composition.entity.EnResultEntity;

public class EnSentenceChildAdapter extends BaseArrayRecyclerAdapter<EnResultEntity.SuggestionsBean> {
    @Override
    public int bindView(int viewtype) {
        return R.layout.item_en_sentence_child;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, EnResultEntity.SuggestionsBean suggestionsBean, int position) {
        // The brackets come from string concatenation, so an ErrorType of "Spelling" shows as
        // "[Spelling]", and a null ErrorType shows as "[null]".
        holder.setText(R.id.error_type,"["+suggestionsBean.ErrorType+"]");
        holder.setText(R.id.error_desc,suggestionsBean.Message);
    }
}
