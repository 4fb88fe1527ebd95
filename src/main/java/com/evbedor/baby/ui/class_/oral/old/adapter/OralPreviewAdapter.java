/*
 * Lists OralSentence items as speech rows in a RecyclerView and appends one extra bottom row
 * holding a start button. Only the row whose index equals currentPosition is expanded: it shows
 * the controller, takes a highlight color, and shows either the button layout or the sine-wave
 * layout depending on isSpeeching. Callers push live volume and sine updates through
 * ProgressPayLoads as a bind payload, which touches only a few views instead of rebinding the
 * whole row. A listener set through setOnCurrentPositionVisibleListener fires once, the next time
 * the current row is fully bound, and is then dropped.
 */
package com.evbedor.baby.ui.class_.oral.old.adapter;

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
import com.evbedor.baby.ui.class_.oral.old.entity.OralSentence;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.List;

public class OralPreviewAdapter extends BaseArrayRecyclerAdapter<OralSentence> {

    /**
     * View type of the trailing bottom row. It must not collide with the type the base class
     * returns for sentence rows, or those rows would get the bottom layout.
     */
    private static int BOTTOM_VIEW = 5;
    /**
     * Index of the expanded row; -1 matches no row, so every row is collapsed. It is read on each
     * full bind, so changing it takes effect only after the affected rows are rebound.
     */
    public int currentPosition = -1;

    /**
     * Tints and background color are resolved once in the constructor from the given Context and
     * reused on every bind.
     */
    private final ColorStateList colorError;
    private final ColorStateList colorGreen;
    private final ColorStateList colorGray;
    private final int backgroundInner;
    /**
     * Read only during a full bind of the current row to choose the sine layout (true) or the
     * button layout (false); payload updates carry their own flag instead.
     */
    public boolean isSpeeching;

    /**
     * Cleared right after it fires in onBindHolder, so each listener set here runs at most once.
     */
    public OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;


    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    public OralPreviewAdapter(Context context) {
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
        // The bottom row sits at the position equal to getCount(); if getCount() is 4, positions 0
        // to 3 are sentences and position 4 is the bottom row.
        if (position == getCount()) {
            return BOTTOM_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One more than the base count, to make room for the bottom row.
        return super.getItemCount() + 1;
    }

    /**
     * Partial-update instruction read by onBindViewHolder. currentProgress drives both the volume
     * bar and the sine amplitude. The private constructor means instances come only from
     * getPayLoads.
     */
    public static class ProgressPayLoads {
        boolean isRefreshOut;
        boolean isSpeeching;
        boolean isUpdateSine;
        int currentProgress;

        private ProgressPayLoads() {
        }
    }

    public static ProgressPayLoads getPayLoads(boolean isRefreshOut, boolean isSpeeching, int currentProgress, boolean isUpdateSine) {
        ProgressPayLoads payLoads = new ProgressPayLoads();
        payLoads.isRefreshOut = isRefreshOut;
        payLoads.isSpeeching = isSpeeching;
        payLoads.currentProgress = currentProgress;
        payLoads.isUpdateSine = isUpdateSine;
        return payLoads;
    }

    /**
     * The shorter overloads default isUpdateSine, and then isRefreshOut, to false, so such
     * payloads only move the volume and sine values.
     */
    public static ProgressPayLoads getPayLoads(boolean isRefreshOut, boolean isSpeeching, int currentProgress) {
        return getPayLoads(isRefreshOut, isSpeeching, currentProgress, false);
    }

    public static ProgressPayLoads getPayLoads(boolean isSpeeching, int currentProgress) {
        return getPayLoads(false, isSpeeching, currentProgress);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bottom row uses the base holder, while speech rows need a SpeechViewHolder so that
        // its bound view fields exist for onBindHolder and the payload path.
        if (viewType == BOTTOM_VIEW) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            return new SpeechViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is examined. A payload on the bottom holder, or one that is not a
        // ProgressPayLoads, changes nothing.
        if (payloads.size() > 0) {
            if (holder instanceof SpeechViewHolder) {
                SpeechViewHolder viewHolder = (SpeechViewHolder) holder;
                Object payload = payloads.get(0);
                if (payload instanceof ProgressPayLoads) {
                    ProgressPayLoads payLoads = (ProgressPayLoads) payload;
                    viewHolder.mVolumeProgress.setProgress(payLoads.currentProgress);
                    viewHolder.mSineWave.setValue(payLoads.currentProgress);
                    // The wave animation starts only when speech is in progress; stopping it
                    // happens only through the isUpdateSine branch or a full bind.
                    if (payLoads.isSpeeching) {
                        viewHolder.mSineWave.startAniIfNotStart();
                    }
                    // isRefreshOut additionally hands the same holder and payloads to the base
                    // class's binding.
                    if (payLoads.isRefreshOut) {
                        super.onBindViewHolder(holder, position, payloads);
                    }
                    // Applies the same layout swap a full bind does for the current row, without
                    // redrawing texts or score.
                    if (payLoads.isUpdateSine) {
                        if (payLoads.isSpeeching) {
                            viewHolder.mBtnLayout.setVisibility(View.GONE);
                            viewHolder.mSineLayout.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.mBtnLayout.setVisibility(View.VISIBLE);
                            viewHolder.mSineLayout.setVisibility(View.GONE);
                            viewHolder.mSineWave.stopAni();
                        }
                    }
                }
            }
        } else {
            // An empty payload list means an ordinary full bind, handled by the base class.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, OralSentence entity, int position) {
        // The bottom row only wires its start button click and sets the button label.
        if (getItemViewType(position) == BOTTOM_VIEW) {
            holder.bindChildClick(R.id.start_btn);
            TextView start_btn = holder.obtainView(R.id.start_btn);
            start_btn.setText("开始做作业");
        } else {
            if (holder instanceof SpeechViewHolder) {
                SpeechViewHolder viewHolder = (SpeechViewHolder) holder;
                // Child clicks are registered on every bind, so recycled holders always report
                // these buttons.
                viewHolder.bindChildClick(R.id.follow_btn);
                viewHolder.bindChildClick(R.id.iv_play);
                viewHolder.bindChildClick(R.id.record_play);
                viewHolder.bindChildClick(R.id.tb_stop);

                // The English subtitle is colored from entity.speechPreviews by
                // SpannableUtils.setTextForeground.
                SpannableString span = SpannableUtils.setTextForeground(entity.subtitle_en, entity.speechPreviews);
                viewHolder.mTextEn.setText(span);
                viewHolder.mTextCn.setText(entity.subtitle_cn);
                // Shows a one-based counter, for example position 2 with getCount() 10 gives
                // "3/10".
                viewHolder.mPositionView.setText(MessageFormat.format("{0}/{1}", position + 1, getCount()));
                // Avatars alternate between two images: even positions use oral_head1 and odd
                // positions use oral_head2.
                if (position % 2 == 0) {
                    viewHolder.mUserPic.setImageResource(R.drawable.oral_head1);
                } else {
                    viewHolder.mUserPic.setImageResource(R.drawable.oral_head2);
                }

                // With no speechAllOral or an empty speechPreviews list, the badge is gray with a
                // fixed label and playback of the recording shows as disabled.
                if (entity.speechAllOral == null || entity.speechPreviews.size() == 0) {
                    ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGray);
                    viewHolder.mUserBeans.setText("未读");
                    viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play_disable);
                } else {
                    viewHolder.mUserBeans.setText(String.valueOf(entity.scorePreview));
                    // Scores above 60 are tinted green, and 60 or below are tinted with the error
                    // color.
                    if (entity.scorePreview > 60) {
                        ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGreen);
                    } else {
                        ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorError);
                    }
                    viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
                }

                // A collapsed row hides its controller and clears its background. It registers a
                // root_layout click so tapping the row reaches the child-click handler, and it
                // resets the volume bar so a recycled holder does not show a stale level.
                if (currentPosition != position) {
                    viewHolder.mController.setVisibility(View.GONE);
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.bindChildClick(R.id.root_layout);
                    viewHolder.mVolumeProgress.setProgress(0);
                } else {
                    // The expanded row removes its root_layout click, so tapping inside it does
                    // not report a row selection again.
                    viewHolder.mController.setVisibility(View.VISIBLE);
                    viewHolder.itemView.setBackgroundColor(backgroundInner);
                    viewHolder.removebindChildClick(R.id.root_layout);
                    if (isSpeeching) {
                        viewHolder.mBtnLayout.setVisibility(View.GONE);
                        viewHolder.mSineLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mBtnLayout.setVisibility(View.VISIBLE);
                        viewHolder.mSineLayout.setVisibility(View.GONE);
                        viewHolder.mSineWave.stopAni();
                    }
                    // The listener receives the holder as soon as the current row is bound and is
                    // then cleared, so later rebinds of that row do not call it.
                    if (onCurrentPositionVisibleListener != null) {
                        onCurrentPositionVisibleListener.onVisible(viewHolder);
                        onCurrentPositionVisibleListener = null;
                    }
                }
            }
        }
    }

    public interface OnCurrentPositionVisibleListener {
        void onVisible(SpeechViewHolder viewHolder);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the view. Fields marked public are meant
     * for use outside this package, for example by the position listener.
     */
    public class SpeechViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.user_pic)
        RoundedImageView mUserPic;
        @BindView(R.id.position_view)
        TextView mPositionView;
        @BindView(R.id.user_beans)
        AppCompatTextView mUserBeans;
        @BindView(R.id.text_en)
        TextView mTextEn;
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

        SpeechViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
