/*
 * Connects MathTestResultActivity's annotated fields to the views under a root view, and sends
 * clicks on the left, right, back and menu views to its onViewClicked. Each lookup fails with an
 * error naming the field or method when the id is absent from the layout. The score size is read
 * from resources into scoreSize. unbind clears every field and detaches the four listeners, and
 * may run only once.
 */
package com.evbedor.baby.ui.math;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public class MathTestResultActivity_ViewBinding implements Unbinder {
    private MathTestResultActivity target;

    /**
     * The four click views are kept so unbind can remove their listeners.
     */
    private View viewLeftBtn;
    private View viewRightBtn;
    private View viewMenuMore;
    private View viewBackBtn;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, as onCreate does before binding.
     */
    public MathTestResultActivity_ViewBinding(MathTestResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MathTestResultActivity_ViewBinding(final MathTestResultActivity target, View source) {
        this.target = target;

        View view;
        target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
        target.mSyncDesc = Utils.findRequiredViewAsType(source, R.id.sync_desc, "field 'mSyncDesc'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WaveProgressBar.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        // The left and right buttons are both fields and click sources, so each is looked up once,
        // cast for its field and given a debouncing listener that forwards to the shared handler.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
        target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
        viewLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRight_btn' and method 'onViewClicked'");
        target.mRight_btn = Utils.castView(view, R.id.right_btn, "field 'mRight_btn'", TextView.class);
        viewRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", FlowLayout.class);
        target.mFailureLayout = Utils.findRequiredView(source, R.id.failure_layout, "field 'mFailureLayout'");
        target.mBonusTitle1 = Utils.findRequiredViewAsType(source, R.id.bonus_title_1, "field 'mBonusTitle1'", TextView.class);
        target.mBonusLayout = Utils.findRequiredView(source, R.id.bonus_layout, "field 'mBonusLayout'");
        // The back and menu views have no field, only the click route.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
        viewMenuMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        // Read in whole pixels to match the int field.
        target.scoreSize = context.getResources().getDimensionPixelSize(R.dimen.programScoreSize);
    }

    @Override
    public void unbind() {
        MathTestResultActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProgramTitle = null;
        target.mSyncDesc = null;
        target.mProgress = null;
        target.mScore = null;
        target.mLeftBtn = null;
        target.mRight_btn = null;
        target.mLlBottom = null;
        target.mAnswerLayout = null;
        target.mFailureLayout = null;
        target.mBonusTitle1 = null;
        target.mBonusLayout = null;

        // Listeners are removed so the views no longer call into the released activity.
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewRightBtn.setOnClickListener(null);
        viewRightBtn = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewMenuMore.setOnClickListener(null);
        viewMenuMore = null;
    }
}
