/*
 * Binds Sentence items to rows of English and Chinese lines and highlights the row whose index
 * equals currentPlayPosition. setCurrentPlayPosition moves the highlight by posting payload
 * changes for the old and new rows. onBindViewHolder answers those payloads by only recolouring
 * the row, while a bind with no payload sets both texts and then the colours.
 */
package com.evbedor.baby.ui.book.sentence;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.entity.Sentence;

import java.util.List;

public class SentenceListAdapter extends BaseArrayRecyclerAdapter<Sentence> {

    /**
     * -1 means no row is highlighted.
     */
    public int currentPlayPosition = -1;
    private final Context context;
    private final int blurText;
    private final int textColor1;
    private final int textColorCommon;
    private final int blurBackground;

    public SentenceListAdapter(Context context) {
        this.context = context;
        blurText = ContextCompat.getColor(context, R.color.blue_neutral);
        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        textColorCommon = ContextCompat.getColor(context, R.color.skin_text_color_2);
        blurBackground = ContextCompat.getColor(context, R.color.blue_neutral_transparent);
    }

    public void setCurrentPlayPosition(int currentPlayPosition) {
        // Payload 0 tells the old row to drop its highlight and payload 1 tells the new row to
        // take it. Moving from 2 to 5 posts notifyItemChanged(2, 0) then (5, 1), passing -1 only
        // clears the old row, and repeating the same position posts nothing.
        int previousPlayPosition = this.currentPlayPosition;
        if (previousPlayPosition != currentPlayPosition) {
            if (previousPlayPosition >= 0) {
                // The field is set before the old row is notified, so a full rebind of that row
                // compares against the new position and draws it plain.
                this.currentPlayPosition = currentPlayPosition;
                notifyItemChanged(previousPlayPosition, 0);
            }

            this.currentPlayPosition = currentPlayPosition;
            if (this.currentPlayPosition >= 0) {
                notifyItemChanged(this.currentPlayPosition, 1);
            }
        }
    }

    @Override
    public void onBindHolder(ViewHolder holder, Sentence sentence, int position) {
        TextView spellEn = holder.obtainView(R.id.sentence_en);
        TextView spellCn = holder.obtainView(R.id.sentence_cn);
        spellEn.setText(sentence.spellEn);
        spellCn.setText(sentence.spellCn);
        showHighlight(holder, position == currentPlayPosition);
    }

    private void showHighlight(BaseRecyclerAdapter.ViewHolder holder, boolean highlighted) {
        View contentView = holder.obtainView(R.id.content_view);
        TextView spellEn = holder.obtainView(R.id.sentence_en);
        TextView spellCn = holder.obtainView(R.id.sentence_cn);
        // The highlight gives both lines the same colour, while the plain state gives English and
        // Chinese different colours.
        if (highlighted) {
            contentView.setBackgroundColor(blurBackground);
            spellEn.setTextColor(blurText);
            spellCn.setTextColor(blurText);
        } else {
            contentView.setBackgroundResource(R.color.transparent);
            spellEn.setTextColor(textColor1);
            spellCn.setTextColor(textColorCommon);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_book_sentence_list;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // A payload bind reads only the first payload, which must be the Integer posted by
        // setCurrentPlayPosition, and leaves the texts as they are.
        if (payloads.size() > 0) {
            showHighlight(holder, (int) payloads.get(0) == 1);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
