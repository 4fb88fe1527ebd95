/*
 * Connects LearningRecordFragment to its layout. ButterKnife.bind finds this class by name, and
 * its constructor looks up eight required views in the inflated layout and gives each one a click
 * listener that forwards to target.onViewClicked. unbind undoes this by dropping the fragment
 * reference and every listener, so the views no longer point back to the fragment. The constructor
 * must run before any click can reach the fragment, and unbind may run only once.
 */
package com.evbedor.baby.ui.user.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class LearningRecordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the clicks; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private LearningRecordFragment target;

    /**
     * Each bound view is kept so that unbind can remove its listener and then release the view.
     */
    private View llSpellView;
    private View llWordView;
    private View llPSpellView;
    private View llSentenceView;
    private View llOralView;
    private View llHearingView;
    private View llSyncTestView;
    private View llPFollowReadingView;

    public LearningRecordFragment_ViewBinding(final LearningRecordFragment target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException that names this description when the id
        // is not found, so all eight ids must exist in the fragment's layout.
        llSpellView = Utils.findRequiredView(source, R.id.ll_spell, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that follows another before it has re-enabled
        // itself, so a fast double tap triggers one launch rather than two.
        llSpellView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        llWordView = Utils.findRequiredView(source, R.id.ll_word, "method 'onViewClicked'");
        llWordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llPSpellView = Utils.findRequiredView(source, R.id.ll_p_spell, "method 'onViewClicked'");
        llPSpellView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llSentenceView = Utils.findRequiredView(source, R.id.ll_sentence, "method 'onViewClicked'");
        llSentenceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llOralView = Utils.findRequiredView(source, R.id.ll_oral, "method 'onViewClicked'");
        llOralView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llHearingView = Utils.findRequiredView(source, R.id.ll_hearing, "method 'onViewClicked'");
        llHearingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llSyncTestView = Utils.findRequiredView(source, R.id.ll_sync_test, "method 'onViewClicked'");
        llSyncTestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llPFollowReadingView = Utils.findRequiredView(source, R.id.ll_p_follow_reading, "method 'onViewClicked'");
        llPFollowReadingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // This check comes first, so a second call fails here instead of calling methods on view
        // fields that are already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each listener drops the anonymous class that holds the fragment, and then the
        // field itself is released.
        llSpellView.setOnClickListener(null);
        llSpellView = null;
        llWordView.setOnClickListener(null);
        llWordView = null;
        llPSpellView.setOnClickListener(null);
        llPSpellView = null;
        llSentenceView.setOnClickListener(null);
        llSentenceView = null;
        llOralView.setOnClickListener(null);
        llOralView = null;
        llHearingView.setOnClickListener(null);
        llHearingView = null;
        llSyncTestView.setOnClickListener(null);
        llSyncTestView = null;
        llPFollowReadingView.setOnClickListener(null);
        llPFollowReadingView = null;

    }
}
