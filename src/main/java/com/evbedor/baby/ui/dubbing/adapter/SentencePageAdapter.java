/*
 * Supplies the item_sentence_page layout for each sentence page. onBindHolder writes no data, so
 * each page shows only what the layout itself contains.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.entity.VideoSentence;

public class SentencePageAdapter extends BaseArrayRecyclerAdapter<VideoSentence> {
    @Override
    public int bindView(int viewType) {
        return R.layout.item_sentence_page;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VideoSentence data, int position) {

    }

}
