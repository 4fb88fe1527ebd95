/*
 * Binds a list of follow-reading sentences into one row layout, where only the row whose index
 * equals currentPosition is expanded: it shows the controller, avatar, recording and playback
 * animations, score details and clickable words, while other rows collapse to the plain sentence
 * with a root click. Playback progress comes in through updatePlayingPosition, which moves the
 * expanded row, clears the previous row's showStyle and works out how far into the English text
 * the progress colouring reaches. onBindHolder then reads those item fields back on each rebind.
 * Word taps on the expanded row return through onWordClick, which builds one shared dialog on
 * first use.
 */
package com.evbedor.baby.beidanci.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.baby.ui.word.SmartWordClickHelper;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

public class AIStudyArticleFollowReadingAdapter extends BaseArrayRecyclerAdapter<OralSentence> implements SmartWordClickHelper.OnWordClickListener {

    private final Context context;
    /**
     * Score colours are held as ColorStateLists so the same values serve both setTextColor and
     * background tinting; all colours are resolved once here instead of on every bind.
     */
    private final ColorStateList colorError;
    private final ColorStateList colorGreen;
    private final ColorStateList colorGray;
    private final int textColorGreen;
    private final int textColorBlack;
    /**
     * Row backgrounds: the inner colour marks the expanded row, the outer colour every collapsed
     * row.
     */
    private final int backgroundInner;
    private final int backgroundOuter;
    /**
     * Created on the first word tap and reused for later taps.
     */
    private ExtractWordDialog extractWordDialog;

    public AIStudyArticleFollowReadingAdapter(Context context) {
        this.context = context;
        this.colorError = context.getColorStateList(R.color.menu_red);
        this.colorGreen = context.getColorStateList(R.color.background_color_green);
        this.colorGray = context.getColorStateList(R.color.skin_text_color_2);
        this.textColorGreen = context.getColor(R.color.skin_text_color_en);
        this.textColorBlack = context.getColor(R.color.skin_text_color_1);
        this.backgroundInner = context.getColor(R.color.skin_background_inner);
        this.backgroundOuter = context.getColor(R.color.skin_background_outer);
    }

    /**
     * Index of the expanded row, compared with the bind position in onBindHolder; changing it
     * without a notify call leaves rows on screen in their old state.
     */
    public int currentPosition;
    /**
     * Row that was expanded at the previous updatePlayingPosition call, kept so it can be reset
     * and rebound when the playing row changes.
     */
    public int lastIndex = 0;

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_oral_preview_new;
    }

    //滑动更新句子高亮
    public void updatePlayingPosition(int currentIndex, long position) {
        this.currentPosition = currentIndex;

        // Only on a row change: the old row loses its progress colouring and is rebound as
        // collapsed, then becomes the new lastIndex.
        if (lastIndex != currentIndex) {
            getItem(lastIndex).showStyle = false;
            notifyItemChanged(lastIndex);
            lastIndex = currentIndex;
        }

        OralSentence item = getItem(currentIndex);
        // With no subtitles there is nothing to colour, but the row is still rebound so it appears
        // expanded.
        if (item == null || item.subtitles == null || item.subtitles.isEmpty()) {
            notifyItemChanged(currentIndex);
            return;
        }

        for (int i = item.subtitles.size() - 1; i >= 0; i--) {
            Subtitle subtitle = item.subtitles.get(i);
            if (position >= subtitle.getS()) {
                item.subtitlePlayingIndex = subtitle.getStartIndex() + subtitle.getLength();//设置高亮的索引
                notifyItemChanged(currentIndex);
                break;
            }
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, OralSentence item, final int position) {

        AppCompatImageView goJiuyinView = holder.obtainView(R.id.go_jiuyin);
        TextView position_view = holder.obtainView(R.id.position_view);
        AppCompatTextView userBeans = holder.obtainView(R.id.user_beans);
        AppCompatTextView userBeans2 = holder.obtainView(R.id.user_beans2);
        NumberBubbleTextView text_en = holder.obtainView(R.id.text_en);
        TextView text_cn = holder.obtainView(R.id.text_cn);
        holder.obtainView(R.id.root_layout);
        AppCompatImageView follow_btn = holder.obtainView(R.id.follow_btn);
        RelativeLayout follow_layout = holder.obtainView(R.id.follow_layout);
        ImageView iv_play = holder.obtainView(R.id.iv_play);
        SineWave sine_wave = holder.obtainView(R.id.sine_wave);
        TextView tb_stop = holder.obtainView(R.id.tb_stop);
        RelativeLayout sine_layout = holder.obtainView(R.id.sine_layout);
        View btn_layout = holder.obtainView(R.id.btn_layout);
        LinearLayout controller = holder.obtainView(R.id.controller);

        RelativeLayout layoutPoint = holder.obtainView(R.id.layoutPoint);
        TextView tvFluency = holder.obtainView(R.id.tvFluency);
        TextView tvWhole = holder.obtainView(R.id.tvWhole);
        TextView tvCorrect = holder.obtainView(R.id.tvCorrect);

        RoundedImageView ivAvatar = holder.obtainView(R.id.ivAvatar);
        ImageView ivRecordPlay = holder.obtainView(R.id.ivRecordPlay);
        ImageView ivRecordPlaying = holder.obtainView(R.id.ivRecordPlaying);

        View layoutAvatar = holder.obtainView(R.id.layoutAvatar);

        // These child clicks are registered on every bind; only the root click is toggled, removed
        // on the expanded row and bound on collapsed rows.
        holder.bindChildClick(R.id.follow_btn);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.record_play);
        holder.bindChildClick(R.id.tb_stop);
        holder.bindChildClick(R.id.go_jiuyin);
        holder.bindChildClick(R.id.layoutAvatar);

        text_cn.setText(item.subtitle_cn);
        // One-based counter, e.g. the third of ten rows shows 3/10.
        position_view.setText(MessageFormat.format("{0}/{1}", position + 1, getCount()));

        Images.getInstance().displayHeader(BaseApplication.getInstance().getUserInfo().icon, ivAvatar);
        int fluency = item.fluency;
        int integrity = item.integrity;

        int scoreAll = item.scoreAll;

        if (currentPosition == position) {
            userBeans.setVisibility(View.VISIBLE);
            userBeans2.setVisibility(View.GONE);
            layoutAvatar.setVisibility(View.VISIBLE);

            // Both image views are cast to AnimationDrawable, so the layout must give them
            // animation-list drawables or these casts throw.
            if (item.recordingPlaying) {
                ivRecordPlay.setVisibility(View.GONE);
                ivRecordPlaying.setVisibility(View.VISIBLE);
                AnimationDrawable anim = (AnimationDrawable) ivRecordPlaying.getDrawable();
                anim.start();
            } else {
                ivRecordPlay.setVisibility(View.VISIBLE);
                ivRecordPlaying.setVisibility(View.GONE);
                AnimationDrawable anim = (AnimationDrawable) ivRecordPlaying.getDrawable();
                anim.stop();
            }

            if (item.voicePlaying) {
                AnimationDrawable anim = (AnimationDrawable) iv_play.getDrawable();
                anim.start();
            } else {
                AnimationDrawable anim = (AnimationDrawable) iv_play.getDrawable();
                anim.stop();
            }

            controller.setVisibility(View.VISIBLE);

            holder.itemView.setBackgroundColor(backgroundInner);
            holder.removebindChildClick(R.id.root_layout);

            // While recording, the sine wave replaces the button area and its amplitude follows
            // item.volume truncated to int.
            if (item.isSpeeching) {
                sine_wave.startAniIfNotStart();
                sine_wave.setValue((int) item.volume);
                btn_layout.setVisibility(View.GONE);
                sine_layout.setVisibility(View.VISIBLE);
            } else {
                btn_layout.setVisibility(View.VISIBLE);
                sine_layout.setVisibility(View.GONE);
                sine_wave.stopAni();
            }

            // No checked speech result yet: grey badge, hidden score panel and re-listen button,
            // and the English text is either progress-coloured or plain.
            if (item.getSpeechPreviewsCheck() == null || item.speechPreviews.isEmpty()) {
                ViewCompat.setBackgroundTintList(userBeans, colorGray);

                goJiuyinView.setVisibility(View.GONE);
                layoutPoint.setVisibility(View.GONE);

                if (item.subtitles != null && !item.subtitles.isEmpty()) {
                    if (item.showStyle) {
                        SpannableString txt = new SpannableString(item.subtitle_en);
                        // Text from 0 up to subtitlePlayingIndex gets the played colour and the
                        // rest black; subtitlePlayingIndex must stay within the text length or
                        // setSpan throws.
                        txt.setSpan(new ForegroundColorSpan(textColorGreen), 0, item.subtitlePlayingIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        txt.setSpan(new ForegroundColorSpan(textColorBlack), item.subtitlePlayingIndex, item.subtitle_en.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        text_en.setText(txt);
                    } else {
                        text_en.setTextColor(textColorBlack);
                        text_en.setText(item.subtitle_en);
                    }
                } else {
                    text_en.setTextColor(textColorBlack);
                    text_en.setText(item.subtitle_en);
                }
            } else {
                // The re-listen button shows only when jiuyinCache has content.
                if (item.jiuyinCache != null && !item.jiuyinCache.isEmpty()) {
                    goJiuyinView.setVisibility(View.VISIBLE);
                } else {
                    goJiuyinView.setVisibility(View.GONE);
                }

                layoutPoint.setVisibility(View.VISIBLE);
                // All three sub-scores use the same bands: 90 and above green, 60 to 89 black,
                // below 60 the error colour; e.g. fluency 75 is black and 59 uses the error
                // colour.
                if (fluency >= 60 && fluency < 90) {
                    tvFluency.setTextColor(Color.BLACK);
                } else if (fluency >= 90) {
                    tvFluency.setTextColor(colorGreen);
                } else {
                    tvFluency.setTextColor(colorError);
                }
                tvFluency.setText(fluency + "");

                if (integrity >= 60 && integrity < 90) {
                    tvWhole.setTextColor(Color.BLACK);

                } else if (integrity >= 90) {
                    tvWhole.setTextColor(colorGreen);
                } else {
                    tvWhole.setTextColor(colorError);
                }
                tvWhole.setText(integrity + "");

                if (scoreAll >= 60 && scoreAll < 90) {
                    tvCorrect.setTextColor(Color.BLACK);
                } else if (scoreAll >= 90) {
                    tvCorrect.setTextColor(colorGreen);
                } else {
                    tvCorrect.setTextColor(colorError);
                }

                tvCorrect.setText(scoreAll + "");
            }

            // Word taps are enabled only on the expanded row and cancelled on collapsed ones; taps
            // route back to onWordClick.
            SmartWordClickHelper.setupSmartWordClick(text_en, 0, this);
        } else {
            userBeans.setVisibility(View.GONE);
            layoutAvatar.setVisibility(View.GONE);
            goJiuyinView.setVisibility(View.GONE);
            layoutPoint.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);

            holder.itemView.setBackgroundColor(backgroundOuter);
            holder.bindChildClick(R.id.root_layout);

            text_en.setTextColor(textColorBlack);
            text_en.setText(item.subtitle_en);

            SmartWordClickHelper.cancelWordClick(text_en);
        }

        // The bubble is switched off first so a recycled view does not keep it; it is switched on
        // below only for the expanded row that has results.
        boolean isChoose = false;
        text_en.setShowBubble(isChoose);
        // With results, both badges show scoreAll; the second badge is for collapsed rows, so it
        // stays hidden on the expanded one, which the branch above set to GONE.
        if (item.getSpeechPreviewsCheck() != null && !item.speechPreviews.isEmpty()) {
            if (currentPosition != position) {
                userBeans2.setVisibility(View.VISIBLE);
            }

            userBeans.setText(String.valueOf(scoreAll));
            userBeans2.setText(String.valueOf(scoreAll));
            // The badge threshold is stricter than the sub-score bands: only scores above 60 get
            // the green style, so exactly 60 uses the error colour.
            if (scoreAll > 60) {
                userBeans.setTextColor(colorGreen);
                userBeans2.setTextColor(colorGreen);

                ViewCompat.setBackgroundTintList(userBeans, ColorStateList.valueOf(Color.parseColor("#1F00A050")));
                ViewCompat.setBackgroundTintList(userBeans2, ColorStateList.valueOf(Color.parseColor("#1F00A050")));
            } else {
                userBeans.setTextColor(colorError);
                userBeans2.setTextColor(colorError);

                ViewCompat.setBackgroundTintList(userBeans, ColorStateList.valueOf(Color.parseColor("#1FFF4D4D")));
                ViewCompat.setBackgroundTintList(userBeans2, ColorStateList.valueOf(Color.parseColor("#1FFF4D4D")));
            }

            // Per-word result colouring replaces whatever text was set above, including the
            // progress spans.
            text_en.setText(SpannableUtils.setTextForeground(item.subtitle_en, item.getSpeechPreviewsCheck()));

            isChoose = currentPosition == position;
            text_en.setShowBubble(isChoose);
            text_en.setIWordPositionList(item.getSpeechPreviews());
        } else {
            // No results: the second badge is hidden and both badges show the fixed placeholder
            // label in white.
            userBeans2.setVisibility(View.GONE);

            userBeans.setTextColor(Color.WHITE);
            userBeans2.setTextColor(Color.WHITE);

            userBeans.setText("未读");
            userBeans2.setText("未读");
        }
    }

    @Override
    public void onWordClick(String word, int sub_start, int sub_end) {
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        if (!"".equals(word)) {
            extractWordDialog.show(word);

        } else {
            extractWordDialog.dismiss();
        }
    }

    /**
     * Drops the progress colouring of the expanded row and rebinds it; a currentPosition below 0
     * is treated as no expanded row.
     */
    public void clearItemStyle() {
        if (currentPosition > -1) {
            getItem(currentPosition).showStyle = false;
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Linear scan that stops at the first sentence still recording; returns false for an empty
     * list.
     */
    public boolean haveSpeakingItem() {
        boolean have = false;
        for (OralSentence oralSentence : dataList) {
            if (oralSentence.isSpeeching) {
                have = true;
                break;
            }
        }
        return have;
    }

}
