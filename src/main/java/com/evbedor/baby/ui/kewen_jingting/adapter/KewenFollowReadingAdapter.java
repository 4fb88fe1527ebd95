/*
 * Adapter for a follow-reading sentence list with one current row that shows the record and play
 * controls and a large score, while the other rows are dimmed and collapsed. Callers drive it
 * through setCurrentPosition, setCurrentDiff and setShowTranslated, and each one triggers a
 * rebind. currentDiff chooses between masked-word rendering and result-coloured English text; the
 * payload bind path reapplies only that text. Tapping a word in the current row opens a shared
 * ExtractWordDialog, and a one-shot listener is told when the current row is next bound.
 */
package com.evbedor.baby.ui.kewen_jingting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class KewenFollowReadingAdapter extends BaseArrayRecyclerAdapter<SpeechSentence> implements ExtractWordTextView.OnClickWordListener {
    private Context context;
    /**
     * When false, the record button is made invisible and a scored row's repeat container is
     * hidden.
     */
    public boolean display = true;
    /**
     * Fill paint handed to SpannableUtils to draw the masked-word spans.
     */
    private final Paint paint;
    /**
     * Background for rows that are not current, resolved once from the skin colour resource.
     */
    private final int backgroundInner;
    /**
     * Index of the highlighted row; set it through setCurrentPosition so both the old row and the
     * new row are rebound.
     */
    public int currentPosition;
    /**
     * Invoked on the next bind of the current row, then cleared, so each registration fires at
     * most once.
     */
    private OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;
    /**
     * 1 selects masked-text rendering; any other value shows the English with result colouring.
     */
    private int currentDiff;
    /**
     * Created on the first word tap and reused for later taps.
     */
    private ExtractWordDialog extractWordDialog;
    /**
     * Shows the alternating role label, but only on rows that are not behind the VIP icon.
     */
    public boolean showRole;

    public void setCurrentDiff(int currentDiff) {
        this.currentDiff = currentDiff;
        // The non-empty payload sends each row through the payload overload of onBindViewHolder,
        // which rewrites the English text for the new mode.
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    /**
     * Overwrites each sentence's own translation toggle, so earlier per-row taps are lost; null
     * entries are skipped.
     */
    public void setShowTranslated(boolean showTranslated) {
        for (SpeechSentence sentence : getData()) {
            if (sentence != null) {
                sentence.showCn = showTranslated;
            }
        }
        notifyDataSetChanged();
    }

    public KewenFollowReadingAdapter(final Context context) {
        this.context = context;
        backgroundInner = ContextCompat.getColor(context, R.color.skin_background_inner);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffeeeeee);
    }

    /**
     * Rows 0 and 1 are always free; from index 2 on, non-members see the VIP icon. For example,
     * position 2 without membership returns true.
     */
    private boolean isShowVipIcon(int position) {
        return position >= 2 && !MembershipManager.getInstance().isMembership();
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Lets the base adapter handle the bind first, then rewrites the English text from
        // currentDiff and the sentence's result.
        super.onBindViewHolder(holder, position, payloads);
        ExtractWordTextView wordTextView = (ExtractWordTextView) holder.obtainView(R.id.text_en);
        SpeechSentence content = getItem(position);
        if (currentDiff == 1) {
            // With a result, the masked text is coloured from that result using the green colour
            // passed in; without one, the mask words are covered using the paint.
            wordTextView.setText(content.result != null ? SpannableUtils.getMackTextSpannableResult(content.en, content.result, paint, 0xff198c24) : SpannableUtils.getMackTextSpannable(content.en, content.maskWords, paint));
        } else {
            wordTextView.setText(SpannableUtils.setTextForeground(content.en, content.result));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final SpeechSentence content, final int position) {
        ExtractWordTextView text_en = (ExtractWordTextView) holder.obtainView(R.id.text_en);
        TextView tvEn = (TextView) holder.obtainView(R.id.tvEnBubble);
        TextView text_cn = (TextView) holder.obtainView(R.id.text_cn);
        View vipIcon = holder.obtainView(R.id.vip_icon);
        AppCompatTextView score = (AppCompatTextView) holder.obtainView(R.id.repeat_score);
        RelativeLayout controller = (RelativeLayout) holder.obtainView(R.id.controller);
        ConstraintLayout repeatContainer = (ConstraintLayout) holder.obtainView(R.id.repeat_container);
        AppCompatImageView headerIcon = (AppCompatImageView) holder.obtainView(R.id.repeat_head);
        // The signed-in user's avatar is reloaded on every bind, and it is the same image for
        // every row.
        Images.getInstance().displayHeader(BaseApplication.getInstance().getUserInfo().icon, headerIcon);
        ImageView icon = (ImageView) holder.obtainView(R.id.repeat_init_icon);
        AppCompatTextView scoreDouble = (AppCompatTextView) holder.obtainView(R.id.repeat_score2);
        AppCompatImageView goJiuyin = (AppCompatImageView) holder.obtainView(R.id.go_jiuyin);
        View bottomPosition = holder.obtainView(R.id.bottom_position);
        TextView position2 = (TextView) holder.obtainView(R.id.position);
        TextView total = (TextView) holder.obtainView(R.id.total);
        View sineLayout = holder.obtainView(R.id.sine_layout);

        TextView tvRole = (TextView) holder.obtainView(R.id.tvRole);

        View record_container = holder.obtainView(R.id.record);

        ((ImageView) record_container).setVisibility(display ? View.VISIBLE : View.INVISIBLE);

        vipIcon.setVisibility(isShowVipIcon(position) ? View.VISIBLE : View.GONE);

        // Child clicks are registered again on each bind; the content area's registration is
        // switched further down, depending on whether the row is current.
        holder.bindChildClick(R.id.record);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.repeat_container);
        holder.bindChildClick(R.id.repeat_play_animal);
        holder.bindChildClick(R.id.sine_wave);
        holder.bindChildClick(R.id.go_jiuyin);


        // Roles alternate by index: even rows are role A on dark blue, odd rows role B on orange,
        // and rows showing the VIP icon get no label.
        tvRole.setVisibility((showRole && !isShowVipIcon(position)) ? View.VISIBLE : View.GONE);
        tvRole.setText((position % 2) == 0 ? "角色A" : "角色B");
        tvRole.setBackgroundResource((position % 2) == 0 ? R.drawable.rect_dark_blue_8 : R.drawable.rect_orange_r8);

        // The holder is stored as a tag so code that receives this text view can find its row.
        text_en.setTag(holder);
        position2.setText(String.valueOf(position + 1));
        // The counter reads like 3/12: the position is shown 1-based and the total is the item
        // count.
        total.setText(String.format(Locale.CHINA, "/%d", getItemCount()));
        if (currentDiff == 1) {
            text_en.setText(content.result != null ? SpannableUtils.getMackTextSpannableResult(content.en, content.result, paint, 0xff198c24) : SpannableUtils.getMackTextSpannable(content.en, content.maskWords, paint));
        } else {
            text_en.setText(SpannableUtils.setTextForeground(content.en, content.result));
        }
        // Tapping the Chinese line flips only this sentence's translation and rebinds its row.
        text_cn.setOnClickListener((v) -> {
            content.showCn = !content.showCn;
            notifyItemChanged(position);
        });
        if (content.showCn) {
            text_cn.setText(content.cn);
        } else {
            text_cn.setText("查看译文");
        }
        // A scored sentence gets a fully opaque repeat container with its score; an unscored one
        // gets a half-transparent container with the initial icon and no score.
        if (content.result != null) {
            repeatContainer.setAlpha(1f);
            repeatContainer.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            // The go_jiuyin button appears only when jiuyinCache holds data.
            if (content.jiuyinCache == null || content.jiuyinCache.isEmpty()) {
                goJiuyin.setVisibility(View.GONE);
            } else {
                goJiuyin.setVisibility(View.VISIBLE);
            }
            score.setText(String.valueOf(content.point));
            scoreDouble.setText(String.valueOf(content.point));
            // The current row shows the large scoreDouble; every other row shows the small score
            // badge.
            if (currentPosition == position) {
                score.setVisibility(View.INVISIBLE);
                scoreDouble.setVisibility(View.VISIBLE);
            } else {
                score.setVisibility(View.VISIBLE);
                scoreDouble.setVisibility(View.GONE);
            }
            // Score bands are 80 and up (green, good), 60 to 79 (neutral) and below 60 (red). For
            // example, a score of 72 gets the simple background.
            if (content.point >= 80) {
                score.setBackgroundResource(R.drawable.score_good_bg);
                score.setTextColor(score.getContext().getResources().getColor(R.color.green_neutral));
            } else if (content.point >= 60) {
                score.setBackgroundResource(R.drawable.score_simple_bg);
                score.setTextColor(score.getContext().getResources().getColor(R.color.skin_text_color_common));
            } else {
                score.setBackgroundResource(R.drawable.score_bad_bg);
                score.setTextColor(score.getContext().getResources().getColor(R.color.red_neutral));
            }
            // When display is off, this hides the container that was made visible above.
            if (display) {
                repeatContainer.setVisibility(View.VISIBLE);
            } else {
                repeatContainer.setVisibility(View.GONE);
            }
        } else {
            repeatContainer.setAlpha(.5f);
            repeatContainer.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            score.setVisibility(View.INVISIBLE);
            goJiuyin.setVisibility(View.GONE);
        }


        // Current row: full opacity, controls and counter shown, the content overlay made
        // invisible with its click removed, and word tapping enabled.
        if (currentPosition == position) {
            text_cn.setVisibility(View.VISIBLE);
            text_en.setAlpha(1f);
            bottomPosition.setVisibility(View.VISIBLE);
            controller.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.removebindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.INVISIBLE);
            text_en.setOnClickWordListener(this);
            // Cleared right after firing so the callback runs only once per registration.
            if (onCurrentPositionVisibleListener != null) {
                onCurrentPositionVisibleListener.onVisible(holder);
                onCurrentPositionVisibleListener = null;
            }
        } else {
            // Other rows show the translation only when it is toggled on, dim the English, and let
            // the content overlay take clicks.
            if (content.showCn) {
                text_cn.setVisibility(View.VISIBLE);
            } else {
                text_cn.setVisibility(View.GONE);
            }
            text_en.setAlpha(.5f);
            sineLayout.setVisibility(View.GONE);
            scoreDouble.setVisibility(View.GONE);
            bottomPosition.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(backgroundInner);
            holder.bindChildClick(R.id.content);
            holder.obtainView(R.id.content).setVisibility(View.VISIBLE);
            text_en.setOnClickWordListener(null);
        }
    }

    @Override
    public void onClickWord(String word, final ExtractWordTextView ewe) {
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
        }
        // An empty word opens nothing. The dismiss listener is set again on each tap so closing
        // the dialog clears the selection in the view tapped last.
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener((dialogInterface) -> ewe.dismissSelected());
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_article_speech;
    }

    /**
     * Rebinds both the previous and the new index; if they are equal, the same row is simply
     * notified twice.
     */
    public void setCurrentPosition(int number) {
        int lastPosition = currentPosition;
        currentPosition = number;
        notifyItemChanged(lastPosition);
        notifyItemChanged(currentPosition);
    }

    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    public interface OnCurrentPositionVisibleListener {
        void onVisible(BaseRecyclerAdapter.ViewHolder holder);
    }
}
