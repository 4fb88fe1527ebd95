/*
 * Wraps the inflated read_aloud_result layout, whose root is a LinearLayout, and exposes
 * thirty-two descendant views as final non-null fields. inflate builds the view tree and passes
 * its root to bind. bind looks up every field's view in constructor order and calls the private
 * constructor only when none is missing. The first missing id stops the search and is reported by
 * resource name in a NullPointerException. The binding only holds references: it sets no text,
 * progress, adapter or listener on any view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ReadAloudResultBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AppCompatImageView, so the view under back_btn must be that AppCompat class or a
     * subclass; a plain ImageView with this id would fail the assignment in bind.
     */
    @NonNull
    public final AppCompatImageView backBtn;

    /**
     * One of three ProgressBar fields, alongside integrityProgress and pronunciationProgress, each
     * declared next to a TextView with the same prefix.
     */
    @NonNull
    public final ProgressBar fluencyProgress;

    @NonNull
    public final TextView fluencyText;

    /**
     * Typed LinearLayout, so the view carrying i_layer_port_t7_bottom must be a LinearLayout or a
     * subclass of it.
     */
    @NonNull
    public final LinearLayout iLayerPortT7Bottom;

    @NonNull
    public final ProgressBar integrityProgress;

    @NonNull
    public final TextView integrityText;

    @NonNull
    public final TextView kDurationTv;

    @NonNull
    public final TextView kPositionTv;

    /**
     * A SeekBar, which extends ProgressBar and also takes touch input, unlike the three plain
     * ProgressBar fields.
     */
    @NonNull
    public final SeekBar kProgressBar;

    /**
     * One of two RecyclerView fields, with sentenceRecycler. Neither gets an adapter or layout
     * manager here.
     */
    @NonNull
    public final RecyclerView peiyueRecycler;

    @NonNull
    public final AppCompatImageView playBtn;

    @NonNull
    public final ProgressBar pronunciationProgress;

    @NonNull
    public final TextView pronunciationText;

    @NonNull
    public final TextView releaseRecord;

    /**
     * An AppCompatTextView, while releaseRecord above is a plain TextView, so each lookup demands
     * its own type.
     */
    @NonNull
    public final AppCompatTextView replayRecord;

    @NonNull
    public final TextView scoreTop;

    /**
     * Declared as a plain View, so any widget carrying sentence_click satisfies the lookup and
     * this field can never cause a ClassCastException in bind.
     */
    @NonNull
    public final View sentenceClick;

    @NonNull
    public final RelativeLayout sentenceLayout;

    @NonNull
    public final RecyclerView sentenceRecycler;

    /**
     * Of the three radio-button fields, this one and the one after shareQq are
     * AppCompatRadioButton, while shareQq is a plain RadioButton. shareGroup is a RadioGroup, and
     * bind does not check that the buttons sit inside it.
     */
    @NonNull
    public final AppCompatRadioButton shareCircle;

    @NonNull
    public final RadioGroup shareGroup;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final RadioButton shareQq;

    @NonNull
    public final AppCompatRadioButton shareWechat;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView topBackground;

    @NonNull
    public final AppCompatTextView topTitle;

    /**
     * A separate view from topTitle with its own id top_title1. Both are AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView topTitle1;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, after all thirty-two lookups succeed, so every field is non-null from
     * construction on. Many adjacent parameters share a type (TextView, ProgressBar,
     * RelativeLayout), so a change in argument order would still compile and silently swap fields.
     */
    private ReadAloudResultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
            @NonNull ProgressBar fluencyProgress, @NonNull TextView fluencyText,
            @NonNull LinearLayout iLayerPortT7Bottom, @NonNull ProgressBar integrityProgress,
            @NonNull TextView integrityText, @NonNull TextView kDurationTv, @NonNull TextView kPositionTv,
            @NonNull SeekBar kProgressBar, @NonNull RecyclerView peiyueRecycler,
            @NonNull AppCompatImageView playBtn, @NonNull ProgressBar pronunciationProgress,
            @NonNull TextView pronunciationText, @NonNull TextView releaseRecord,
            @NonNull AppCompatTextView replayRecord, @NonNull TextView scoreTop, @NonNull View sentenceClick,
            @NonNull RelativeLayout sentenceLayout, @NonNull RecyclerView sentenceRecycler,
            @NonNull AppCompatRadioButton shareCircle, @NonNull RadioGroup shareGroup,
            @NonNull LinearLayout shareLayout, @NonNull RadioButton shareQq,
            @NonNull AppCompatRadioButton shareWechat, @NonNull RelativeLayout tipLayout, @NonNull TextView title,
            @NonNull RelativeLayout titleLayout, @NonNull ImageView topBackground,
            @NonNull AppCompatTextView topTitle, @NonNull AppCompatTextView topTitle1, @NonNull TextView tvRight,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.fluencyProgress = fluencyProgress;
        this.fluencyText = fluencyText;
        this.iLayerPortT7Bottom = iLayerPortT7Bottom;
        this.integrityProgress = integrityProgress;
        this.integrityText = integrityText;
        this.kDurationTv = kDurationTv;
        this.kPositionTv = kPositionTv;
        this.kProgressBar = kProgressBar;
        this.peiyueRecycler = peiyueRecycler;
        this.playBtn = playBtn;
        this.pronunciationProgress = pronunciationProgress;
        this.pronunciationText = pronunciationText;
        this.releaseRecord = releaseRecord;
        this.replayRecord = replayRecord;
        this.scoreTop = scoreTop;
        this.sentenceClick = sentenceClick;
        this.sentenceLayout = sentenceLayout;
        this.sentenceRecycler = sentenceRecycler;
        this.shareCircle = shareCircle;
        this.shareGroup = shareGroup;
        this.shareLayout = shareLayout;
        this.shareQq = shareQq;
        this.shareWechat = shareWechat;
        this.tipLayout = tipLayout;
        this.title = title;
        this.titleLayout = titleLayout;
        this.topBackground = topBackground;
        this.topTitle = topTitle;
        this.topTitle1 = topTitle1;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadAloudResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the root detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadAloudResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, which is the view bind
        // must search. A true attachToParent then requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.read_aloud_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadAloudResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Lookups run in the same order as the constructor parameters. The first null stores
            // its id and breaks out of the labelled block, so with both back_btn and play_btn
            // absent only back_btn is reported.
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.back_btn);
            if (backBtn == null) {
                id = R.id.back_btn;
                break missingId;
            }

            ProgressBar fluencyProgress = ViewBindings.findChildViewById(rootView, R.id.fluency_progress);
            if (fluencyProgress == null) {
                id = R.id.fluency_progress;
                break missingId;
            }

            TextView fluencyText = ViewBindings.findChildViewById(rootView, R.id.fluency_text);
            if (fluencyText == null) {
                id = R.id.fluency_text;
                break missingId;
            }

            LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, R.id.i_layer_port_t7_bottom);
            if (iLayerPortT7Bottom == null) {
                id = R.id.i_layer_port_t7_bottom;
                break missingId;
            }

            ProgressBar integrityProgress = ViewBindings.findChildViewById(rootView, R.id.integrity_progress);
            if (integrityProgress == null) {
                id = R.id.integrity_progress;
                break missingId;
            }

            TextView integrityText = ViewBindings.findChildViewById(rootView, R.id.integrity_text);
            if (integrityText == null) {
                id = R.id.integrity_text;
                break missingId;
            }

            TextView kDurationTv = ViewBindings.findChildViewById(rootView, R.id.k_duration_tv);
            if (kDurationTv == null) {
                id = R.id.k_duration_tv;
                break missingId;
            }

            TextView kPositionTv = ViewBindings.findChildViewById(rootView, R.id.k_position_tv);
            if (kPositionTv == null) {
                id = R.id.k_position_tv;
                break missingId;
            }

            // A plain ProgressBar under k_progress_bar would be found but fail this assignment
            // with ClassCastException, since SeekBar is the narrower type.
            SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, R.id.k_progress_bar);
            if (kProgressBar == null) {
                id = R.id.k_progress_bar;
                break missingId;
            }

            RecyclerView peiyueRecycler = ViewBindings.findChildViewById(rootView, R.id.peiyue_recycler);
            if (peiyueRecycler == null) {
                id = R.id.peiyue_recycler;
                break missingId;
            }

            AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, R.id.play_btn);
            if (playBtn == null) {
                id = R.id.play_btn;
                break missingId;
            }

            ProgressBar pronunciationProgress = ViewBindings.findChildViewById(rootView, R.id.pronunciation_progress);
            if (pronunciationProgress == null) {
                id = R.id.pronunciation_progress;
                break missingId;
            }

            TextView pronunciationText = ViewBindings.findChildViewById(rootView, R.id.pronunciation_text);
            if (pronunciationText == null) {
                id = R.id.pronunciation_text;
                break missingId;
            }

            TextView releaseRecord = ViewBindings.findChildViewById(rootView, R.id.release_record);
            if (releaseRecord == null) {
                id = R.id.release_record;
                break missingId;
            }

            AppCompatTextView replayRecord = ViewBindings.findChildViewById(rootView, R.id.replay_record);
            if (replayRecord == null) {
                id = R.id.replay_record;
                break missingId;
            }

            TextView scoreTop = ViewBindings.findChildViewById(rootView, R.id.score_top);
            if (scoreTop == null) {
                id = R.id.score_top;
                break missingId;
            }

            // Typed View, so this lookup can only fail because the id is absent.
            View sentenceClick = ViewBindings.findChildViewById(rootView, R.id.sentence_click);
            if (sentenceClick == null) {
                id = R.id.sentence_click;
                break missingId;
            }

            RelativeLayout sentenceLayout = ViewBindings.findChildViewById(rootView, R.id.sentence_layout);
            if (sentenceLayout == null) {
                id = R.id.sentence_layout;
                break missingId;
            }

            RecyclerView sentenceRecycler = ViewBindings.findChildViewById(rootView, R.id.sentence_recycler);
            if (sentenceRecycler == null) {
                id = R.id.sentence_recycler;
                break missingId;
            }

            AppCompatRadioButton shareCircle = ViewBindings.findChildViewById(rootView, R.id.share_circle);
            if (shareCircle == null) {
                id = R.id.share_circle;
                break missingId;
            }

            RadioGroup shareGroup = ViewBindings.findChildViewById(rootView, R.id.share_group);
            if (shareGroup == null) {
                id = R.id.share_group;
                break missingId;
            }

            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, R.id.share_layout);
            if (shareLayout == null) {
                id = R.id.share_layout;
                break missingId;
            }

            RadioButton shareQq = ViewBindings.findChildViewById(rootView, R.id.share_qq);
            if (shareQq == null) {
                id = R.id.share_qq;
                break missingId;
            }

            AppCompatRadioButton shareWechat = ViewBindings.findChildViewById(rootView, R.id.share_wechat);
            if (shareWechat == null) {
                id = R.id.share_wechat;
                break missingId;
            }

            RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, R.id.tip_layout);
            if (tipLayout == null) {
                id = R.id.tip_layout;
                break missingId;
            }

            // A plain TextView is expected; an AppCompatTextView under title also passes because
            // it extends TextView.
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
            if (titleLayout == null) {
                id = R.id.title_layout;
                break missingId;
            }

            ImageView topBackground = ViewBindings.findChildViewById(rootView, R.id.top_background);
            if (topBackground == null) {
                id = R.id.top_background;
                break missingId;
            }

            AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, R.id.top_title);
            if (topTitle == null) {
                id = R.id.top_title;
                break missingId;
            }

            AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, R.id.top_title1);
            if (topTitle1 == null) {
                id = R.id.top_title1;
                break missingId;
            }

            TextView tvRight = ViewBindings.findChildViewById(rootView, R.id.tv_right);
            if (tvRight == null) {
                id = R.id.tv_right;
                break missingId;
            }

            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup has passed, so a root of
            // another type throws ClassCastException rather than the missing-id exception.
            return new ReadAloudResultBinding((LinearLayout) rootView, backBtn, fluencyProgress, fluencyText,
                    iLayerPortT7Bottom, integrityProgress, integrityText, kDurationTv, kPositionTv, kProgressBar,
                    peiyueRecycler, playBtn, pronunciationProgress, pronunciationText, releaseRecord, replayRecord,
                    scoreTop, sentenceClick, sentenceLayout, sentenceRecycler, shareCircle, shareGroup, shareLayout,
                    shareQq, shareWechat, tipLayout, title, titleLayout, topBackground, topTitle, topTitle1, tvRight,
                    tvTitle);
        }
        // Resolves the stored id to its full name. For example, a missing tv_title gives "Missing
        // required view with ID: com.evbedor.baby:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
