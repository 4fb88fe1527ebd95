/*
 * Adapter for a listening sentence list that highlights the sentence at currentPosition and, as
 * playback time advances, colours the part of its English text already played. Playback code calls
 * updatePlayingPosition with a row and a time; the row's subtitle timings choose a character
 * offset that is stored on the sentence. onBindHolder splits the text at that offset into green
 * and black spans. showType picks Chinese only, English only or both, and text size comes from a
 * saved dimension resource or from setTextSizeOrNotify.
 */
package com.evbedor.baby.ui.kewen_jingting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.kewen_jingting.entity.KewenJingtingSentence;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;

public class KewenJingtingSentenceAdapter extends BaseArrayRecyclerAdapter<KewenJingtingSentence> {

    public boolean isNight = false;
    /**
     * The last row updatePlayingPosition moved to; a change triggers a full refresh so the old row
     * loses its highlight.
     */
    public int lastIndex = 0;
    public int currentPosition = 0;
    /**
     * Compared with the article_subtitle_cn and article_subtitle_en strings; any other value shows
     * both lines.
     */
    public String showType;
    public boolean isShowCheckBox;
    private final Context context;
    private ExtractWordDialog adExtractWordPop;
    /**
     * Pixel size for the English line; 0 keeps the sizes set in the layout.
     */
    private int currentItemTextSize;
    private int backgroundColor;
    private int textColorGreen;
    private int textColorBlack;

    public KewenJingtingSentenceAdapter(Context context, String showType) {
        this.showType = showType;
        this.context = context;
        // The saved value is a dimension resource id, not a size. 0 means nothing was saved, and
        // an id that cannot be resolved is logged and ignored, which leaves the size at 0.
        int sentenceSize = SPUtil.get("article_text_size", 0);
        if (sentenceSize != 0) {
            try {
                currentItemTextSize = context.getResources().getDimensionPixelSize(sentenceSize);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        backgroundColor = context.getColor(R.color.skin_background_select);
        textColorGreen = context.getColor(R.color.skin_text_color_en);
        textColorBlack = context.getColor(R.color.skin_text_color_1);
    }

    public void setData(ArrayList<KewenJingtingSentence> mData, String showType) {
        // showType is updated before rebinding so the new rows use it.
        this.showType = showType;
        bindData(true, mData);
    }

    /**
     * Expects pixels; the Chinese line is then drawn 4dp smaller.
     */
    public void setTextSizeOrNotify(int currentSize) {
        currentItemTextSize = currentSize;
        notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void updatePlayingPosition(int position, long playTime) {
        currentPosition = position;

        // The whole list refreshes only when the row changes; within the same row only that item
        // is rebound.
        if (lastIndex != position) {
            notifyDataSetChanged();
            lastIndex = position;
        }
        KewenJingtingSentence sentence = getItem(position);
        if (sentence != null && sentence.getSubtitles() != null && !sentence.getSubtitles().isEmpty()) {
            // Scans from the last subtitle, so the first match is the latest segment whose start s
            // has passed, and the played offset becomes that segment's end. For example, with
            // starts 0, 1200 and 2500 and playTime 1800, the middle segment (startIndex 10, length
            // 8) gives offset 18. If playTime comes before every start, nothing is set or rebound.
            for (int i = sentence.getSubtitles().size() - 1; i >= 0; i--) {
                Subtitle subtitle = sentence.getSubtitles().get(i);
                if (playTime >= subtitle.getS()) {
                    sentence.setSubtitlePlayingIndex(subtitle.getStartIndex() + subtitle.getLength());
                    notifyItemChanged(position);
                    return;
                }
            }
        } else {
            // With no subtitles the row is just rebound, which shows the whole current sentence in
            // green.
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, KewenJingtingSentence sentence, int position) {
        ExtractWordTextView tvEn = (ExtractWordTextView) holder.obtainView(R.id.tvEn);
        TextView tvCn = (TextView) holder.obtainView(R.id.tvCn);
        CheckBox checkBox = (CheckBox) holder.obtainView(R.id.checkBox);

        if (position == currentPosition) {
            holder.itemView.setBackgroundColor(backgroundColor);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        if (currentItemTextSize != 0) {
            tvEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
            tvCn.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize - DensityUtil.dip2px(context, 4));
        }


        tvCn.setText(sentence.getCn());

        if (position != currentPosition) {
            tvEn.setTextColor(textColorBlack);
            tvEn.setText(sentence.getEn());
        } else {
            // Without subtitle timings the whole current sentence is green.
            if (sentence.getSubtitles() == null || sentence.getSubtitles().isEmpty()) {
                tvEn.setTextColor(textColorGreen);
                tvEn.setText(sentence.getEn());
            } else {
                // 已播放部分高亮，其余部分保持普通颜色
                SpannableStringBuilder style = new SpannableStringBuilder(sentence.getEn());
                // The stored offset must not exceed the English text's length, or setSpan throws.
                style.setSpan(new ForegroundColorSpan(textColorGreen), 0, sentence.getSubtitlePlayingIndex(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(textColorBlack), sentence.getSubtitlePlayingIndex(), sentence.getEn().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvEn.setText(style);
            }
        }

        if (context.getString(R.string.article_subtitle_cn).equals(showType)) {
            tvEn.setVisibility(View.GONE);
            tvCn.setVisibility(View.VISIBLE);
        } else if (context.getString(R.string.article_subtitle_en).equals(showType)) {
            tvEn.setVisibility(View.VISIBLE);
            tvCn.setVisibility(View.GONE);
        } else {
            tvEn.setVisibility(View.VISIBLE);
            tvCn.setVisibility(View.VISIBLE);
        }

        // The checkbox state is copied into the sentence and the row is rebound, so recycled rows
        // restore it from isCheck below.
        checkBox.setOnClickListener((v) -> {
            sentence.setCheck(checkBox.isChecked());
            notifyItemChanged(position);
        });

        // Word taps are enabled only on the current row. The listener checks currentPosition again
        // at tap time, because position was captured when the row was bound.
        tvEn.setEnableClickWord(position == currentPosition);
        tvEn.setOnClickWordListener((s, tv) -> {
            if (position != currentPosition) {
                return;
            }
            // A single dialog is created on first use and shared by all rows.
            if (adExtractWordPop == null) {
                adExtractWordPop = new ExtractWordDialog(context).builder();
            }


            if (!TextUtils.isEmpty(s)) {
                adExtractWordPop.show(s);
            }

            // On dismiss, the word selection is cleared and the text view gives up focus.
            adExtractWordPop.setOnDismissListener(dialog -> {
                tv.dismissSelected();
                tv.requestFocus();
                tv.setFocusable(false);
            });
        });


        if (isShowCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(sentence.isCheck());
        } else {
            checkBox.setVisibility(View.GONE);
        }

    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_kewen_jingting_sentence;
    }


}
