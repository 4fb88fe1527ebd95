/*
 * Binds the follow-reading result layout to typed, non-null view references. The layout is
 * inflated without being attached, is optionally added to a parent, and is then passed to bind.
 * bind looks up each required id under the root in a fixed order and stops at the first one it
 * cannot find. The private constructor gets the references only when every lookup succeeds, so a
 * built instance never holds a null view. A missing id instead ends in a NullPointerException that
 * names that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * 文章跟读 - 结果页。
 *
 * 该 Binding 对应 ViewBinding 绑定的 {@code act_article_follow_reading_result.xml}。
 * 该页面主要包含：
 * - 返回按钮与标题（{@code backBtn/tvTitle}）
 * - 播放条（{@code kDurationTv/kPositionTv/kProgressBar/playBtn}）
 * - 三项指标（准确度/流利度/完整度）与总分
 * - 句子列表（{@code sentenceRecycler}）与 {@code btnRestart}
 *
 * <p><b>注意</b>：这里的字段名与 XML 中的 {@code @+id/...} 一一对应。
 */
public final class ActArticleFollowReadingResultBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the passed view to LinearLayout, so a
     * layout whose top element is another class fails with ClassCastException before this field is
     * set.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backBtn;

    @NonNull
    public final TextView btnRestart;

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final LinearLayout iLayerPortT7Bottom;

    @NonNull
    public final TextView kDurationTv;

    @NonNull
    public final TextView kPositionTv;

    /**
     * Typed as SeekBar rather than ProgressBar. The lookup in bind casts its result to this type,
     * so the element with this id must be a SeekBar or a subclass of it.
     */
    @NonNull
    public final SeekBar kProgressBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView playBtn;

    @NonNull
    public final TextView pointAccuracy;

    @NonNull
    public final TextView pointFluency;

    @NonNull
    public final TextView pointIntegrity;

    @NonNull
    public final ProgressBar progressAccuracy;

    @NonNull
    public final ProgressBar progressFluency;

    @NonNull
    public final ProgressBar progressIntegrity;

    @NonNull
    public final TextView score;

    /**
     * Declared as a plain View, so only View methods are reachable without a cast. Any view class
     * in the layout satisfies this lookup.
     */
    @NonNull
    public final View sentenceClick;

    @NonNull
    public final RelativeLayout sentenceLayout;

    @NonNull
    public final RecyclerView sentenceRecycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * passing it. The parameter order must match the constructor call at the end of bind.
     */
    private ActArticleFollowReadingResultBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatImageView backBtn, @NonNull TextView btnRestart,
            @NonNull TextView btnStart, @NonNull LinearLayout iLayerPortT7Bottom, @NonNull TextView kDurationTv,
            @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
            @NonNull androidx.appcompat.widget.AppCompatImageView playBtn, @NonNull TextView pointAccuracy,
            @NonNull TextView pointFluency, @NonNull TextView pointIntegrity,
            @NonNull ProgressBar progressAccuracy, @NonNull ProgressBar progressFluency,
            @NonNull ProgressBar progressIntegrity, @NonNull TextView score,
            @NonNull View sentenceClick, @NonNull RelativeLayout sentenceLayout,
            @NonNull RecyclerView sentenceRecycler, @NonNull TextView title, @NonNull TextView tvRight,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnRestart = btnRestart;
        this.btnStart = btnStart;
        this.iLayerPortT7Bottom = iLayerPortT7Bottom;
        this.kDurationTv = kDurationTv;
        this.kPositionTv = kPositionTv;
        this.kProgressBar = kProgressBar;
        this.playBtn = playBtn;
        this.pointAccuracy = pointAccuracy;
        this.pointFluency = pointFluency;
        this.pointIntegrity = pointIntegrity;
        this.progressAccuracy = progressAccuracy;
        this.progressFluency = progressFluency;
        this.progressIntegrity = progressIntegrity;
        this.score = score;
        this.sentenceClick = sentenceClick;
        this.sentenceLayout = sentenceLayout;
        this.sentenceRecycler = sentenceRecycler;
        this.title = title;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActArticleFollowReadingResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the binding from a fresh inflation. attachToParent true requires a non-null parent,
     * because addView is called on it.
     */
    @NonNull
    public static ActArticleFollowReadingResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching here would make inflate return parent instead of the layout root, so the flag
        // is always false. parent still supplies layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.act_article_follow_reading_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed lookup breaks out of the labeled block while id still holds the id that was
     * tried. The error therefore names only the first missing view in lookup order, even when
     * several are missing.
     */
    @NonNull
    public static ActArticleFollowReadingResultBinding bind(@NonNull View rootView) {
        // Declared outside the block so that its last value survives a break and can be turned
        // into a name below.
        int id;
        missingId: {
            id = R.id.back_btn;
            // findChildViewById is generic, so its result is cast to the declared local type. An
            // element of an incompatible class throws ClassCastException here instead of yielding
            // null.
            androidx.appcompat.widget.AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btnRestart;
            TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
            if (btnRestart == null) {
                break missingId;
            }

            id = R.id.btnStart;
            TextView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.i_layer_port_t7_bottom;
            LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
            if (iLayerPortT7Bottom == null) {
                break missingId;
            }

            id = R.id.k_duration_tv;
            TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (kDurationTv == null) {
                break missingId;
            }

            id = R.id.k_position_tv;
            TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
            if (kPositionTv == null) {
                break missingId;
            }

            id = R.id.k_progress_bar;
            SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (kProgressBar == null) {
                break missingId;
            }

            id = R.id.play_btn;
            androidx.appcompat.widget.AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.point_accuracy;
            TextView pointAccuracy = ViewBindings.findChildViewById(rootView, id);
            if (pointAccuracy == null) {
                break missingId;
            }

            id = R.id.point_fluency;
            TextView pointFluency = ViewBindings.findChildViewById(rootView, id);
            if (pointFluency == null) {
                break missingId;
            }

            id = R.id.point_integrity;
            TextView pointIntegrity = ViewBindings.findChildViewById(rootView, id);
            if (pointIntegrity == null) {
                break missingId;
            }

            id = R.id.progress_accuracy;
            ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
            if (progressAccuracy == null) {
                break missingId;
            }

            id = R.id.progress_fluency;
            ProgressBar progressFluency = ViewBindings.findChildViewById(rootView, id);
            if (progressFluency == null) {
                break missingId;
            }

            id = R.id.progress_integrity;
            ProgressBar progressIntegrity = ViewBindings.findChildViewById(rootView, id);
            if (progressIntegrity == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.sentence_click;
            View sentenceClick = ViewBindings.findChildViewById(rootView, id);
            if (sentenceClick == null) {
                break missingId;
            }

            id = R.id.sentence_layout;
            RelativeLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (sentenceLayout == null) {
                break missingId;
            }

            id = R.id.sentence_recycler;
            RecyclerView sentenceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sentenceRecycler == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so every constructor argument is non-null.
            return new ActArticleFollowReadingResultBinding((LinearLayout) rootView, backBtn, btnRestart, btnStart,
                    iLayerPortT7Bottom, kDurationTv, kPositionTv, kProgressBar, playBtn, pointAccuracy, pointFluency,
                    pointIntegrity, progressAccuracy, progressFluency, progressIntegrity, score, sentenceClick,
                    sentenceLayout, sentenceRecycler, title, tvRight, tvTitle);
        }
        // Example: back_btn and btnRestart are found but btnStart is not. Then id equals
        // R.id.btnStart, getResourceName gives a name of the form package:id/btnStart, and the
        // message reads Missing required view with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
