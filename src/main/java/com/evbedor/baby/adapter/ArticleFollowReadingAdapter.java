/*
 * Shows sentences as text rows that are styled by their distance from currentSelect. The selected
 * row is opaque and scaled to 110%, its two neighbours have 60% alpha, and all other rows have
 * 40%. With type 1 the selected text is also green and every other row white, while other types
 * keep the layout's colour. setCurrentSelect moves the highlight and refreshes only the rows
 * around the old and the new selection.
 */
package com.evbedor.baby.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.oral.entity.OralSentence;

public class ArticleFollowReadingAdapter extends BaseArrayRecyclerAdapter<OralSentence> {
    private final ColorStateList colorWrite;
    private final ColorStateList colorGreen;
    /**
     * Writing this field directly skips the row refresh that setCurrentSelect does. Its starting
     * value of 0 highlights the first row.
     */
    public int currentSelect;
    private int type;

    public ArticleFollowReadingAdapter(Context context, int type) {
        this.type = type;
        colorWrite = ContextCompat.getColorStateList(context, R.color.white);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_light);
    }


    /**
     * Returns early for the same index to skip redundant rebinds. The old and the new row are
     * refreshed with their neighbours, so the old row loses its highlight and each fade follows
     * the new distance.
     */
    public void setCurrentSelect(int currentSelect) {
        if (this.currentSelect==currentSelect){
            return;
        }
        int old=this.currentSelect;
        this.currentSelect = currentSelect;
        // Each call refreshes three rows starting one before the index, clamped at 0. Moving from
        // 0 to 5 refreshes rows 0–2 and 4–6.
        notifyItemRangeChanged(Math.max(old - 1, 0), 3);
        notifyItemRangeChanged(Math.max(currentSelect - 1, 0), 3);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_speech_result_sentence;
    }

    @Override
    public void onBindHolder(ViewHolder holder, OralSentence data, int position) {
        TextView tvSentence=holder.obtainView(R.id.sentence_cn);
        tvSentence.setText(data.getSubtitle_en());
        // With currentSelect 4, position 2 gives 2 and takes the default style, while positions 3
        // and 5 take case 1.
        int delData=Math.abs(currentSelect-position);
        switch (delData){
            case 0:
                tvSentence.setAlpha(1f);
                tvSentence.setScaleX(1.1f);
                tvSentence.setScaleY(1.1f);
                // The colour is set only for type 1, so other types show whatever colour the row
                // layout defines.
                if (type==1){
                    tvSentence.setTextColor(colorGreen);
                }
                break;
            case 1:
                tvSentence.setAlpha(.6f);
                tvSentence.setScaleX(1f);
                tvSentence.setScaleY(1f);
                if (type==1){
                    tvSentence.setTextColor(colorWrite);
                }
                break;
            default:
                tvSentence.setAlpha(.4f);
                tvSentence.setScaleX(1f);
                tvSentence.setScaleY(1f);
                if (type==1){
                    tvSentence.setTextColor(colorWrite);
                }
                break;
        }
    }
}
