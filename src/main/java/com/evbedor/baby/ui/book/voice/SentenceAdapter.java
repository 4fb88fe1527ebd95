/*
 * Lists book sentences with Chinese text, English text coloured by word result, and score, and
 * expands a play row for at most one selected item. setCurrentPosition toggles the selection and
 * notifies the changed rows with payload "d". A bind with a payload only flips the row's
 * visibility, and a full bind goes through onBindHolder.
 */
package com.evbedor.baby.ui.book.voice;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.voice.entity.BookSentence;
import com.evbedor.baby.utils.SpannableUtils;

import java.text.MessageFormat;
import java.util.List;

public class SentenceAdapter extends BaseArrayRecyclerAdapter<BookSentence> {
    /**
     * Index of the expanded row, or -1 when none is expanded.
     */
    private int currentPosition = -1;

    /**
     * Selecting the expanded row collapses it; any other row moves the selection. With current 3,
     * selecting 5 notifies 3 and 5; selecting 5 again sets -1 and notifies only 5.
     */
    public void setCurrentPosition(int position) {
        int old = currentPosition;
        if (currentPosition == position) {
            currentPosition = -1;
        } else {
            currentPosition = position;
        }
        if (old != -1) {
            notifyItemChanged(old, "d");
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition, "d");
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the base class does a full bind. With a payload only the play row's
        // visibility changes, leaving text and score as they are.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        View rl_play = holder.obtainView(R.id.rl_play);
        if (currentPosition == position) {
            rl_play.setVisibility(View.VISIBLE);
        } else {
            rl_play.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, BookSentence audioParagraph, int i) {
        TextView text_en = holder.obtainView(R.id.text_en);
        TextView text_cn = holder.obtainView(R.id.text_cn);
        TextView tv_score = holder.obtainView(R.id.tv_score);
        TextView tv_no_score = holder.obtainView(R.id.tv_no_score);
        ImageView play_word = holder.obtainView(R.id.play_word);
        ImageView play_record = holder.obtainView(R.id.play_record);
        View rl_play = holder.obtainView(R.id.rl_play);

        // Clicks on the two play buttons are delivered through the adapter's child-click handling.
        holder.bindChildClick(play_word);
        holder.bindChildClick(play_record);

        if (currentPosition == i) {
            rl_play.setVisibility(View.VISIBLE);
        } else {
            rl_play.setVisibility(View.GONE);
        }
        ((AnimationDrawable) play_word.getDrawable()).stop();
        text_cn.setText(audioParagraph.subtitle_cn);
        if (audioParagraph.result == null || audioParagraph.result.size() == 0) {
            text_en.setText(audioParagraph.getSubtitle_en());
        } else {
            text_en.setText(SpannableUtils.setTextForeground(audioParagraph.getSubtitle_en(), audioParagraph.result));
        }
        // A negative score shows the no-score label and the disabled replay icon; otherwise the
        // score is shown with its suffix and replay is enabled.
        if (audioParagraph.score < 0) {
            tv_no_score.setVisibility(View.VISIBLE);
            tv_score.setVisibility(View.GONE);
            play_record.setImageResource(R.drawable.svg_record_play_disable);
        } else {
            tv_no_score.setVisibility(View.GONE);
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(MessageFormat.format("{0}分", audioParagraph.score));
            play_record.setImageResource(R.drawable.svg_record_play);
        }
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_book_sentence;
    }
}
