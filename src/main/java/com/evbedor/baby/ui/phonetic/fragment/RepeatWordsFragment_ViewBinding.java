/*
 * Binds a RepeatWordsFragment's widgets from a source view into the fragment's fields, and sends
 * clicks on six of them to the fragment's single onViewClicked method through debouncing
 * listeners. The constructor first lets the base binding attach the views it owns, then looks up
 * each id, checks its type and assigns it. unbind undoes this in reverse: it clears the fragment's
 * fields, detaches the listeners, and then lets the base binding clean up. Each instance is meant
 * to be unbound exactly once, because a second call finds the stored target already cleared and
 * throws.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.IndicatorScoreView;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

public class RepeatWordsFragment_ViewBinding extends BaseExamFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; a null value here means the bindings were already
     * cleared.
     */
    private RepeatWordsFragment target;

    /**
     * These six views are kept only so unbind can remove their click listeners; the two word
     * layouts are held nowhere else.
     */
    private View sineWaveView;
    private View recordView;
    private View userPlayLayout1View;
    private View userPlayLayout2View;
    private View wordLayout1View;
    private View wordLayout2View;


    public RepeatWordsFragment_ViewBinding(final RepeatWordsFragment target, View source) {
        // The superclass binds the views declared by the base exam fragment before this subclass
        // binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so a renamed id fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.sine_wave, "field 'mSineWave' and method 'onViewClicked'");
        // castView checks that the view is a SineWave and reports the field name in the error if
        // it is not.
        target.mSineWave = Utils.castView(view, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
        sineWaveView = view;
        // The debouncing listener drops a rapid repeat click, so one tap does not trigger the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each bound click view hands itself to the same handler, so the handler can tell
                // the sources apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
        target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", AppCompatImageView.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any view type in the layout is accepted.
        target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
        target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", IndicatorScoreView.class);
        target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
        target.mIndicatorBackground = Utils.findRequiredViewAsType(source, R.id.indicator_background, "field 'mIndicatorBackground'", AppCompatImageView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", AppCompatImageView.class);
        target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
        target.mWord1 = Utils.findRequiredViewAsType(source, R.id.word1, "field 'mWord1'", TextView.class);
        target.mIvPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'mIvPlay1'", AnimationImageView.class);
        target.mWord2 = Utils.findRequiredViewAsType(source, R.id.word2, "field 'mWord2'", AppCompatTextView.class);
        target.mIvPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play2, "field 'mIvPlay2'", AnimationImageView.class);
        target.mScore1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'mScore1'", TextView.class);
        target.mUserPlay1 = Utils.findRequiredViewAsType(source, R.id.user_play1, "field 'mUserPlay1'", AnimationImageView.class);
        // Both user play layouts are assigned to a fragment field and also get a click listener.
        view = Utils.findRequiredView(source, R.id.user_play_layout1, "field 'mUserPlayLayout1' and method 'onViewClicked'");
        target.mUserPlayLayout1 = view;
        userPlayLayout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mScore2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'mScore2'", TextView.class);
        target.mUserPlay2 = Utils.findRequiredViewAsType(source, R.id.user_play2, "field 'mUserPlay2'", AnimationImageView.class);
        view = Utils.findRequiredView(source, R.id.user_play_layout2, "field 'mUserPlayLayout2' and method 'onViewClicked'");
        target.mUserPlayLayout2 = view;
        userPlayLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSpeechDesc = Utils.findRequiredViewAsType(source, R.id.speech_desc, "field 'mSpeechDesc'", TextView.class);
        target.mFollowBtnAnim = Utils.findRequiredView(source, R.id.follow_btn_anim, "field 'mFollowBtnAnim'");
        // The word layouts get only a click listener and no fragment field.
        view = Utils.findRequiredView(source, R.id.word_layout1, "method 'onViewClicked'");
        wordLayout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_layout2, "method 'onViewClicked'");
        wordLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepeatWordsFragment target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the fields so this binding no longer points at the fragment.
        this.target = null;
        target.mSineWave = null;
        target.mRecord = null;
        target.mRecordLayout = null;
        target.mRecordDesc = null;
        target.mIndicatorLayout = null;
        target.mNextBtn = null;
        target.mIndicatorBackground = null;
        target.mIndicator = null;
        target.mLeftText = null;
        target.mRightText = null;
        target.mWord1 = null;
        target.mIvPlay1 = null;
        target.mWord2 = null;
        target.mIvPlay2 = null;
        target.mScore1 = null;
        target.mUserPlay1 = null;
        target.mUserPlayLayout1 = null;
        target.mScore2 = null;
        target.mUserPlay2 = null;
        target.mUserPlayLayout2 = null;
        target.mSpeechDesc = null;
        target.mFollowBtnAnim = null;

        // Each anonymous listener captures the fragment, so removing it stops these views from
        // keeping the fragment reachable.
        sineWaveView.setOnClickListener(null);
        sineWaveView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        userPlayLayout1View.setOnClickListener(null);
        userPlayLayout1View = null;
        userPlayLayout2View.setOnClickListener(null);
        userPlayLayout2View = null;
        wordLayout1View.setOnClickListener(null);
        wordLayout1View = null;
        wordLayout2View.setOnClickListener(null);
        wordLayout2View = null;

        // Base bindings are released last, after this subclass has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
