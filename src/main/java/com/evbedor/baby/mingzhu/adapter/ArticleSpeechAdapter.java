/*
 * Drives a RecyclerView of sentence-by-sentence speaking practice: one row per SpeechSentence plus
 * a trailing bottom row with restart, next and a publish checkbox. currentPosition marks the
 * single expanded row. That row shows translation, controls and the enlarged score, and accepts
 * word taps that open a word dialog. Every other row is dimmed and shows a clickable overlay
 * reported as a child click. setCurrentDiff and setShowTranslated trigger rebinds, and the
 * difficulty change uses a payload so only the English text is redrawn; the public flags take
 * effect on the next bind.
 */
package com.evbedor.baby.mingzhu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.mingzhu.entity.SpeechSentence;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.List;
import java.util.Locale;

public class ArticleSpeechAdapter extends BaseArrayRecyclerAdapter<SpeechSentence> implements ExtractWordTextView.OnClickWordListener {
    /**
     * Fill paint handed to the masking spannable helpers in difficulty mode 1; it is configured
     * once in the constructor.
     */
    private final Paint paint;
    /**
     * Created on the first word tap and reused afterwards.
     */
    private ExtractWordDialog extractWordDialog;
    /**
     * Adapter position of the expanded row; it starts at 0, so the first sentence is expanded
     * until setCurrentPosition is called.
     */
    public int currentPosition;
    /**
     * Mirrors the bottom row's checkbox and defaults to true until the user toggles it.
     */
    public boolean isPublish = true;
    /**
     * These public flags are read only during binding, so setting one changes nothing on screen
     * until the affected rows are rebound.
     */
    public boolean hideBottom;
    public boolean showRole;
    /**
     * When false, the record button becomes INVISIBLE (keeping its space) and a scored row's
     * repeat container is hidden.
     */
    public boolean display = true;
    /**
     * Background colour for non-current rows, resolved once from the skin colour resource.
     */
    private final int backgroundInner;

    /**
     * Payload 1 sends every sentence row through the partial path in onBindViewHolder, redrawing
     * only its English text; the bottom row falls back to a full bind.
     */
    public void setCurrentDiff(int currentDiff) {
        this.currentDiff = currentDiff;
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    private int currentDiff;

    /**
     * Null entries are skipped; a full refresh follows because showCn controls both the
     * translation text and its visibility.
     */
    public void setShowTranslated(boolean showCn) {
        for (SpeechSentence sentence : getData()) {
            if (sentence != null)
                sentence.showCn = showCn;
        }
        notifyDataSetChanged();
    }

    /**
     * View type of the extra last row; getItemViewType returns it only for position == data size.
     */
    private static final int BOTTOM_VIEW = 5;

    public ArticleSpeechAdapter(Context context) {
        backgroundInner = ContextCompat.getColor(context, R.color.skin_background_inner);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffeeeeee);
    }

    /**
     * Positions 0 and 1 are free. From position 2 a non-member sees the VIP icon; position 2, for
     * example, shows it and also hides the role tag.
     */
    private boolean isShowVipIcon(int position) {
        if (position >= 2 && !MembershipManager.getInstance().isMembership()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The partial bind applies only to payload updates on sentence rows; no payload, or the
        // bottom row, goes through the full bind.
        if (payloads.isEmpty() || getItemViewType(position) == BOTTOM_VIEW) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ExtractWordTextView textViewEn = holder.obtainView(R.id.text_en);
            SpeechSentence sentence = getItem(position);

            // Mode 1 masks words: before a result exists the maskWords are hidden, and afterwards
            // the result-based spannable is drawn with a highlight colour. Any other mode colours
            // the text from result alone.
            if (currentDiff == 1) {
                textViewEn.setText(sentence.result != null ?
                    SpannableUtils.getMackTextSpannableResult(sentence.en, sentence.result, paint, 0xff198c24) :
                    SpannableUtils.getMackTextSpannable(sentence.en, sentence.maskWords, paint));
            } else {
                textViewEn.setText(SpannableUtils.setTextForeground(sentence.en, sentence.result));
            }
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SpeechSentence entry, int position) {
        if (getItemViewType(position) == BOTTOM_VIEW) {
            // INVISIBLE keeps the layout space, and the clicks are still bound below.
            if (this.hideBottom) {
                holder.obtainView(R.id.re_start).setVisibility(View.INVISIBLE);
                holder.obtainView(R.id.next).setVisibility(View.INVISIBLE);
            }
            // Restart, next and the publish checkbox are wired on every bind; the checkbox only
            // writes isPublish and is never set from it here.
            holder.bindChildClick(R.id.re_start);
            holder.bindChildClick(R.id.next);
            ((CheckBox) holder.obtainView(R.id.cb_publish)).setOnCheckedChangeListener((compoundButton, b) -> isPublish = b);
        } else {
            ExtractWordTextView textViewEn = holder.obtainView(R.id.text_en);
            TextView textViewCn = holder.obtainView(R.id.text_cn);
            View vipIcon = holder.obtainView(R.id.vip_icon);
            AppCompatTextView repeatScore = holder.obtainView(R.id.repeat_score);
            RelativeLayout controller = holder.obtainView(R.id.controller);
            ConstraintLayout repeatContainer = holder.obtainView(R.id.repeat_container);
            AppCompatImageView repeatHead = holder.obtainView(R.id.repeat_head);
            // The user's avatar is reloaded on every sentence-row bind.
            Images.getInstance().displayHeader(BaseApplication.getInstance().getUserInfo().icon, repeatHead);
            ImageView repeatInitIcon = holder.obtainView(R.id.repeat_init_icon);
            AppCompatTextView repeatScore2 = holder.obtainView(R.id.repeat_score2);
            AppCompatImageView goJiuyin = holder.obtainView(R.id.go_jiuyin);
            View bottomPosition = holder.obtainView(R.id.bottom_position);
            TextView positionText = holder.obtainView(R.id.position);
            TextView total = holder.obtainView(R.id.total);
            View sineLayout = holder.obtainView(R.id.sine_layout);
            TextView tvRole = holder.obtainView(R.id.tvRole);
            ImageView tvRecord = holder.obtainView(R.id.record);
            tvRecord.setVisibility(this.display ? View.VISIBLE : View.INVISIBLE);
            vipIcon.setVisibility(isShowVipIcon(position) ? View.VISIBLE : View.GONE);
            holder.bindChildClick(R.id.record);
            holder.bindChildClick(R.id.iv_play);
            holder.bindChildClick(R.id.repeat_container);
            holder.bindChildClick(R.id.repeat_play_animal);
            holder.bindChildClick(R.id.sine_wave);
            holder.bindChildClick(R.id.go_jiuyin);
            // Role tags alternate by position parity: even rows are role A and odd rows role B, so
            // position 3 shows role B with the orange background. Rows behind the VIP gate never
            // show the tag.
            tvRole.setVisibility(this.showRole && !this.isShowVipIcon(position) ? View.VISIBLE : View.GONE);
            int p = position % 2;
            tvRole.setText(p == 0 ? "角色A" : "角色B");
            tvRole.setBackgroundResource(p == 0 ? R.drawable.rect_dark_blue_8 : R.drawable.rect_orange_r8);
            textViewEn.setTag(holder);

            positionText.setText(String.valueOf(position + 1));
            // getItemCount includes the bottom row, so subtracting one gives the sentence count:
            // with 5 sentences, the row at position 2 reads 3 and /5.
            total.setText(String.format(Locale.CHINA, "/%d", getItemCount() - 1));
            if (currentDiff == 1) {
                textViewEn.setText(entry.result != null ?
                    SpannableUtils.getMackTextSpannableResult(entry.en, entry.result, paint, 0xff198c24) :
                    SpannableUtils.getMackTextSpannable(entry.en, entry.maskWords, paint));
            } else {
                textViewEn.setText(SpannableUtils.setTextForeground(entry.en, entry.result));
            }
            // Tapping the translation line flips showCn for this sentence and rebinds only this
            // row; the placeholder text shows while showCn is false.
            textViewCn.setOnClickListener(view -> {
                entry.showCn = !entry.showCn;
                notifyItemChanged(position);
            });
            if (entry.showCn) {
                textViewCn.setText(entry.cn);
            } else {
                textViewCn.setText("查看译文");
            }
            // A non-null result means the sentence was scored: full opacity, the score badges and,
            // if jiuyinCache has entries, the go_jiuyin button.
            if (entry.result != null) {
                repeatContainer.setAlpha(1f);
                repeatContainer.setVisibility(View.VISIBLE);
                repeatInitIcon.setVisibility(View.GONE);
                if (entry.jiuyinCache == null || entry.jiuyinCache.size() == 0) {
                    goJiuyin.setVisibility(View.GONE);
                } else {
                    goJiuyin.setVisibility(View.VISIBLE);
                }
                repeatScore.setText(String.valueOf(entry.point));
                repeatScore2.setText(String.valueOf(entry.point));

                // The current row shows the second score view in place of the first.
                if (currentPosition == position) {
                    repeatScore.setVisibility(View.INVISIBLE);
                    repeatScore2.setVisibility(View.VISIBLE);
                } else {
                    repeatScore.setVisibility(View.VISIBLE);
                    repeatScore2.setVisibility(View.GONE);
                }

                // Thresholds are 80 and above good, 60 to 79 simple, below 60 bad; a point of 75,
                // for example, gets score_simple_bg with the common text colour.
                if (entry.point >= 80) {
                    repeatScore.setBackgroundResource(R.drawable.score_good_bg);
                    repeatScore.setTextColor(repeatScore.getContext().getResources().getColor(R.color.green_neutral));
                } else if (entry.point >= 60) {
                    repeatScore.setBackgroundResource(R.drawable.score_simple_bg);
                    repeatScore.setTextColor(repeatScore.getContext().getResources().getColor(R.color.skin_text_color_common));
                } else {
                    repeatScore.setBackgroundResource(R.drawable.score_bad_bg);
                    repeatScore.setTextColor(repeatScore.getContext().getResources().getColor(R.color.red_neutral));
                }
                if (this.display) {
                    repeatContainer.setVisibility(View.VISIBLE);
                } else {
                    repeatContainer.setVisibility(View.GONE);
                }
            } else {
                // Unscored rows keep the container visible at half opacity with its initial icon,
                // and show neither score nor go_jiuyin button.
                repeatContainer.setAlpha(0.5f);
                repeatContainer.setVisibility(View.VISIBLE);
                repeatInitIcon.setVisibility(View.VISIBLE);
                repeatScore.setVisibility(View.INVISIBLE);
                goJiuyin.setVisibility(View.GONE);
            }
            // The current row gets a transparent background and visible controls, and word taps
            // are enabled. Its content overlay is hidden and its click unbound, so taps reach the
            // row's own views.
            if (currentPosition == position) {
                textViewCn.setVisibility(View.VISIBLE);
                textViewEn.setAlpha(1f);
                bottomPosition.setVisibility(View.VISIBLE);
                controller.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                holder.removebindChildClick(R.id.content);
                holder.obtainView(R.id.content).setVisibility(View.INVISIBLE);
                textViewEn.setOnClickWordListener(this);
                // One-shot: the listener is cleared after firing, so it reports only the first
                // full bind of the current row after being set.
                if (onCurrentPositionVisibleListener != null) {
                    onCurrentPositionVisibleListener.onVisible(holder);
                    onCurrentPositionVisibleListener = null;
                }
            } else {
                // Other rows show the translation only if it was opened, and get a visible, bound
                // content overlay, so taps on them are reported as a content child click.
                if (entry.showCn) {
                    textViewCn.setVisibility(View.VISIBLE);
                } else {
                    textViewCn.setVisibility(View.GONE);
                }
                textViewEn.setAlpha(0.5f);
                sineLayout.setVisibility(View.GONE);
                repeatScore2.setVisibility(View.GONE);
                bottomPosition.setVisibility(View.GONE);
                controller.setVisibility(View.GONE);
                holder.itemView.setBackgroundColor(backgroundInner);
                holder.bindChildClick(R.id.content);
                holder.obtainView(R.id.content).setVisibility(View.VISIBLE);
                // Word taps are disabled off the current row.
                textViewEn.setOnClickWordListener(null);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position == data size is the extra bottom row added by getItemCount.
        if (position == getData().size()) {
            return BOTTOM_VIEW;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    /**
     * Maps the two view types to layouts; every type other than BOTTOM_VIEW uses the sentence
     * layout.
     */
    @Override
    public int bindView(int viewType) {
        if (viewType == BOTTOM_VIEW) {
            return R.layout.item_article_speech_bottom;
        } else {
            return R.layout.item_article_speech;
        }
    }

    @Override
    public void onClickWord(String word, final ExtractWordTextView centerTV) {
        // The dialog is built once with the context of the first tapped view and reused after
        // that.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(centerTV.getContext()).builder();
        }

        // Empty words are ignored; on dismiss, the tapped view's word selection is cleared.
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> centerTV.dismissSelected());
        }
    }

    /**
     * Rebinds both the old and the new row so the old collapses and the new expands; passing the
     * current position rebinds that row twice.
     */
    public void setCurrentPosition(int position) {
        int oldPosition = currentPosition;
        currentPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(currentPosition);
    }

    /**
     * The listener fires at the next full bind of the current row, then is cleared.
     */
    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    private OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;

    public interface OnCurrentPositionVisibleListener {
        void onVisible(BaseRecyclerAdapter.ViewHolder holder);
    }
}
