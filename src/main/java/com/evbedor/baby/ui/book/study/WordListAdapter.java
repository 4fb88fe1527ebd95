/*
 * Shows a list of words, each row with its word, spelling, meaning, a play button that speaks the
 * word, and a check box that shows only in check mode. Turning check mode on or off redraws every
 * row with a payload, so only the check box is rebound and the text is left as it is.
 */
package com.evbedor.baby.ui.book.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.word.PlayWordManager;

import java.util.List;

public class WordListAdapter extends BaseArrayRecyclerAdapter<BackWordEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    private boolean isCheckMode = false;

    public WordListAdapter() {
        setOnItemChildClickListener(this);
    }

    public void setCheckMode(boolean b) {
        this.isCheckMode = b;
        // The non-empty payload sends every row to the partial branch of onBindViewHolder instead
        // of a full rebind; only its presence matters, its content is never read.
        notifyItemRangeChanged(0, getCount(), "d");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list is a full bind, which the base class carries out through
        // onBindHolder.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            CheckBox checkBox = holder.obtainView(R.id.checkBox);
            checkBox.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(getItem(position).isChecked);
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, BackWordEntity item, int position) {
        TextView word = holder.obtainView(R.id.word);
        TextView spell = holder.obtainView(R.id.spell);
        TextView desc = holder.obtainView(R.id.desc);
        CheckBox checkBox = holder.obtainView(R.id.checkBox);

        word.setText(item.word);
        spell.setText(item.getDefaultSpell());
        desc.setText(item.meaning);

        // Registers the play view for child clicks, which reach onItemChildClick because the
        // constructor set this adapter as its own listener.
        holder.bindChildClick(R.id.play);

        checkBox.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isChecked);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        PlayWordManager.play(getItem(position).getWord());
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_book_word_list;
    }

}
