/*
 * Shows OralSentence rows for speaking review: English text coloured by the sentence's check
 * result, an optional Chinese line, the user's avatar, a score badge and a recording-playback
 * icon. At most one row, currentPosition, is expanded; it shows the controller panel on an inner
 * background and no longer registers root clicks, while collapsed rows register root_layout
 * clicks. setCurrentPosition rebinds the old and new rows, and a one-shot listener receives the
 * expanded row's holder the first time that row is bound afterwards. Colours and the avatar URL
 * are read once in the constructor and shared by every row.
 */
package com.evbedor.baby.ui.oral.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OralReviewAdapter extends BaseArrayRecyclerAdapter<OralSentence> {

    /**
     * -1 means no row is expanded; it is also the starting state.
     */
    public int currentPosition = -1;

    /**
     * Rebinds the previously expanded row to collapse it, and the new row only when it lies in
     * range; e.g. moving from 2 to 5 rebinds rows 2 and 5, while passing -1 collapses without
     * expanding anything.
     */
    public void setCurrentPosition(int currentPosition) {
        int old = this.currentPosition;
        this.currentPosition = currentPosition;
        notifyItemChanged(old);
        if (currentPosition >= 0 && currentPosition < getCount()) {
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * Tint lists resolved once so each bind only applies them.
     */
    private final ColorStateList colorError;
    private final ColorStateList colorGray;
    private final ColorStateList colorGreen;
    private final int backgroundInner;
    /**
     * Avatar URL read once at construction, so every row shows the same picture until a new
     * adapter is made.
     */
    private final String userPic;

    public OralReviewAdapter(Context context) {
        colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        colorGray = ContextCompat.getColorStateList(context, R.color.skin_text_color_2);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        backgroundInner = ContextCompat.getColor(context, R.color.skin_background_inner);
        userPic = UserConfig.getInstance().getUserPic();
    }

    private boolean isHideCn;

    public boolean isHideCn() {
        return isHideCn;
    }

    /**
     * A full refresh is needed because every row's Chinese line visibility depends on this flag.
     */
    public void setHideCn(boolean hideCn) {
        isHideCn = hideCn;
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_oral_review;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; the RecyclerView
        // attaches the view itself.
        return new SpeechViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false));
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final OralSentence item, final int position) {
        if (!(holder instanceof SpeechViewHolder)) {
            return;
        }
        SpeechViewHolder viewHolder = (SpeechViewHolder) holder;
        // Both play icons are registered for child clicks on every bind.
        viewHolder.bindChildClick(R.id.iv_play);
        viewHolder.bindChildClick(R.id.record_play);

        // Spans over the English subtitle are derived from the sentence's check result.
        final SpannableString spannable = SpannableUtils.setTextForeground(item.subtitle_en, item.getSpeechAllCheck());
        viewHolder.mTextEn.setText(spannable);

        viewHolder.mTextCn.setText(item.subtitle_cn);
        viewHolder.mTextCn.setVisibility(isHideCn ? View.GONE : View.VISIBLE);

        Images.getInstance().display(userPic, viewHolder.mUserPic);


        // No check result or an empty speechAllOral list counts as unread: grey "未读" badge and the
        // disabled playback icon.
        if (item.getSpeechAllCheck() == null || item.speechAllOral.size() == 0) {
            ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGray);
            viewHolder.mUserBeans.setText("未读");
            viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play_disable);
        } else {
            viewHolder.mUserBeans.setText(String.valueOf(item.scoreAll));
            // Only scores strictly above 60 are green; e.g. 60 gets the error colour, 61 green.
            if (item.scoreAll > 60) {
                ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGreen);
            } else {
                ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorError);
            }
            viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
        }

        // Collapsed row: resetting progress to 0 keeps a recycled view from showing another row's
        // playback progress.
        if (currentPosition != position) {
            viewHolder.mController.setVisibility(View.GONE);
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.bindChildClick(R.id.root_layout);
            viewHolder.mRecordProgress.setProgress(0);
        } else {
            viewHolder.mController.setVisibility(View.VISIBLE);
            viewHolder.itemView.setBackgroundColor(backgroundInner);
            // The expanded row's root is no longer registered for child clicks, unlike collapsed
            // rows.
            viewHolder.removebindChildClick(R.id.root_layout);
            // One-shot listener: notified once when the current item is bound, then cleared
            if (onCurrentPositionVisibleListener != null) {
                onCurrentPositionVisibleListener.onVisible(viewHolder);
                onCurrentPositionVisibleListener = null;
            }
        }


    }

    /**
     * Holds at most one pending callback; onBindHolder clears it after its single call.
     */
    public OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;

    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.size() > 0) {
            if (!(holder instanceof SpeechViewHolder)) {
                return;
            }
            final SpeechViewHolder speechViewHolder = (SpeechViewHolder) holder;

        } else {
            // Without payloads the base class's full bind path runs.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; the play icon, record icon and
     * progress circle are public, which lets the listener's receiver reach them.
     */
    public class SpeechViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.user_beans)
        AppCompatTextView mUserBeans;
        @BindView(R.id.user_pic)
        RoundedImageView mUserPic;
        @BindView(R.id.text_en)
        TextView mTextEn;
        @BindView(R.id.text_cn)
        TextView mTextCn;
        @BindView(R.id.iv_play)
        public ImageView mIvPlay;
        @BindView(R.id.record_play)
        public AppCompatImageView mRecordPlay;
        @BindView(R.id.record_progress)
        public ProgressCircle mRecordProgress;
        @BindView(R.id.controller)
        LinearLayout mController;
        @BindView(R.id.root_layout)
        LinearLayout mRootLayout;

        SpeechViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the holder of the expanded row once it has been bound.
     */
    public interface OnCurrentPositionVisibleListener {
        void onVisible(SpeechViewHolder speechViewHolder);
    }
}
