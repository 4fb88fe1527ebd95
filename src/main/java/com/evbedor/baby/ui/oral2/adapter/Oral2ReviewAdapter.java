/*
 * Shows a list of practised sentences. Each row has the user's picture, a score badge, English
 * text built by SpannableUtils from en and speech1, and an optional Chinese line. One row at a
 * time can be selected: setCurrentPosition rebinds only the old and new rows, and onBindHolder
 * expands the selected row's controller, tints its background and fires a one-shot listener with
 * its holder so the caller can reach its play buttons and progress circle. Views come from
 * SpeechViewHolder, whose fields are filled by the ButterKnife binding.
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
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.widget.ProgressCircle;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 口语练习adapter
 */
public class Oral2ReviewAdapter extends BaseArrayRecyclerAdapter<OralNewSentence> {
    /**
     * -1 means no row is selected.
     */
    public int currentPosition = -1;

    /**
     * 切换当前选中状态
     *
     * @param currentPosition 选中的position
     */
    public void setCurrentPosition(int currentPosition) {
        // The old index is kept so that row can be rebound and collapse. Only the new index is
        // range-checked before its rebind, so selecting -1 collapses the previous row without
        // expanding another.
        int temp = this.currentPosition;
        this.currentPosition = currentPosition;
        notifyItemChanged(temp);
        if (currentPosition >= 0 && currentPosition < getCount()) {
            notifyItemChanged(currentPosition);
        }
    }

    private final ColorStateList colorError;
    private final ColorStateList colorGreen;
    private final ColorStateList colorGray;
    private final int backgroundInner;
    private final String userPic;
    public OnCurrentPositionVisibleListener onCurrentPositionVisibleListener;
    /**
     * Defaults to false, so Chinese lines show until setHideCn(true) is called.
     */
    private boolean isHideCn;

    public boolean isHideCn() {
        return isHideCn;
    }

    public void setHideCn(boolean hideCn) {
        isHideCn = hideCn;
        notifyDataSetChanged();
    }

    /**
     * Colours and the user picture are resolved once here, and the picture is the same for every
     * row.
     */
    public Oral2ReviewAdapter(Context context) {
        colorError = ContextCompat.getColorStateList(context, R.color.skin_text_red);
        colorGray = ContextCompat.getColorStateList(context, R.color.skin_text_color_2);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        backgroundInner = ContextCompat.getColor(context, R.color.skin_background_inner);
        userPic = UserConfig.getInstance().getUserPic();
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_oral_review;
    }


    @NonNull
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(bindView(viewType), viewGroup, false);
        // Every row uses SpeechViewHolder, so the instanceof checks in the bind methods pass for
        // holders created here.
        return new SpeechViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder viewHolder, int position,
                                 @NonNull List<Object> payloads) {
        // A rebind that carries payloads changes no views, so the row keeps what its last full
        // bind drew.
        if (payloads.size() > 0) {
            if (!(viewHolder instanceof Oral2ReviewAdapter.SpeechViewHolder)) {
                return;
            }
            Oral2ReviewAdapter.SpeechViewHolder holder = (Oral2ReviewAdapter.SpeechViewHolder) viewHolder;
        } else {
            // An empty payload list means a full rebind, which is handed to the base class.
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    @Override
    public void onBindHolder(@NonNull BaseRecyclerAdapter.ViewHolder viewHolder, OralNewSentence model, int position) {
        if (viewHolder instanceof SpeechViewHolder) {
            SpeechViewHolder holder = (SpeechViewHolder) viewHolder;
            // The play and record-play buttons are registered for child clicks on every bind,
            // whether or not the row is selected.
            holder.bindChildClick(R.id.iv_play);
            holder.bindChildClick(R.id.record_play);
            SpannableString spannableString = SpannableUtils.setTextForeground(model.en, model.speech1);
            holder.mTextEn.setText(spannableString);
            holder.mTextCn.setText(model.cn);
            holder.mTextCn.setVisibility(isHideCn ? View.GONE : View.VISIBLE);

            Images.getInstance().displayHeader(userPic, holder.mUserPic);
            // A row with a non-empty speech1 counts as read and shows scoreAll: a score of 61 gets
            // a green badge, and 60 or less gets a red one. Without speech1 the badge is grey,
            // reads 未读, and the record-play icon switches to its disabled drawable.
            if (model.speech1 != null && !model.speech1.isEmpty()) {
                holder.mUserBeans.setText(String.valueOf(model.scoreAll));
                if (model.scoreAll > 60) {
                    ViewCompat.setBackgroundTintList(holder.mUserBeans, colorGreen);
                } else {
                    ViewCompat.setBackgroundTintList(holder.mUserBeans, colorError);
                }
                holder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
            } else {
                ViewCompat.setBackgroundTintList(holder.mUserBeans, colorGray);
                holder.mUserBeans.setText("未读");
                holder.mRecordPlay.setImageResource(R.drawable.svg_record_play_disable);
            }
            // Unselected rows collapse the controller, stay transparent and take clicks on the
            // whole row. They also reset the progress circle to 0, so a recycled holder shows no
            // leftover progress.
            if (currentPosition != position) {
                holder.mController.setVisibility(View.GONE);
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                holder.bindChildClick(R.id.root_layout);
                holder.mRecordProgress.setProgress(0);
            } else {
                holder.mController.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundColor(backgroundInner);
                // The selected row stops taking whole-row clicks, leaving only its buttons bound.
                holder.removebindChildClick(R.id.root_layout);

                // one-shot callback once the selected item is bound
                if (onCurrentPositionVisibleListener != null) {
                    onCurrentPositionVisibleListener.onVisible(holder);
                    // Clearing the listener after the call means later rebinds of the selected row
                    // do not fire it again. A new listener must be set for each selection that
                    // needs one.
                    onCurrentPositionVisibleListener = null;
                }
            }
        }
    }

    public void setOnCurrentPositionVisibleListener
            (OnCurrentPositionVisibleListener onCurrentPositionVisibleListener) {
        this.onCurrentPositionVisibleListener = onCurrentPositionVisibleListener;
    }

    /**
     * Receives the holder of the selected row the first time that row is bound after the listener
     * is set.
     */
    public interface OnCurrentPositionVisibleListener {
        void onVisible(SpeechViewHolder viewHolder);
    }

    /**
     * Non-static, so each holder keeps a reference to this adapter. Its public play, record and
     * progress fields are the ones a listener receiving the holder can drive.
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

        /**
         * ButterKnife.bind fills the annotated fields from view before the holder is used.
         */
        SpeechViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
