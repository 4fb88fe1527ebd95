/*
 * RecyclerView adapter that lists OralNewSentence rows for a preview screen and adds one extra
 * bottom row with a start button. getItemCount adds that row and getItemViewType gives it
 * BOTTOM_VIEW. onCreateViewHolder builds a SpeechViewHolder for each sentence row, and
 * onBindHolder fills in its text and score badge. The public fields currentPosition and
 * isSpeeching pick which row is expanded and whether it shows the recording wave or the buttons;
 * the caller sets them and then has the rows rebound. While recording, ProgressPayLoads passed as
 * payloads update only the volume ring and the sine wave. Tapping a word in the expanded row opens
 * a shared word dialog.
 */
package com.evbedor.baby.ui.oral2.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.oral2.OralCategory;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.List;

public class OralLevel1PrevAdapter extends BaseArrayRecyclerAdapter<OralNewSentence> implements ExtractWordEditText.OnClickWordListener {

    /**
     * Resolved once from the context. The score badge is tinted green for scores above 60, red for
     * scores up to and including 60, and gray for sentences that have not been read.
     */
    private final ColorStateList colorError, colorGreen, colorGray;
    /**
     * Background colour of the expanded row; collapsed rows are set to transparent.
     */
    private final int backgroundInner;
    /**
     * Created on the first word tap and reused for every later tap.
     */
    private ExtractWordDialog extractWordDialog;
    private OralCategory oralCategory;
    /**
     * Index of the expanded sentence row; -1 matches no position, so no row is expanded.
     */
    public int currentPosition = -1;
    /**
     * Read only during a full bind of the expanded row. Payload updates carry their own
     * isSpeeching flag instead.
     */
    public boolean isSpeeching = false;

    /**
     * View type of the trailing start row; bindView, getItemViewType, onCreateViewHolder and
     * onBindHolder all compare against it.
     */
    private static int BOTTOM_VIEW = 5;

    /**
     * One-shot callback: onBindHolder clears it after the first time it fires, so the caller must
     * set it again for each wait.
     */
    public OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;

    /**
     * Only the type_class category changes anything here: it relabels the bottom row's start
     * button.
     */
    public OralLevel1PrevAdapter(Context context, OralCategory oralCategory) {
        super();
        this.oralCategory = oralCategory;
        colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        colorGreen = ContextCompat.getColorStateList(context, R.color.background_color_green);
        colorGray = ContextCompat.getColorStateList(context, R.color.skin_text_color_2);
        backgroundInner = ContextCompat.getColor(context, R.color.skin_background_inner);
    }

    @Override
    public int bindView(int viewType) {
        if (viewType == BOTTOM_VIEW) {
            return R.layout.item_oral_preview_bottom;
        }
        return R.layout.item_oral_preview;
    }

    @Override
    public int getItemViewType(int position) {
        // The bottom row sits just past the last sentence. With 5 sentences, positions 0 to 4 are
        // sentence rows and position 5 gets BOTTOM_VIEW.
        if (position == getCount()) {
            return BOTTOM_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One more than the base count to make room for the bottom row.
        return super.getItemCount() + 1;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bottom row only needs obtainView and bindChildClick, so it keeps the base holder.
        // Sentence rows need the bound fields of SpeechViewHolder.
        if (viewType == BOTTOM_VIEW) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new SpeechViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is read. If the holder is not a SpeechViewHolder or the payload
        // is not a ProgressPayLoads, the call does nothing. An empty list falls back to the base
        // class's full bind.
        if (!payloads.isEmpty()) {
            if (holder instanceof SpeechViewHolder) {
                SpeechViewHolder speechViewHolder = (SpeechViewHolder) holder;
                Object payload = payloads.get(0);
                if (payload instanceof ProgressPayLoads) {
                    ProgressPayLoads progressPayLoads = (ProgressPayLoads) payload;
                    // The same value drives both the volume ring and the wave height.
                    speechViewHolder.mVolumeProgress.setProgress(progressPayLoads.currentProgress);
                    speechViewHolder.mSineWave.setValue(progressPayLoads.currentProgress);
                    if (progressPayLoads.isSpeeching) {
                        speechViewHolder.mSineWave.startAniIfNotStart();
                    }
                    // When isRefreshOut is set, the holder is also passed to the base bind with
                    // the same payload list.
                    if (progressPayLoads.isRefreshOut) {
                        super.onBindViewHolder(holder, position, payloads);
                    }
                    // Switches between the wave and the button row using the same rule as the full
                    // bind of the expanded row. The animation is stopped when the buttons come
                    // back.
                    if (progressPayLoads.isUpdateSine) {
                        if (progressPayLoads.isSpeeching) {
                            speechViewHolder.mBtnLayout.setVisibility(View.GONE);
                            speechViewHolder.mSineLayout.setVisibility(View.VISIBLE);
                        } else {
                            speechViewHolder.mBtnLayout.setVisibility(View.VISIBLE);
                            speechViewHolder.mSineLayout.setVisibility(View.GONE);
                            speechViewHolder.mSineWave.stopAni();
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, OralNewSentence oralSentence, int position) {

        // The bottom row has no sentence content: only its start button is made clickable, and the
        // button is relabelled for homework.
        if (getItemViewType(position) == BOTTOM_VIEW) {
            holder.bindChildClick(R.id.start_btn);
            //作业的时候 显示开始做作业
            if (oralCategory == OralCategory.type_class) {
                ((TextView) holder.obtainView(R.id.start_btn)).setText("开始做作业");
            }
            return;
        }
        if (holder instanceof SpeechViewHolder) {
            final SpeechViewHolder viewHolder = (SpeechViewHolder) holder;
            // Child clicks are registered again on every bind, so recycled holders always report
            // these buttons.
            viewHolder.bindChildClick(R.id.follow_btn);
            viewHolder.bindChildClick(R.id.iv_play);
            viewHolder.bindChildClick(R.id.record_play);
            viewHolder.bindChildClick(R.id.tb_stop);
            viewHolder.bindChildClick(R.id.go_jiuyin);

            // The same highlighted text goes to both the plain and the editable view, so switching
            // between them when a row expands keeps the colouring.
            SpannableString spannableString = SpannableUtils.setTextForeground(oralSentence.en, oralSentence.speechPreviews);
            viewHolder.mTextEn.setText(spannableString);
            viewHolder.mTextEnExtra.setText(spannableString);
            viewHolder.mTextCn.setText(oralSentence.cn);
            // Shows a one-based index over the sentence count; position 0 of 12 sentences reads
            // "1/12".
            viewHolder.mPositionView.setText(MessageFormat.format("{0}/{1}", position + 1, getCount()));

            // 显示角色头像
            Images.getInstance().displayHeader(oralSentence.roleiconv, viewHolder.mUserPic);
            // A non-empty speechPreviews list means the sentence has a recording, so the score and
            // the active replay icon are shown. Otherwise the badge reads "未读" and the replay icon
            // is the disabled one.
            if (oralSentence.speechPreviews != null && !oralSentence.speechPreviews.isEmpty()) {
                viewHolder.mUserBeans.setText(String.valueOf(oralSentence.scorePreview));
                if (oralSentence.scorePreview > 60) {
                    ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGreen);
                } else {
                    ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorError);
                }
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
            } else {
                ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGray);
                viewHolder.mUserBeans.setText("未读");
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play_disable);
            }

            //有语音读这个跟读结果 并且九音有结果
            if (oralSentence.speechPreviews != null && !oralSentence.speechPreviews.isEmpty() && oralSentence.jiuyinCache != null && !oralSentence.jiuyinCache.isEmpty()) {
                viewHolder.goJiuyin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.goJiuyin.setVisibility(View.GONE);
            }

            if (currentPosition == position) {
                viewHolder.mController.setVisibility(View.VISIBLE);
                viewHolder.itemView.setBackgroundColor(backgroundInner);
                // While a row is expanded its root_layout click is unbound; collapsed rows bind it
                // again below.
                viewHolder.removebindChildClick(R.id.root_layout);
                if (isSpeeching) {
                    viewHolder.mBtnLayout.setVisibility(View.GONE);
                    viewHolder.mSineLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mBtnLayout.setVisibility(View.VISIBLE);
                    viewHolder.mSineLayout.setVisibility(View.GONE);
                    viewHolder.mSineWave.stopAni();
                }
                // Passes the expanded row's holder to the waiting caller on the first bind that
                // reaches it, then drops the listener so later binds do not call it again.
                if (onCurrentPositionVisibleListener != null) {
                    onCurrentPositionVisibleListener.onVisible(viewHolder);
                    onCurrentPositionVisibleListener = null;
                }
                // The word-tappable text replaces the plain text. mTextEn is made INVISIBLE rather
                // than GONE, so it keeps its layout space.
                viewHolder.mTextEnExtra.setVisibility(View.VISIBLE);
                viewHolder.mTextEnExtra.setOnClickWordListener(OralLevel1PrevAdapter.this);
                viewHolder.mTextEn.setVisibility(View.INVISIBLE);
            } else {
                // Collapsed rows reset the volume ring to 0 and detach the word listener, so a
                // recycled holder that was expanded before shows no leftover level and ignores
                // word taps.
                viewHolder.mController.setVisibility(View.GONE);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.bindChildClick(R.id.root_layout);
                viewHolder.mVolumeProgress.setProgress(0);
                viewHolder.mTextEnExtra.setOnClickWordListener(null);
                viewHolder.mTextEnExtra.setVisibility(View.GONE);
                viewHolder.mTextEn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordEditText extractWordEditText, float x, float y) {

        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(extractWordEditText.getContext()).builder();
        }

        if (!"".equals(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> {
                extractWordEditText.setFocusable(false);
            });
        } else {
            extractWordDialog.dismiss();
            extractWordEditText.setFocusable(false);
        }
    }

    /**
     * Row holder for sentence rows. Its public fields are read by code outside the adapter, for
     * example the expanded row passed to OnCurrentPositionVisibleListener.
     */
    public class SpeechViewHolder extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.go_jiuyin)
        AppCompatImageView goJiuyin;
        @BindView(R.id.user_pic)
        RoundedImageView mUserPic;
        @BindView(R.id.position_view)
        TextView mPositionView;
        @BindView(R.id.user_beans)
        AppCompatTextView mUserBeans;
        @BindView(R.id.text_en)
        TextView mTextEn;
        @BindView(R.id.text_en_extra)
        ExtractWordEditText mTextEnExtra;
        @BindView(R.id.text_cn)
        TextView mTextCn;
        @BindView(R.id.root_layout)
        View mRootLayout;
        @BindView(R.id.follow_btn)
        AppCompatImageView mFollowBtn;
        @BindView(R.id.follow_layout)
        RelativeLayout mFollowLayout;
        @BindView(R.id.iv_play)
        public ImageView mIvPlay;
        @BindView(R.id.record_play)
        public AppCompatImageView mRecordPlay;
        @BindView(R.id.record_progress)
        public ProgressCircle mRecordProgress;
        @BindView(R.id.sine_wave)
        public SineWave mSineWave;
        @BindView(R.id.tb_stop)
        TextView mTbStop;
        @BindView(R.id.volume_progress)
        public RoundProgressBar mVolumeProgress;

        @BindView(R.id.sine_layout)
        public RelativeLayout mSineLayout;

        @BindView(R.id.btn_layout)
        public View mBtnLayout;
        @BindView(R.id.controller)
        RelativeLayout mController;

        SpeechViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before onBindHolder or a
            // payload update reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * @param isUpdateProgress 是否刷新整个条目
     * @param isSpeeching      是否录音，显示sine wave，或跟读按钮
     * @param currentProgress  进度条的值
     * @param isUpdateSine     录音或停止时，更新 sine wave
     */
    public static ProgressPayLoads getPayLoads(boolean isUpdateProgress, boolean isSpeeching, int currentProgress, boolean isUpdateSine) {
        // Builds a payload for notify calls with a payload. ProgressPayLoads has a private
        // constructor, so these factories are the only way to make one from outside the adapter.
        ProgressPayLoads progressPayLoads = new ProgressPayLoads();
        progressPayLoads.isRefreshOut = isUpdateProgress;
        progressPayLoads.isSpeeching = isSpeeching;
        progressPayLoads.currentProgress = currentProgress;
        progressPayLoads.isUpdateSine = isUpdateSine;
        return progressPayLoads;
    }

    public static ProgressPayLoads getPayLoads(boolean isUpdateProgress, boolean isSpeeching, int currentProgress) {
        // Same as the four-argument form but leaves the wave layout unchanged.
        return getPayLoads(isUpdateProgress, isSpeeching, currentProgress, false);
    }

    public static ProgressPayLoads getPayLoads(boolean isSpeeching, int currentProgress) {
        // Progress-only update: no base rebind and no wave and button switch.
        return getPayLoads(false, isSpeeching, currentProgress, false);
    }

    /**
     * 更新进度条与录音波形状态
     */
    public static class ProgressPayLoads {
        /**
         * Set from the factory's isUpdateProgress argument. It makes onBindViewHolder also call
         * the base bind.
         */
        boolean isRefreshOut;
        boolean isSpeeching;
        boolean isUpdateSine;
        int currentProgress;

        private ProgressPayLoads() {
        }
    }

    /**
     * Replaces any listener that has not fired yet; it fires on the next bind of currentPosition.
     */
    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    public interface OnCurrentPositionVisibleListener {
        void onVisible(SpeechViewHolder viewHolder);
    }
}
