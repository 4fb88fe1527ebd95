/*
 * Builds the paragraph review cards of a Chinese composition result. Each ParagraphEntity row
 * renders its sentences into one TextView as coloured spans and hosts a nested SentenceAdapter
 * that lists per-sentence details. The showMistake flag switches the card between two modes. When
 * false, it shows 段落点评 with idioms and quotes tinted green, correctIndex badges and highlight
 * chips. When true, it shows 修改建议 with mistake ranges tinted red, errorIndex badges and rows that
 * suggest a correction for each flagged word. The number badges are drawn by RoundIndexSpan, which
 * covers the index digits that richText puts in front of each sentence.
 */
package com.evbedor.baby.yuwen.position.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.flowlayout.FlowLayout;
import com.evbedor.baby.yuwen.position.entity.CnCompositionResultEntity.DetailsBean;
import com.evbedor.baby.yuwen.position.entity.CnCompositionResultEntity.OriginalEssayInfoBean.OriginalSentenceListBean;
import com.evbedor.baby.yuwen.position.entity.ParagraphEntity;

import java.util.ArrayList;

/**
 * 语文段落点评、修改建议
 */
public class ParagraphAdapter extends BaseArrayRecyclerAdapter<ParagraphEntity> {

    /**
     * Passed to each SentenceAdapter created during binding.
     */
    private Context context;
    /**
     * Read at bind time by this adapter and by every SentenceAdapter; setShowMistake does not
     * refresh, so rows already on screen keep their old mode until they are rebound.
     */
    private boolean showMistake;
    /**
     * The three colours are resolved once here instead of on every bind.
     */
    private final int colorGreen;
    private final int colorRed;
    private final int colorOrange;

    public ParagraphAdapter(Context context) {
        this.context = context;
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        colorOrange = ContextCompat.getColor(context, R.color.orange_neutral);
    }

    /**
     * A non-static inner class, so it reads the outer showMistake and colorGreen; a new instance
     * is made on each paragraph bind.
     */
    class SentenceAdapter extends BaseArrayRecyclerAdapter<OriginalSentenceListBean> {
        private final Context context;
        private final int dp4;
        private final int highLightTxtColor;

        public SentenceAdapter(Context context) {
            this.context = context;
            // dp4 is used for the chips' side padding and right margin.
            dp4 = Utils.dp2px(4);
            highLightTxtColor = ContextCompat.getColor(context, R.color.text_color_common);
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, OriginalSentenceListBean bean, int position) {
            TextView tvIndex = holder.obtainView(R.id.tv_index);
            FlowLayout flHighLight = holder.obtainView(R.id.fl_high_light);
            LinearLayout layoutMistake = holder.obtainView(R.id.layout_mistake);
            // Clears views added by an earlier bind; a recycled row would otherwise pile up chips
            // and suggestion rows.
            layoutMistake.removeAllViews();
            flHighLight.removeAllViews();
            // Both branches below overwrite this visibility with a list-emptiness check, so the
            // final state depends on mistakes or highLights.
            tvIndex.setVisibility((bean.correctIndex > 0 || bean.errorIndex > 0) ? View.VISIBLE : View.GONE);
            if (showMistake) {
                tvIndex.setText("" + bean.errorIndex);
                layoutMistake.setVisibility(View.VISIBLE);
                flHighLight.setVisibility(View.GONE);
                // Visibility follows bean.mistakes, while the rows added below come from
                // mistakeBeans.
                tvIndex.setVisibility(!bean.mistakes.isEmpty() ? View.VISIBLE : View.GONE);
                for (DetailsBean mistake : bean.mistakeBeans) {
                    layoutMistake.addView(getCorrectView(mistake));
                }
            } else {
                tvIndex.setText("" + bean.correctIndex);
                layoutMistake.setVisibility(View.GONE);
                flHighLight.setVisibility(View.VISIBLE);
                tvIndex.setVisibility(!bean.highLights.isEmpty() ? View.VISIBLE : View.GONE);
                for (String txt : bean.highLights) {
                    flHighLight.addView(getHighLightView(flHighLight.getContext(), txt));
                }
            }
        }

        private View getCorrectView(DetailsBean mistakeBean) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_cn_position_sentence_correct, null);
            TextView mistake = inflate.findViewById(R.id.tv_mistake);
            TextView advice = inflate.findViewById(R.id.tv_advice);
            mistake.setText("发现一个疑似错误的用词【" + mistakeBean.origin + "】");
            String adviceTxt = "建议修改为【" + mistakeBean.corrected + "】";
            SpannableString span = new SpannableString(adviceTxt);
            // Index 5 falls just past 建议修改为, so green covers the brackets and the corrected word;
            // e.g. corrected 美丽 gives a 9-character string tinted from 5 to 9.
            span.setSpan(new ForegroundColorSpan(colorGreen), 5, adviceTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            advice.setText(span);
            return inflate;
        }

        /**
         * Builds a centred 14dp chip with a gray border, using the FlowLayout's context that is
         * passed in.
         */
        private TextView getHighLightView(Context context, String txt) {
            TextView textView = new TextView(context);
            textView.setTextColor(highLightTxtColor);
            textView.setBackgroundResource(R.drawable.border_4_gray);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setPadding(dp4, 0, dp4, 0);
            textView.setText(txt);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a right margin, so chips in a line are spaced by dp4 with nothing before the
            // first.
            params.setMargins(0, 0, dp4, 0);
            textView.setLayoutParams(params);
            return textView;
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_cn_position_sentence;
        }
    }

    public void setShowMistake(boolean show) {
        showMistake = show;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ParagraphEntity bean, int position) {
        TextView tvContent = holder.obtainView(R.id.tv_paragraph);
        TextView tvTitle = holder.obtainView(R.id.tv_item_title);
        View layoutHighLight = holder.obtainView(R.id.layout_high_light);

        tvTitle.setText(showMistake ? "修改建议" : "段落点评");
        // Cleared first because the loops below use append; a recycled row would otherwise keep
        // the previous paragraph's text.
        tvContent.setText("");

        if (showMistake) {
            for (OriginalSentenceListBean sentence : bean.sentenceList) {
                tvContent.append(richText(colorRed, sentence));
            }
        } else {
            for (OriginalSentenceListBean sentence : bean.sentenceList) {
                tvContent.append(richText(colorGreen, sentence));
            }
        }

        RecyclerView rcvSentence = holder.obtainView(R.id.rcv_sentence_highlight);
        // A new layout manager and SentenceAdapter are set on every bind, so nothing from a
        // recycled row's nested list is reused.
        rcvSentence.setLayoutManager(new LinearLayoutManager(rcvSentence.getContext()));
        SentenceAdapter adapter = new SentenceAdapter(context);
        rcvSentence.setAdapter(adapter);
        ArrayList<OriginalSentenceListBean> sentences = bean.sentenceList;
        if (showMistake) {
            // Hides the whole detail block when no sentence has anything to list in the current
            // mode.
            layoutHighLight.setVisibility(showSuggestion(sentences) ? View.VISIBLE : View.GONE);
        } else {
            layoutHighLight.setVisibility(showHighLight(sentences) ? View.VISIBLE : View.GONE);
        }
        adapter.bindData(true, sentences);
    }

    /**
     * True as soon as one sentence has highlights; an empty sentence list gives false.
     */
    private boolean showHighLight(ArrayList<OriginalSentenceListBean> sentences) {
        for (OriginalSentenceListBean bean : sentences) {
            if (!bean.highLights.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as showHighLight, but over mistakeBeans.
     */
    private boolean showSuggestion(ArrayList<OriginalSentenceListBean> sentences) {
        for (OriginalSentenceListBean bean : sentences) {
            if (!bean.mistakeBeans.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the index is positive, its digits go in front of the text and every detail range is
     * shifted by the digit count. For example, errorIndex 12 gives offset 2, and a mistake at 3..5
     * is tinted at 5..7. Ranges that are empty, reversed or end past the text are skipped.
     */
    private SpannableStringBuilder richText(int color, OriginalSentenceListBean sentence) {

        if (showMistake) {
            if (sentence.errorIndex > 0) {
                String txt = sentence.errorIndex + sentence.original_text;
                SpannableStringBuilder builder = new SpannableStringBuilder(txt);
                int offset = ("" + sentence.errorIndex).length();
                for (DetailsBean detailsBean : sentence.mistakeBeans) {
                    if (detailsBean.end_index > detailsBean.start_index && detailsBean.end_index + offset <= txt.length()) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                        //标红
                        builder.setSpan(colorSpan, detailsBean.start_index + offset, detailsBean.end_index + offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                // The badge replaces the drawing of the prefix digits from 0 to offset.
                RoundIndexSpan roundIndexSpan = new RoundIndexSpan(sentence.errorIndex, colorOrange, Color.WHITE);
                builder.setSpan(roundIndexSpan, 0, offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return builder;
            } else {
                // A sentence without a positive errorIndex is shown plain, with no red tint even
                // if it has mistakeBeans.
                return new SpannableStringBuilder(sentence.original_text);
            }
        }

        // In review mode, idioms and quotes get the same colour and are shifted past the
        // correctIndex prefix.
        if (sentence.correctIndex > 0) {
            String txt = sentence.correctIndex + sentence.original_text;
            SpannableStringBuilder builder = new SpannableStringBuilder(txt);
            int offset = ("" + sentence.correctIndex).length();
            for (DetailsBean idiomBean : sentence.idiomBeans) {
                if ((idiomBean.end_index > idiomBean.start_index) && (idiomBean.end_index + offset) <= txt.length()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    builder.setSpan(colorSpan, idiomBean.start_index + offset, idiomBean.end_index + offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            for (DetailsBean quote : sentence.quotes) {
                if ((quote.end_index > quote.start_index) && (quote.end_index + offset) <= txt.length()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    builder.setSpan(colorSpan, quote.start_index + offset, quote.end_index + offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            RoundIndexSpan roundIndexSpan = new RoundIndexSpan(sentence.correctIndex, colorOrange, Color.WHITE);
            builder.setSpan(roundIndexSpan, 0, offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return builder;
        } else {
            // With no index prefix, ranges apply to the raw text unshifted.
            String txt = sentence.original_text;
            SpannableStringBuilder builder = new SpannableStringBuilder(txt);
            for (DetailsBean idiomBean : sentence.idiomBeans) {
                if ((idiomBean.end_index > idiomBean.start_index) && (idiomBean.end_index <= txt.length())) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    builder.setSpan(colorSpan, idiomBean.start_index, idiomBean.end_index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            for (DetailsBean quote : sentence.quotes) {
                if ((quote.end_index > quote.start_index) && (quote.end_index <= txt.length())) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    builder.setSpan(colorSpan, quote.start_index, quote.end_index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return builder;
        }
    }

    /**
     * Returns the height of the glyph bounds of text under paint, and defaultValue only when paint
     * is null; draw uses it with "8" to get the digit height.
     */
    private int getTextHeight(CharSequence text, Paint paint, int defaultValue) {
        if (paint == null) {
            return defaultValue;
        }
        Rect rect = new Rect();
        paint.getTextBounds(text.toString(), 0, text.length(), rect);
        return rect.height();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_cn_positon_check_result;
    }

    /**
     * 数字背景样式
     */
    public class RoundIndexSpan extends ReplacementSpan {
        /**
         * index is the number being badged, and its digits are also the characters the span
         * covers.
         */
        private int index;
        private int bgColor;
        private int textColor;

        public RoundIndexSpan(int index, int bgColor, int textColor) {
            this.index = index;
            this.bgColor = bgColor;
            this.textColor = textColor;
        }

        /**
         * Reserves width for the covered digits. For a one-digit index it adds the digit's width
         * again, e.g. index 7 reserves twice the width of "7"; a longer index gets only its own
         * width.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int size = 0;
            String indexTxt = "" + index;
            if (indexTxt.length() > 1) {
                size = (int) paint.measureText(text, start, end);
            } else {
                size = (int) (paint.measureText(text, start, end) + paint.measureText("" + index));
            }
            return size;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The original colour and text size are saved and restored at the end, because the
            // same paint draws the rest of the line.
            int color = paint.getColor();
            float textSize = paint.getTextSize();
            int maxHeight = bottom - top;
            int height = getTextHeight("8", paint, maxHeight);
            float yChange = ((maxHeight - height) / 2.0f) - 5.0f;
            RectF rectF = new RectF(x, top + yChange, x + bottom - top - yChange * 2, bottom - yChange);
            // Centres the number across the square, measured with the line's paint before the text
            // size changes to 12dp.
            float left = rectF.left + (rectF.height() - paint.measureText("" + index)) / 2;
            //画背景色
            paint.setColor(bgColor);
            canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, paint);
            //画数字
            paint.setColor(textColor);
            paint.setTextSize(Utils.dp2px(12));
            // Draws the covered characters, which are the index digits, at the line's baseline y.
            canvas.drawText(text, start, end, left, y, paint);
            //还原
            paint.setTextSize(textSize);
            paint.setColor(color);
        }
    }

}
