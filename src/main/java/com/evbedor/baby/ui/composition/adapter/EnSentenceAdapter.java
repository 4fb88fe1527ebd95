/*
 * Lists sentence check results: each row shows the sentence in the supplied typeface and, below
 * it, one inflated child per suggestion with the error type in brackets and the message. Both
 * highlight colors are resolved once in the constructor from the given context and reused on every
 * bind.
 */
package com.evbedor.baby.ui.composition.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.composition.entity.EnResultEntity;

import java.text.MessageFormat;

/**
 * 英文句子检测评论列表
 **/

public class EnSentenceAdapter extends BaseArrayRecyclerAdapter<EnResultEntity.SentenceCommentsBean> {
    private Typeface typeface;
    private final int mOrangeColor;
    private final int mRedColor;

    public EnSentenceAdapter(Context context, Typeface tf) {
        this.typeface = tf;
        mOrangeColor = ContextCompat.getColor(context, R.color.orange_neutral);
        mRedColor = ContextCompat.getColor(context, R.color.red_neutral);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_en_sentence;
    }

    @Override
    public void onBindHolder(ViewHolder holder, EnResultEntity.SentenceCommentsBean sentenceCommentsBean, int i) {
        TextView sentenceEn = holder.obtainView(R.id.sentence_en);
        LinearLayout contentLayout = holder.obtainView(R.id.content_view);
        sentenceEn.setTypeface(typeface);
        sentenceEn.setText(sentenceCommentsBean.Sentence.Sentence);
        // Rows are recycled, so the previous sentence's suggestion children are cleared first; the
        // early return for null or empty Suggestions then leaves this area empty.
        contentLayout.removeAllViews();
        if (sentenceCommentsBean.Suggestions == null || sentenceCommentsBean.Suggestions.size() == 0) {
            //没有检测到错误
            return;
        }
        for (EnResultEntity.SuggestionsBean suggestion : sentenceCommentsBean.Suggestions) {
            // Inflated with attachToRoot false, so it gets layout params from contentLayout but is
            // added only after its texts and colors are set.
            View child = LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.item_en_sentence_child, contentLayout, false);
            TextView errorType = child.findViewById(R.id.error_type);
            TextView errorDesc = child.findViewById(R.id.error_desc);
            errorType.setText(MessageFormat.format("[{0}]", suggestion.ErrorType));
            errorDesc.setText(suggestion.Message);
            errorDesc.setTypeface(typeface);
            // Types whose text contains "建议" are shown in orange, and every other type in red.
            if (suggestion.ErrorType.contains("建议")) {
                //建议！
                errorType.setTextColor(mOrangeColor);
            } else {
                //错误
                errorType.setTextColor(mRedColor);
            }
            contentLayout.addView(child);
        }
    }
}
