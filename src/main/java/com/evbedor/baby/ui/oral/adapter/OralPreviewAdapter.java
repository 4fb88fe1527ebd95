/*
 * Binds each oral-practice sentence to a recycler row, where the row at currentPosition is
 * expanded into its interactive state (controls, recording waveform, playback animations, three
 * scores) and all other rows are collapsed. The caller moves the current row with
 * updatePlayingPosition as playback time advances. That method clears the previous row's highlight
 * flag and sets subtitlePlayingIndex so onBindHolder can color the already-played part of the
 * English text. The adapter reads flags held on each OralSentence (showStyle, isSpeeching,
 * voicePlaying, recordingPlaying, volume), and callers set them before asking for a redraw. Word
 * taps in the current row go to onWordClick, which shows or dismisses one shared word dialog.
 */
package com.evbedor.baby.ui.oral.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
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

/**
 * 口语预览
 */
public class OralPreviewAdapter extends BaseArrayRecyclerAdapter<OralSentence> implements SmartWordClickHelper.OnWordClickListener {
    /**
     * Kept so onWordClick can build the word dialog later.
     */
    private final Context context;
    /**
     * These colors are resolved once here, so binding a row does no resource lookups.
     */
    private final ColorStateList colorError;
    private final ColorStateList colorGreen;
    private final ColorStateList colorGray;
    private final int textColorGreen;
    private final int textColorBlack;
    private final int backgroundInner;
    private final int backgroundOuter;
    /**
     * Row that last received playback updates; its showStyle is cleared once playback moves to
     * another row.
     */
    public int lastIndex = 0;
    /**
     * Row drawn in the expanded state. Row positions are never negative, so -1 makes no row match
     * in onBindHolder and makes clearItemStyle do nothing.
     */
    public int currentPosition;
    /**
     * Created on the first word tap and reused after that.
     */
    private ExtractWordDialog extractWordDialog;

    public OralPreviewAdapter(Context context) {
        this.context = context;
        colorError = context.getColorStateList(R.color.menu_red);
        colorGreen = context.getColorStateList(R.color.background_color_green);
        colorGray = context.getColorStateList(R.color.skin_text_color_2);
        textColorGreen = context.getColor(R.color.skin_text_color_en);
        textColorBlack = context.getColor(R.color.skin_text_color_1);
        backgroundInner = context.getColor(R.color.skin_background_inner);
        backgroundOuter = context.getColor(R.color.skin_background_outer);
    }

    /**
     * Makes index the current row, then finds the last subtitle whose start time is at or before
     * time by scanning backwards. It sets subtitlePlayingIndex to that subtitle's end offset in
     * the text. Example: starts 0, 800, 1500 and time 1000 pick the second subtitle, with
     * startIndex 6 and length 5 giving 11. If time is before the first start, nothing is set and
     * the row is not redrawn.
     */
    public void updatePlayingPosition(int index, long time) {
        currentPosition = index;
        if (lastIndex != index) {
            // The old row loses its highlight and is redrawn before lastIndex moves on; otherwise
            // its colored text would stay.
            getItem(lastIndex).showStyle = false;
            notifyItemChanged(lastIndex);
            lastIndex = index;
        }
        OralSentence bean = getItem(index);
        // A row with no subtitles is still redrawn so its selected state shows.
        if (bean == null || bean.subtitles == null || bean.subtitles.isEmpty()) {
            notifyItemChanged(index);
            return;
        }
        // Scanning from the end means the first match is the latest subtitle that has started.
        for (int i = bean.subtitles.size() - 1; i >= 0; i--) {
            Subtitle item = bean.subtitles.get(i);
            if (time >= item.getS()) {
                bean.subtitlePlayingIndex = item.getStartIndex() + item.getLength();
                notifyItemChanged(index);
                break;
            }
        }
    }


    /**
     * Binds in two passes. The first pass branches on whether the row is current. The second pass
     * branches on whether evaluation results exist, and where results exist it overwrites the
     * English text and the score badges set by the first pass.
     */
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final OralSentence bean, final int position) {
        final AppCompatImageView joinBtn = holder.obtainView(R.id.go_jiuyin);
        final TextView index = holder.obtainView(R.id.position_view);
        final AppCompatTextView scoreBeforeFollow = holder.obtainView(R.id.user_beans);
        final AppCompatTextView scoreFollowed = holder.obtainView(R.id.user_beans2);
        final NumberBubbleTextView textEn = holder.obtainView(R.id.text_en);
        final TextView textCn = holder.obtainView(R.id.text_cn);
        final View root = holder.obtainView(R.id.root_layout);
        AppCompatImageView followBtn = holder.obtainView(R.id.follow_btn);
        final RelativeLayout followLayout = holder.obtainView(R.id.follow_layout);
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

        holder.bindChildClick(R.id.follow_btn);
        holder.bindChildClick(R.id.iv_play);
        holder.bindChildClick(R.id.record_play);
        holder.bindChildClick(R.id.tb_stop);
        holder.bindChildClick(R.id.go_jiuyin);
        holder.bindChildClick(R.id.layoutAvatar);


        textCn.setText(bean.subtitle_cn);

        // 序号
        index.setText(MessageFormat.format("{0}/{1}", (position + 1), getCount()));
        // 头像
        Images.getInstance().displayHeader(BaseApplication.getInstance().getUserInfo().icon, ivAvatar);
        // 评分
        int[] ints = OralSentence.unpack(bean.scorePreview);
        // unpack must return at least three values, read here as fluency, complexity and accuracy.
        int scoreFluency = ints[0], scoreComplexity = ints[1], scoreAccuracy = ints[2];
        // 选中态
        if (currentPosition == position) {
            // The current row shows the pre-follow badge and the avatar with its recording button.
            scoreBeforeFollow.setVisibility(View.VISIBLE);
            scoreFollowed.setVisibility(View.GONE);
            layoutAvatar.setVisibility(View.VISIBLE);

            //录音播放状态
            if (bean.recordingPlaying) {
                // Both casts assume the image views hold AnimationDrawables; any other drawable
                // throws ClassCastException.
                ivRecordPlay.setVisibility(View.GONE);
                ivRecordPlaying.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivRecordPlaying.getDrawable()).start();
            } else {
                ivRecordPlay.setVisibility(View.VISIBLE);
                ivRecordPlaying.setVisibility(View.GONE);
                ((AnimationDrawable) ivRecordPlaying.getDrawable()).stop();
            }

            //句子播放状态
            if (bean.voicePlaying) {
                ((AnimationDrawable) ivPlay.getDrawable()).start();
            } else {
                ((AnimationDrawable) ivPlay.getDrawable()).stop();
            }


            controller.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(backgroundInner);
            // root_layout is registered for clicks only in rows that are not current (see the else
            // branch).
            holder.removebindChildClick(R.id.root_layout);
            // 录音状态
            if (bean.isSpeeching) {
                // The float volume is truncated to int for the wave.
                sineWave.startAniIfNotStart();
                sineWave.setValue((int) bean.volume);
                btnLayout.setVisibility(View.GONE);
                sineLayout.setVisibility(View.VISIBLE);
            } else {
                btnLayout.setVisibility(View.VISIBLE);
                sineLayout.setVisibility(View.GONE);
                sineWave.stopAni();
            }

            //有评测结果
            if (bean.getSpeechPreviewsCheck() != null && !bean.speechPreviews.isEmpty()) {
                //缓存JiuYinCache
                if (bean.jiuyinCache != null && !bean.jiuyinCache.isEmpty())
                    joinBtn.setVisibility(View.VISIBLE);
                else joinBtn.setVisibility(View.GONE);
                layoutPoint.setVisibility(View.VISIBLE);
                // Each score uses three bands: 60 to 89 black, 90 and up green, below 60 red. For
                // example, 75 is black, 92 is green and 59 is red.
                if (scoreFluency >= 60 && scoreFluency < 90) {
                    tvFluency.setTextColor(Color.BLACK);
                } else if (scoreFluency >= 90) {
                    tvFluency.setTextColor(colorGreen);
                } else {
                    tvFluency.setTextColor(colorError);
                }
                tvFluency.setText(scoreFluency + "");
                if (scoreComplexity >= 60 && scoreComplexity < 90) {
                    tvWhole.setTextColor(Color.BLACK);
                } else if (scoreComplexity >= 90) {
                    tvWhole.setTextColor(colorGreen);
                } else {
                    tvWhole.setTextColor(colorError);
                }
                tvWhole.setText(scoreComplexity + "");
                if (scoreAccuracy >= 60 && scoreAccuracy < 90) {
                    tvCorrect.setTextColor(Color.BLACK);
                } else if (scoreAccuracy >= 90) {
                    tvCorrect.setTextColor(colorGreen);
                } else {
                    tvCorrect.setTextColor(colorError);
                }
                tvCorrect.setText(scoreAccuracy + "");

            } else {

                // Without results the badge is tinted gray, and the per-word highlight is used
                // instead of per-word scores.
                ViewCompat.setBackgroundTintList(scoreBeforeFollow, colorGray);
                joinBtn.setVisibility(View.GONE);
                layoutPoint.setVisibility(View.GONE);
                // 逐词高亮
                if (bean.subtitles != null && !bean.subtitles.isEmpty()) {
                    // Characters before subtitlePlayingIndex are green and the rest black. With
                    // "Good morning" and index 4, "Good" is green. The index must not exceed the
                    // text length, or setSpan throws IndexOutOfBoundsException.
                    if (bean.showStyle) {
                        SpannableString styleString = new SpannableString(bean.subtitle_en);
                        styleString.setSpan(new ForegroundColorSpan(textColorGreen), 0,
                                bean.subtitlePlayingIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        styleString.setSpan(new ForegroundColorSpan(textColorBlack),
                                bean.subtitlePlayingIndex, bean.subtitle_en.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        textEn.setText(styleString);
                    } else {
                        textEn.setTextColor(textColorBlack);
                        textEn.setText(bean.subtitle_en);
                    }
                } else {
                    textEn.setTextColor(textColorBlack);
                    textEn.setText(bean.subtitle_en);
                }
            }
            // Word tapping is wired only on the current row and cancelled on the others.
            SmartWordClickHelper.setupSmartWordClick(textEn, 0, this);
        } else {
            scoreBeforeFollow.setVisibility(View.GONE);
            layoutAvatar.setVisibility(View.GONE);
            joinBtn.setVisibility(View.GONE);
            layoutPoint.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(backgroundOuter);
            holder.bindChildClick(R.id.root_layout);
            textEn.setTextColor(textColorBlack);
            textEn.setText(bean.subtitle_en);
            SmartWordClickHelper.cancelWordClick(textEn);
        }
        // Bubbles are off by default and are turned on below only for the current row when it has
        // results.
        textEn.setShowBubble(false);
        if (bean.getSpeechPreviewsCheck() != null && !bean.speechPreviews.isEmpty()) {
            // Rows that are not current show the followed badge; the current row keeps its
            // pre-follow badge, made visible above.
            if (currentPosition != position) {
                scoreFollowed.setVisibility(View.VISIBLE);
            }
            scoreBeforeFollow.setText(String.valueOf(scoreAccuracy));
            scoreFollowed.setText(String.valueOf(scoreAccuracy));
            // The badge threshold is above 60, unlike the 60 band above: a score of 60 gives a red
            // badge while tvCorrect shows it in black.
            if (scoreAccuracy > 60) {
                scoreBeforeFollow.setTextColor(colorGreen);
                scoreFollowed.setTextColor(colorGreen);
                ViewCompat.setBackgroundTintList(scoreBeforeFollow, ColorStateList.valueOf(Color.parseColor("#1F00A050")));
                ViewCompat.setBackgroundTintList(scoreFollowed, ColorStateList.valueOf(Color.parseColor("#1F00A050")));
            } else {
                scoreBeforeFollow.setTextColor(colorError);
                scoreFollowed.setTextColor(colorError);
                ViewCompat.setBackgroundTintList(scoreBeforeFollow, ColorStateList.valueOf(Color.parseColor("#1FFF4D4D")));
                ViewCompat.setBackgroundTintList(scoreFollowed, ColorStateList.valueOf(Color.parseColor("#1FFF4D4D")));
            }
            // Coloring each word by its check result replaces any text set in the first pass.
            textEn.setText(SpannableUtils.setTextForeground(bean.subtitle_en, bean.getSpeechPreviewsCheck()));
            textEn.setShowBubble(currentPosition == position);
            textEn.setIWordPositionList(bean.getSpeechPreviews());
        } else {
            // With no results both badges show the unread label in white, and the followed badge
            // is hidden.
            scoreFollowed.setVisibility(View.GONE);
            scoreBeforeFollow.setTextColor(Color.WHITE);
            scoreFollowed.setTextColor(Color.WHITE);
            scoreBeforeFollow.setText("未读");
            scoreFollowed.setText("未读");
        }
    }

    @Override
    public int bindView(int viewtype) {
        // Every row uses the same layout whatever its view type.
        return R.layout.item_oral_preview_new;
    }

    @Override
    public void onWordClick(final String word, final int start, final int end) {
        if (extractWordDialog == null)
            extractWordDialog = new ExtractWordDialog(context).builder();
        // An empty word dismisses the dialog instead of showing it.
        if (!"".equals(word)) {
            extractWordDialog.show(word);
        } else {
            extractWordDialog.dismiss();
        }
    }

    /**
     * Drops the highlight on the current row and redraws it; getItem must return a non-null item
     * for that position.
     */
    public void clearItemStyle() {
        if (currentPosition > -1) {
            getItem(currentPosition).showStyle = false;
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Linear scan that returns true as soon as any sentence is recording.
     */
    public boolean haveSpeakingItem() {
        for (OralSentence item : dataList) {
            if (item.isSpeeching) return true;
        }
        return false;
    }
}
