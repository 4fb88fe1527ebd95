/*
 * Binds each follow-reading sentence row from a PBookSentence. Each row shows the Chinese text,
 * the English text (plain or coloured by the evaluation result), and either a score or a no-score
 * label. Both play buttons are reported as child clicks, and the adapter's owner handles them.
 */
package com.evbedor.baby.ui.picturebook.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentence;
import com.evbedor.baby.utils.SpannableUtils;

import java.text.MessageFormat;

/**
 * 绘本跟读的句子列表：英文(评测过的按单词着色)、中文、得分，原音和录音两个播放按钮
 */
public class SentenceAdapter extends BaseArrayRecyclerAdapter<PBookSentence> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, PBookSentence sentence, int i) {
        TextView text_en = holder.obtainView(R.id.text_en);
        TextView text_cn = holder.obtainView(R.id.text_cn);
        TextView tv_score = holder.obtainView(R.id.tv_score);
        TextView tv_no_score = holder.obtainView(R.id.tv_no_score);
        ImageView play_word = holder.obtainView(R.id.play_word);
        ImageView play_record = holder.obtainView(R.id.play_record);

        // Child clicks are bound on every bind, so recycled rows always report their current
        // position.
        holder.bindChildClick(play_word);
        holder.bindChildClick(play_record);

        // Rows are recycled, so any animation still running on a reused play icon is stopped
        // before the row is bound again.
        if (play_word.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) play_word.getDrawable()).stop();
        }
        text_cn.setText(sentence.subtitle_cn);
        // When there is no result list, the English text is shown without per-word colour.
        if (sentence.result == null || sentence.result.isEmpty()) {
            text_en.setText(sentence.getSubtitle_en());
        } else {
            text_en.setText(SpannableUtils.setTextForeground(sentence.getSubtitle_en(), sentence.result));
        }
        // 未评测(分数为负)时显示“暂无分数”，录音按钮不可用
        if (sentence.score < 0) {
            tv_no_score.setVisibility(View.VISIBLE);
            tv_score.setVisibility(View.GONE);
            play_record.setImageResource(R.drawable.svg_record_play_disable);
        } else {
            tv_no_score.setVisibility(View.GONE);
            tv_score.setVisibility(View.VISIBLE);
            // Example: a score of 85 is shown as "85分".
            tv_score.setText(MessageFormat.format("{0}分", sentence.score));
            play_record.setImageResource(R.drawable.svg_record_play);
        }
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_p_book_sentence;
    }
}
