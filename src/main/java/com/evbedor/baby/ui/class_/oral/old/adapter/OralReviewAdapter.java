/*
 * Shows practiced sentences in a RecyclerView, one OralSentence per row. Each row has its English
 * text styled from the speech results, a Chinese line that can be hidden, the user's picture and a
 * score badge. At most one row, the one at currentPosition, is expanded: it shows the controller
 * area and an inner background, and it fires a one-shot listener when bound. setCurrentPosition
 * and setHideCn change adapter state and then ask the RecyclerView to rebind the affected rows,
 * and onBindHolder reads that state on every bind.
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
import com.evbedor.baby.ui.class_.oral.old.entity.OralSentence;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OralReviewAdapter extends BaseArrayRecyclerAdapter<OralSentence> {
    /**
     * Badge tints, read once from resources in the constructor. Red is for scores of 60 or below,
     * green for scores above 60, and gray for sentences with no speech result.
     */
    private final ColorStateList colorError;
    private final ColorStateList colorGray;
    private final ColorStateList colorGreen;
    /**
     * The user's picture is read once at construction, so a picture changed later shows only in a
     * new adapter.
     */
    private final String userPic;
    private final int backgroundInner;
    /**
     * Index of the expanded row; -1 means no row is expanded.
     */
    public int currentPosition = -1;
    /**
     * One-shot callback: onBindHolder calls it on the first bind of the expanded row and then sets
     * this field to null.
     */
    public OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;
    private boolean isHideCn;


    /**
     * Rebinds both the old and the new expanded row. For example, moving from 2 to 5 refreshes
     * rows 2 and 5. Only the new index is checked against getCount, so a new value of -1 refreshes
     * just the old row.
     */
    public void setCurrentPosition(int currentPosition) {
        int lastPosition = this.currentPosition;
        this.currentPosition = currentPosition;
        notifyItemChanged(lastPosition);
        if (currentPosition >= 0 && currentPosition < getCount()) {
            notifyItemChanged(currentPosition);
        }
    }

    public OralReviewAdapter(Context context) {
        colorError = ContextCompat.getColorStateList(context, R.color.menu_red);
        colorGray = ContextCompat.getColorStateList(context, R.color.skin_text_color_2);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        backgroundInner = ContextCompat.getColor(context, R.color.skin_background_inner);
        userPic = UserConfig.getInstance().getUserPic();
    }

    public boolean isHideCn() {
        return isHideCn;
    }

    /**
     * Hiding or showing the Chinese line affects every row, so the whole list is rebound.
     */
    public void setHideCn(boolean hideCn) {
        isHideCn = hideCn;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // bindView returns one layout for every view type, so every row is a SpeechViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false);
        return new SpeechViewHolder(view);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_oral_review;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.size() > 0) {
            if (!(holder instanceof SpeechViewHolder)) {
                return;
            }
            SpeechViewHolder viewHolder = (SpeechViewHolder) holder;
        } else {
            // An empty payload list means a full bind, which is handed to the base class.
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    @Override
    public void onBindHolder(ViewHolder holder, OralSentence data, int position) {
        if (holder instanceof SpeechViewHolder) {
            SpeechViewHolder viewHolder = (SpeechViewHolder) holder;
            // Both play buttons are registered for child clicks on every bind, since a recycled
            // holder may come from any row.
            viewHolder.bindChildClick(R.id.iv_play);
            viewHolder.bindChildClick(R.id.record_play);
            // The English text is styled by SpannableUtils from speechAllOral, which may be null
            // or empty for a sentence not read yet.
            SpannableString enSpanned = SpannableUtils.setTextForeground(data.subtitle_en, data.speechAllOral);
            viewHolder.mTextEn.setText(enSpanned);
            viewHolder.mTextCn.setText(data.subtitle_cn);
            viewHolder.mTextCn.setVisibility(isHideCn ? View.GONE : View.VISIBLE);
            Images.getInstance().display(userPic, viewHolder.mUserPic);
            // A null or empty speechAllOral marks an unread sentence: the badge shows a fixed
            // label on gray, and the record play icon uses the disabled drawable.
            if (data.speechAllOral == null || data.speechAllOral.size() == 0) {
                ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGray);
                viewHolder.mUserBeans.setText("未读");
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play_disable);

            } else {
                viewHolder.mUserBeans.setText(String.valueOf(data.scoreAll));
                // The test is strict: a scoreAll of 60 gets the red tint, and 61 gets green.
                if (data.scoreAll > 60) {
                    ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorGreen);
                } else {
                    ViewCompat.setBackgroundTintList(viewHolder.mUserBeans, colorError);
                }
                viewHolder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
            }
            // A collapsed row hides the controller, clears the background and registers the whole
            // row for clicks. The record progress is reset to 0, so a recycled view does not keep
            // the progress of the row it showed before.
            if (currentPosition != position) {
                viewHolder.mController.setVisibility(View.GONE);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.bindChildClick(R.id.root_layout);
                viewHolder.mRecordProgress.setProgress(0);
            } else {
                viewHolder.mController.setVisibility(View.VISIBLE);
                viewHolder.itemView.setBackgroundColor(backgroundInner);
                // The expanded row removes the row-level click registration that collapsed rows
                // get.
                viewHolder.removebindChildClick(R.id.root_layout);
                // The listener is cleared after its call, so it runs once per
                // setOnCurrentPositionVisibleListener call, even if the expanded row is bound
                // again.
                if (onCurrentPositionVisibleListener != null) {
                    onCurrentPositionVisibleListener.onVisible(viewHolder);
                    onCurrentPositionVisibleListener = null;
                }
            }


        }

    }

    public void setOnCurrentPositionVisibleListener(OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    /**
     * Receives the holder of the expanded row once it is bound, which gives access to its public
     * play buttons and progress circle.
     */
    public interface OnCurrentPositionVisibleListener {
        void onVisible(SpeechViewHolder viewHolder);
    }

    public class SpeechViewHolder extends ViewHolder {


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


        SpeechViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

}
