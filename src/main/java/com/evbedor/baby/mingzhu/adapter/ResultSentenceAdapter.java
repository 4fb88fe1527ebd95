/*
 * Binds read-aloud sentences into a list and styles each row by its distance from currentSelect.
 * The selected row is fully opaque and scaled to 1.1, its direct neighbours get 0.6 alpha, and
 * every farther row gets 0.4. In type 1 the selected row is also tinted green and the others
 * white. setCurrentSelect rebinds only the rows whose look can change.
 */
package com.evbedor.baby.mingzhu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.mingzhu.entity.SpeechSentence;

/**
 * The sentences of a read-aloud result; the sentence being played is highlighted and its
 * neighbours fade with distance.
 */
public class ResultSentenceAdapter extends BaseArrayRecyclerAdapter<SpeechSentence> {
    private final ColorStateList colorWrite;
    private final ColorStateList colorGreen;
    public int currentSelect;
    private int type;

    public ResultSentenceAdapter(Context context, int type) {
        this.type = type;
        colorWrite = ContextCompat.getColorStateList(context, R.color.white);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_light);
    }

    public void setCurrentSelect(int currentSelect) {
        if (this.currentSelect == currentSelect) {
            return;
        }
        int old = this.currentSelect;
        this.currentSelect = currentSelect;
        // Only the selected row and its two neighbours change look, so three rows from one before
        // each index are rebound; for old 5 and new 6 that is rows 4–6 and 5–7. Math.max keeps the
        // start at 0 when row 0 is involved.
        notifyItemRangeChanged(Math.max(old - 1, 0), 3);
        notifyItemRangeChanged(Math.max(currentSelect - 1, 0), 3);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_speech_result_sentence;
    }

    @Override
    public void onBindHolder(ViewHolder holder, SpeechSentence data, int position) {
        TextView tvSentence = holder.obtainView(R.id.sentence_cn);
        tvSentence.setText(data.en);
        int delData = Math.abs(currentSelect - position);
        tvSentence.setAlpha(delData == 0 ? 1f : delData == 1 ? .6f : .4f);
        tvSentence.setScaleX(delData == 0 ? 1.1f : 1f);
        tvSentence.setScaleY(delData == 0 ? 1.1f : 1f);
        if (type == 1) {
            tvSentence.setTextColor(delData == 0 ? colorGreen : colorWrite);
        }
    }
}
