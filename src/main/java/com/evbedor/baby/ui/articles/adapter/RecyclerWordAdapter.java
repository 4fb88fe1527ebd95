/*
 * Binds new-word rows showing the word, its spelling and its meaning, with a play control that
 * hands the word to PlayWordManager. The public isEditMode flag switches each row between showing
 * the play control and showing a checkbox. Rows only reflect a change to the flag once they are
 * bound again.
 */
package com.evbedor.baby.ui.articles.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.entity.NewWordEntity;

public class RecyclerWordAdapter extends BaseArrayRecyclerAdapter<NewWordEntity> {

    public boolean isEditMode = false;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final NewWordEntity data, int position) {
        TextView tv_word = holder.obtainView(R.id.tv_word);
        TextView tv_spell = holder.obtainView(R.id.tv_spell);
        TextView tv_meaning = holder.obtainView(R.id.tv_meaning);
        TextView tv_play = holder.obtainView(R.id.tv_play);
        CheckBox checkBox = holder.obtainView(R.id.checkbox);

        tv_word.setText(data.word);
        tv_spell.setText(data.spell);
        // The meaning is trimmed before display, so a null meaning throws here. The word and
        // spelling are shown unchanged.
        tv_meaning.setText(data.meaning.trim());
        tv_play.setTag(data.word);
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 PlayWordManager.play(data.word);
            }
        });

        // INVISIBLE rather than GONE keeps the hidden control's space, so the row layout does not
        // shift between modes.
        if (isEditMode) {
            checkBox.setVisibility(View.VISIBLE);
            tv_play.setVisibility(View.INVISIBLE);
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            tv_play.setVisibility(View.VISIBLE);
        }
        // The checked state comes from the entity's isCheck. This adapter sets no change listener
        // on the checkbox.
        checkBox.setChecked(data.isCheck);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_article_keywords;
    }

}
