/*
 * Binds keyword rows (word, spelling, meaning) for a list, with a button that plays each word's
 * audio and an edit mode that swaps that button for a checkbox.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.MyBaseAdapter;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

import java.util.ArrayList;

public class ArticleWordAdapter extends MyBaseAdapter<NewWordEntity> {
    public boolean isEditMode = false;

    public ArticleWordAdapter(Context context, ArrayList<NewWordEntity> objects) {
        super(context, objects);
    }

    @Override
    protected void bindView(View v, final NewWordEntity item, int position) {
        TextView tvWord = ViewHolder.get(v, R.id.tv_word);
        TextView tvSpell = ViewHolder.get(v, R.id.tv_spell);
        TextView tvMeaning = ViewHolder.get(v, R.id.tv_meaning);
        TextView tvPlay = ViewHolder.get(v, R.id.tv_play);
        CheckBox checkBox = ViewHolder.get(v, R.id.checkbox);
        tvWord.setText(item.word);
        tvSpell.setText(item.spell);
        // meaning is trimmed here, so it must not be null.
        tvMeaning.setText(item.meaning.trim());
        tvPlay.setTag(item.word);
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayWordManager.play(item.word);
            }
        });
        // isEditMode is read at bind time, so a change to it shows only on rows bound afterwards.
        if (isEditMode) {
            checkBox.setVisibility(View.VISIBLE);
            tvPlay.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            tvPlay.setVisibility(View.VISIBLE);
        }
        // The checkbox is set from item.isCheck on every bind, so a recycled row never shows the
        // previous item's state.
        checkBox.setChecked(item.isCheck);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_ad_content_item_keywords;
    }

}
