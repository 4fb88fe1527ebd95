/*
 * Lists the sentences of a reading result and highlights the one at currentSelect. The selected
 * row is drawn at full opacity and scaled to 1.1. Rows one step away are drawn at 0.6 alpha, and
 * all others at 0.4. When type is 1, the selected text is also coloured light green and the rest
 * white; other types leave the text colour untouched. Each row's text comes from SpannableUtils,
 * built from the sentence's cn and result.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.utils.SpannableUtils;

public class ResultSentenceAdapter extends BaseArrayRecyclerAdapter<ReadSentence> {
    private final ColorStateList colorWrite;
    private final ColorStateList colorGreen;
    /**
     * Public and starting at 0. Writing it directly skips the row notifications that
     * setCurrentSelect sends.
     */
    public int currentSelect;
    private int type;

    public ResultSentenceAdapter(Context context, int type) {
        this.type = type;
        colorWrite = ContextCompat.getColorStateList(context, R.color.white);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_light);
    }

    /**
     * Only the old and new rows and their neighbours, whose fade follows the distance, are
     * redrawn. Returning early on an unchanged index avoids redrawing a row for nothing.
     */
    public void setCurrentSelect(int currentSelect) {
        if (this.currentSelect == currentSelect) {
            return;
        }
        int temp = this.currentSelect;
        this.currentSelect = currentSelect;
        // Each range starts one row before the index, clamped at 0, and covers three rows. Moving
        // from 5 to 6 refreshes rows 4 to 6 and then 5 to 7, while moving from 0 refreshes rows 0
        // to 2.
        notifyItemRangeChanged(Math.max(temp - 1, 0), 3);
        notifyItemRangeChanged(Math.max(currentSelect - 1, 0), 3);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder _holder, ReadSentence data, int position) {
        TextView tvTitle = _holder.obtainView(R.id.sentence_cn);

        tvTitle.setText(SpannableUtils.setNoGreenTextColor(data.cn, data.result));

        // The distance picks the style. For example, with currentSelect 3, row 4 gives 1 (0.6
        // alpha) and row 6 gives 3, which falls to the default.
        switch (Math.abs(currentSelect - position)) {
            case 0:
                tvTitle.setAlpha(1f);
                tvTitle.setScaleX(1.1f);
                tvTitle.setScaleY(1.1f);
                if (type == 1) {
                    tvTitle.setTextColor(colorGreen);
                }
                break;
            case 1:
                tvTitle.setAlpha(0.6f);
                tvTitle.setScaleX(1f);
                tvTitle.setScaleY(1f);
                if (type == 1) {
                    // The white colour and the scale are reset on every bind because rows are
                    // recycled. Without the reset, a row that was once selected would keep its
                    // green text and 1.1 scale.
                    tvTitle.setTextColor(colorWrite);
                }
                break;
            default:
                tvTitle.setAlpha(0.4f);
                tvTitle.setScaleX(1f);
                tvTitle.setScaleY(1f);
                if (type == 1) {
                    tvTitle.setTextColor(colorWrite);
                }
                break;
        }

    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_aloud_result_sentence;
    }
}
