/*
 * Renders a list of SentenceLine sentences with a single row layout. The row at currentPosition is
 * expanded: it shows controls, recording and playback animations, scores and a progressive
 * highlight of the sentence, while every other row is collapsed to its text and a score badge. The
 * player drives updatePlayingPosition with the current time. That method picks the English or
 * American voice by the accent setting, finds the last word timing already reached, stores that
 * word's end offset on the item and rebinds the row. State flows through currentPosition,
 * lastIndex and per-item flags (showStyle, playing, speeching), all read back in onBindHolder.
 */
package com.evbedor.baby.photo.diandu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.photo.diandu.dialog.DianduSettingDialog;
import com.evbedor.baby.photo.diandu.entity.DianduVoiceEntity;
import com.evbedor.baby.photo.diandu.entity.SentenceLine;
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
import java.util.List;

/**
 * Passes itself to SmartWordClickHelper, so taps on words in the expanded row come back to
 * onWordClick.
 */
public class FollowReadingAdapter extends BaseArrayRecyclerAdapter<SentenceLine> implements SmartWordClickHelper.OnWordClickListener {
    /**
     * The row drawn as expanded. It is public and also written from outside. clearItemStyle treats
     * a negative value as meaning there is no current row.
     */
    public int currentPosition;
    /**
     * Built lazily on the first word tap and reused for every later tap.
     */
    private ExtractWordDialog extractWordDialog;

    private final int textColorGreen;
    private final int textColorBlack;
    private final int backgroundInner;
    private final int backgroundOuter;
    private final Context context;
    private final ColorStateList colorError;
    private final ColorStateList colorGreen;
    private final ColorStateList colorGray;
    private final int accent;

    /**
     * Colours and the accent are resolved once, here. A change to the accent setting after
     * construction is not seen by this adapter instance, because accent is final.
     */
    public FollowReadingAdapter(Context context) {
        this.context = context;

        colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        colorGreen = ContextCompat.getColorStateList(context, R.color.background_color_green);
        colorGray = ContextCompat.getColorStateList(context, R.color.skin_text_color_2);
        textColorGreen = ContextCompat.getColor(context, R.color.skin_text_color_en);
        textColorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
        backgroundInner = ContextCompat.getColor(context, R.color.skin_background_inner);
        backgroundOuter = ContextCompat.getColor(context, R.color.skin_background_outer);
        accent = DianduSettingDialog.Companion.accent();
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_oral_preview_new;
    }

    /**
     * The row whose highlight was last active. It starts at 0, so the first move to another row
     * resets row 0.
     */
    public int lastIndex = 0;

    /**
     * Sets currentPosition. When the row changes, it turns off the previous row's highlight and
     * rebinds that row. It then advances the highlight of the new row according to currentTime.
     */
    public void updatePlayingPosition(int position, long currentTime) {
        this.currentPosition = position;
        // Example: with lastIndex at 2 and position at 3, item 2 gets showStyle false, row 2 is
        // rebound, and lastIndex becomes 3.
        if (lastIndex != position) {
            getItem(lastIndex).setShowStyle(false);
            notifyItemChanged(lastIndex);
            lastIndex = position;
        }
        SentenceLine oralSentence = getItem(position);
        // 获取当前句子的英音或美音字幕
        DianduVoiceEntity voice;
        if (accent == 0) {
            voice = oralSentence.getEnVoice();
        } else {
            voice = oralSentence.getUsVoice();
        }
        // 判断是否需要更新样式
        if (voice != null && !voice.getWord().isEmpty()) {
            List<?> subtitles = voice.getWord();
            int size = subtitles.size();
            // Scans the word timings from last to first. The first one whose start time is at or
            // before currentTime is the word being spoken. Example: with starts of 0, 800 and 1500
            // and currentTime 1000, i=2 is skipped and i=1 matches. If currentTime comes before
            // every start, nothing is updated or rebound.
            for (int i = size - 1; i >= 0; i--) {
                Subtitle subtitle = (Subtitle) subtitles.get(i);
                long startTime = subtitle.getS();
                if (currentTime >= startTime) {
                    // Stores the character offset just past the matched word. For a word with
                    // startIndex 2 and length 4, that offset is 6, and onBindHolder colours
                    // characters 0 to 5.
                    oralSentence.setSubtitlePlayingIndex(subtitle.getStartIndex() + subtitle.getLength());
                    notifyItemChanged(position);
                    return;
                }
            }
        } else {
            // With no word timings there is nothing to advance, but the row is still rebound so it
            // shows the current state.
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SentenceLine item, int position) {
        AppCompatImageView goJiuyin = holder.obtainView(R.id.go_jiuyin);
        TextView positionView = holder.obtainView(R.id.position_view);
        AppCompatTextView userBeans = holder.obtainView(R.id.user_beans);
        AppCompatTextView userBeans2 = holder.obtainView(R.id.user_beans2);
        NumberBubbleTextView textEn = holder.obtainView(R.id.text_en);
        TextView textCn = holder.obtainView(R.id.text_cn);
        holder.obtainView(R.id.root_layout);
        AppCompatImageView followBtn = holder.obtainView(R.id.follow_btn);
        RelativeLayout followLayout = holder.obtainView(R.id.follow_layout);
        ImageView ivPlay = holder.obtainView(R.id.iv_play);
        SineWave sineWave = holder.obtainView(R.id.sine_wave);
        TextView tbStop = holder.obtainView(R.id.tb_stop);
        RelativeLayout sineLayout = holder.obtainView(R.id.sine_layout);
        View btnLayout = holder.obtainView(R.id.btn_layout);
        LinearLayout controller = holder.obtainView(R.id.controller);
        RelativeLayout layoutPoint = holder.obtainView(R.id.layoutPoint);
        TextView tvFluency = holder.obtainView(R.id.tvFluency);
        TextView tvWhole = holder.obtainView(R.id.tvWhole);
        TextView tvCorrect = holder.obtainView(R.id.tvCorrect);
        RoundedImageView ivAvatar = holder.obtainView(R.id.ivAvatar);
        ImageView ivRecordPlay = holder.obtainView(R.id.ivRecordPlay);
        ImageView ivRecordPlaying = holder.obtainView(R.id.ivRecordPlaying);
        View layoutAvatar = holder.obtainView(R.id.layoutAvatar);

        // Child clicks are bound again on every bind and handled by the base adapter's listener.
        // root_layout is bound or unbound separately in each branch below.
        holder.bindChildClick(R.id.follow_btn);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.record_play);
        holder.bindChildClick(R.id.tb_stop);
        holder.bindChildClick(R.id.go_jiuyin);
        holder.bindChildClick(R.id.layoutAvatar);

        if (TextUtils.isEmpty(item.getCn())) {
            textCn.setVisibility(View.GONE);
        } else {
            textCn.setVisibility(View.VISIBLE);
            textCn.setText(item.getCn());
        }
        // Shows a 1-based position. Position 2 in a list of 10 gives "3/10".
        positionView.setText(MessageFormat.format("{0}/{1}", position + 1, getCount()));
        Images.getInstance().displayHeader(BaseApplication.getInstance().getUserInfo().icon, ivAvatar);
        // Unpacks the item's packed score preview into three scores, in the order fluency, whole
        // and correct. The scored branch uses them, and so does the badge at the end.
        int[] objects = OralSentence.unpack(item.getScorePreview());
        int fluency = objects[0];
        int whole = objects[1];
        int correct = objects[2];
        // The expanded row.
        if (currentPosition == position) {
            userBeans.setVisibility(View.VISIBLE);
            userBeans2.setVisibility(View.GONE);
            layoutAvatar.setVisibility(View.VISIBLE);
            // Both images are cast to AnimationDrawable, so the layout must give them
            // animation-list drawables or the cast throws.
            if (item.getRecordingPlaying()) {
                ivRecordPlay.setVisibility(View.GONE);
                ivRecordPlaying.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivRecordPlaying.getDrawable()).start();
            } else {
                ivRecordPlay.setVisibility(View.VISIBLE);
                ivRecordPlaying.setVisibility(View.GONE);
                ((AnimationDrawable) ivRecordPlaying.getDrawable()).stop();
            }
            if (item.getVoicePlaying()) {
                ((AnimationDrawable) ivPlay.getDrawable()).start();
            } else {
                ((AnimationDrawable) ivPlay.getDrawable()).stop();
            }
            controller.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(backgroundInner);
            // Only collapsed rows respond to clicks on root_layout; the collapsed branch binds it
            // again.
            holder.removebindChildClick(R.id.root_layout);
            // While the user is speaking, the sine wave follows the item's volume and replaces the
            // button bar.
            if (item.isSpeeching()) {
                sineWave.startAniIfNotStart();
                sineWave.setValue(item.getVolume());
                btnLayout.setVisibility(View.GONE);
                sineLayout.setVisibility(View.VISIBLE);
            } else {
                btnLayout.setVisibility(View.VISIBLE);
                sineLayout.setVisibility(View.GONE);
                sineWave.stopAni();
            }
            // The sentence has not been scored yet. This hides the scores and the jiuyin button
            // and shows plain text or the playback highlight.
            if (item.getSpeechPreviews() == null || item.getSpeechPreviews().isEmpty()) {
                ViewCompat.setBackgroundTintList(userBeans, colorGray);
                goJiuyin.setVisibility(View.GONE);
                layoutPoint.setVisibility(View.GONE);
                // 设置显示模式
                DianduVoiceEntity voice;
                if (accent == 0) {
                    voice = item.getEnVoice();
                } else {
                    voice = item.getUsVoice();
                }
                textEn.setShowBubble(false);
                // 判断是否需要更新样式
                if (voice != null && !voice.getWord().isEmpty()) {
                    if (item.getShowStyle()) {
                        SpannableString spannableString = new SpannableString(item.getText());
                        spannableString.setSpan(new ForegroundColorSpan(textColorGreen), 0, item.getSubtitlePlayingIndex(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(textColorBlack), item.getSubtitlePlayingIndex(), item.getText().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        textEn.setText(spannableString);
                    } else {
                        textEn.setTextColor(textColorBlack);
                        textEn.setText(item.getText());
                    }
                } else {
                    textEn.setTextColor(textColorBlack);
                    textEn.setText(item.getText());
                }
            } else {
                // The sentence has been scored. Words are coloured from the speech previews, and
                // the same list gives the bubble view its word positions.
                textEn.setShowBubble(true);
                textEn.setText(SpannableUtils.setTextForeground(item.getText(), item.getSpeechPreviews()));
                textEn.setIWordPositionList(item.getSpeechPreviews());

                if (item.getJiuyinCache() == null || item.getJiuyinCache().isEmpty()) {
                    goJiuyin.setVisibility(View.GONE);
                } else {
                    goJiuyin.setVisibility(View.VISIBLE);
                }
                layoutPoint.setVisibility(View.VISIBLE);
                // Each score is red below 60, black from 60 to 89 and green from 90. For example,
                // 75 is black.
                if (fluency < 60) {
                    tvFluency.setTextColor(colorError);
                } else if (fluency < 90) {
                    tvFluency.setTextColor(Color.BLACK);
                } else {
                    tvFluency.setTextColor(colorGreen);
                }
                tvFluency.setText(fluency + "");
                if (whole < 60) {
                    tvWhole.setTextColor(colorError);
                } else if (whole < 90) {
                    tvWhole.setTextColor(Color.BLACK);
                } else {
                    tvWhole.setTextColor(colorGreen);
                }
                tvWhole.setText(whole + "");
                if (correct < 60) {
                    tvCorrect.setTextColor(colorError);
                } else if (correct < 90) {
                    tvCorrect.setTextColor(Color.BLACK);
                } else {
                    tvCorrect.setTextColor(colorGreen);
                }
                tvCorrect.setText(correct + "");
            }
            // Word taps are enabled only on the expanded row; collapsed rows cancel them.
            SmartWordClickHelper.setupSmartWordClick(textEn, 0, this);
        } else {
            userBeans.setVisibility(View.GONE);
            layoutAvatar.setVisibility(View.GONE);
            goJiuyin.setVisibility(View.GONE);
            layoutPoint.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(backgroundOuter);
            holder.bindChildClick(R.id.root_layout);
            textEn.setShowBubble(false);
            if (item.getSpeechPreviews() == null || item.getSpeechPreviews().isEmpty()) {
                textEn.setTextColor(textColorBlack);
                textEn.setText(item.getText());
            } else {
                textEn.setText(SpannableUtils.setTextForeground(item.getText(), item.getSpeechPreviews()));
            }
            SmartWordClickHelper.cancelWordClick(textEn);
        }
        // The badge shows either "未读" or the correct score. The second badge, userBeans2, appears
        // only on collapsed rows.
        if (item.getSpeechPreviews() == null || item.getSpeechPreviews().isEmpty()) {
            textEn.setShowBubble(false);
            userBeans2.setVisibility(View.GONE);
            userBeans.setTextColor(Color.WHITE);
            userBeans2.setTextColor(Color.WHITE);
            userBeans.setText("未读");
            userBeans2.setText("未读");
        } else {
            if (currentPosition != position) {
                userBeans2.setVisibility(View.VISIBLE);
            }
            userBeans.setText(String.valueOf(correct));
            userBeans2.setText(String.valueOf(correct));
            // Here the green cut-off is strictly above 60, so a correct score of exactly 60 gets
            // red badges while its score text above is black.
            if (correct > 60) {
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
        }

    }

    @Override
    public void onWordClick(String word, int startIndex, int endIndex) {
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
     * Turns off the highlight on the current row and rebinds it. It does nothing when
     * currentPosition is negative; otherwise currentPosition must be a valid index.
     */
    public void clearItemStyle() {
        if (currentPosition > -1) {
            getItem(currentPosition).setShowStyle(false);
            notifyItemChanged(currentPosition);
        }
    }

}
