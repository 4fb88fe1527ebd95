/*
 * Lists the words of each soundmark group under a header for that group, and animates the play
 * icon of the word whose voice plays, which the screen sets through setCurrentPlayPosition.
 */
package com.evbedor.baby.ui.phonetic.adapter;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * Words grouped by soundmark: an item without a word is its group's header (view type 1, a full
 * row), the others are the group's words; the word whose voice plays animates.
 */
public class WordGroupAdapter extends BaseArrayRecyclerAdapter<PhoneticDetailEntity.WordsBean> {
    /**
     * Adapter position of the playing word, counting header rows; -1 means none.
     */
    public int currentPlayPosition = -1;

    public void setCurrentPlayPosition(int currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
        // Rebinding every row also stops the icon of the word that played before.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        PhoneticDetailEntity.WordsBean bean = getItem(position);
        if (bean == null) {
            return super.getItemViewType(position);
        }
        // A null word marks a header row: type 1 takes the title layout, type 2 the word layout.
        return bean.word == null ? 1 : 2;
    }

    @Override
    public int bindView(int viewType) {
        return viewType == 1 ? R.layout.item_word_group_title : R.layout.item_word_group_child;
    }

    @Override
    public void onBindHolder(ViewHolder holder, PhoneticDetailEntity.WordsBean data, int position) {
        // Header rows show only the soundmark and return early, so they never look up an iv_play
        // view.
        if (data.word == null) {
            holder.setText(R.id.title, data.soundmark);
            return;
        }
        holder.setText(R.id.title, SpannableUtils.setTextForeground(data.word.cn, data.word.des));
        AnimationImageView ivPlay = holder.obtainView(R.id.iv_play);
        // Only the row at currentPlayPosition animates, and every other word row stops, so at most
        // one icon moves.
        if (position == currentPlayPosition) {
            ivPlay.start();
        } else {
            ivPlay.stop();
        }
    }
}
