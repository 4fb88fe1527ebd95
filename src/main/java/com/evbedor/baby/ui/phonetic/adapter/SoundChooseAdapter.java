/*
 * Shows the options of a listen-and-choose question; the screen sets the playing row and, once the
 * learner picks, the chosen row, and each setter rebinds every row to reflect both.
 */
package com.evbedor.baby.ui.phonetic.adapter;

import android.content.Context;
import android.view.View;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * The options of a listen-and-choose exercise, lettered A, B, C... The option whose voice plays
 * animates; once one is chosen, it and the right one (answer's letter) are marked.
 */
public class SoundChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    private final Context context;
    private final String answer;
    /**
     * -1 means nothing plays; the field is public and can be set directly or through its setter,
     * which also refreshes the list.
     */
    public int currentPlayPosition = -1;
    /**
     * Stays -1 until an option is picked, and until then no row shows a mark.
     */
    private int currentSelectPosition = -1;

    public SoundChooseAdapter(Context context, String answer) {
        this.context = context;
        this.answer = answer;
    }

    public void setCurrentPlayPosition(int currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
        notifyDataSetChanged();
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sound_choose;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String data, int position) {
        holder.setText(R.id.item_content, data);
        AnimationImageView ivPlay = holder.obtainView(R.id.iv_play);
        if (position == currentPlayPosition) {
            ivPlay.start();
        } else {
            ivPlay.stop();
        }
        // The answer's first letter picks the right row: for answer "C", position 2 gives 'A' + 2,
        // which is 'C', so row 2 is right; a null or empty answer makes no row right.
        boolean isAnswer = answer != null && !answer.isEmpty() && answer.charAt(0) == 'A' + position;
        View stroke = holder.obtainView(R.id.background_stroke);
        View isRight = holder.obtainView(R.id.isRight);
        // After a pick, both the chosen row and the right row are marked; isRight's selected state
        // tells which one is right, so a wrong pick shows an unselected mark.
        boolean marked = currentSelectPosition != -1 && (position == currentSelectPosition || isAnswer);
        stroke.setVisibility(marked ? View.VISIBLE : View.INVISIBLE);
        isRight.setVisibility(marked ? View.VISIBLE : View.INVISIBLE);
        isRight.setSelected(isAnswer);
    }
}
