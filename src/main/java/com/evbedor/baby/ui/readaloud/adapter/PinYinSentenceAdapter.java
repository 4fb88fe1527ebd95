/*
 * Shows a passage sentence by sentence. The current sentence is drawn bold at full opacity, and
 * the others are unbolded at 60% opacity. When a sentence has pinyin data, its Chinese text is
 * wrapped once in a SpannableString carrying a PinYinSpan per described range, and that string is
 * stored on the sentence for later binds.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.readaloud.entity.PyDesc;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.ui.readaloud.span.PinYinSpan;

public class PinYinSentenceAdapter extends BaseArrayRecyclerAdapter<ReadSentence> {

    /**
     * Rebinds only the previously and newly selected rows; an unchanged index does nothing.
     */
    public void setCurrentSelect(int currentSelect) {
        if (this.currentSelect == currentSelect) return;
        int lastSelect = this.currentSelect;
        this.currentSelect = currentSelect;
        notifyItemChanged(lastSelect);
        notifyItemChanged(currentSelect);
    }

    /**
     * Defaults to 0, so the first sentence is highlighted until set.
     */
    public int currentSelect;

    /**
     * Passed unchanged to every PinYinSpan this adapter creates.
     */
    private int dp4;

    public PinYinSentenceAdapter(int dp4) {
        this.dp4 = dp4;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ReadSentence readSentence, int position) {
        TextView tag = holder.obtainView(R.id.content);
        // Both branches reset bold and alpha because holders are recycled between rows.
        if (position == currentSelect) {
            tag.getPaint().setFakeBoldText(true);
            tag.setAlpha(1.0f);
        } else {
            tag.getPaint().setFakeBoldText(false);
            tag.setAlpha(0.6f);
        }
        if (readSentence.pyDescs != null) {
            // Built only on the first bind and stored on the sentence, so later binds reuse it;
            // pyDescs changed after that first bind are not reflected.
            if (readSentence.cnPySpanString == null) {
                readSentence.cnPySpanString = new SpannableString(readSentence.cn);
                for (PyDesc pyDesc : readSentence.pyDescs) {
                    PinYinSpan pinYinSpan = new PinYinSpan(pyDesc.pinyin, dp4);
                    // start and end index into cn, with end exclusive; exclusive-exclusive means
                    // text inserted at either edge would not join the span.
                    readSentence.cnPySpanString.setSpan(pinYinSpan, pyDesc.start, pyDesc.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tag.setText(readSentence.cnPySpanString);
        } else {
            tag.setText(readSentence.cn);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_pin_yin_sentence;
    }
}
