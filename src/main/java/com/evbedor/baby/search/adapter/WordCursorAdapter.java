/*
 * Row adapter for a list of NewWordEntity: getLayoutId gives the item_word_cursor row, and
 * bindView writes each entry's word and meaning into it.
 */
package com.evbedor.baby.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

import java.util.ArrayList;

/**
 * Rows of the dictionary words that match the typed text: the word and its meaning.
 */
public class WordCursorAdapter extends MyBaseAdapter<NewWordEntity> {

    public WordCursorAdapter(Context context, ArrayList<NewWordEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_word_cursor;
    }

    @Override
    protected void bindView(View view, NewWordEntity item, int position) {
        TextView textWord = ViewHolder.get(view, R.id.text_word);
        TextView textMeaning = ViewHolder.get(view, R.id.text_meaning);
        textWord.setText(item.word);
        // TextView shows a null meaning as empty text, which covers history words that
        // WordSearchDbAdapter found no dictionary entry for.
        textMeaning.setText(item.meaning);
    }
}
