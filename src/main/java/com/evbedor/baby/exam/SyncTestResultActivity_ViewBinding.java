/*
 * Binds the result screen's views onto fields of a SyncTestResultActivity through butterknife's
 * Unbinder, and sends clicks on seven views to the activity's single onViewClicked method. The
 * constructor looks up every view in a fixed order and stores typed references on the target. It
 * keeps each clickable view in a private field and reads one dimension. unbind later nulls the
 * target's view fields and detaches the listeners, and it works only once.
 */
package com.evbedor.baby.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.exam.widget.BubbleTextView;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public class SyncTestResultActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as released, so a second unbind
     * throws.
     */
    private SyncTestResultActivity target;
    /**
     * Each of these fields holds one clickable view so that unbind can detach its listener. Their
     * assignments in the constructor decide which view each one holds; for example, view7f0802d5
     * receives the left button.
     */
    private View view7f080329;
    private View view7f08029a;
    private View view7f0802d5;
    private View view7f0802d6;
    private View view7f0802d7;
    private View view7f080137;
    private View view7f08029e;

    public SyncTestResultActivity_ViewBinding(SyncTestResultActivity target) {
        // Looks up views under the window's decor view, so the activity's content must already be
        // set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SyncTestResultActivity_ViewBinding(final SyncTestResultActivity target, View source) {
        this.target = target;

        // Reused for views that need both a typed field and a click listener. The untyped view is
        // fetched first so the listener can be attached and the view kept for unbind.
        View view;
        // Each required lookup throws with the given description if the id is absent or the view
        // is not of the requested class, so the layout must contain every id used here.
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
        target.mSyncDesc = Utils.findRequiredViewAsType(source, R.id.sync_desc, "field 'mSyncDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.progress, "field 'mProgress' and method 'onViewClicked'");
        target.mProgress = Utils.castView(view, R.id.progress, "field 'mProgress'", WaveProgressBar.class);
        view7f080329 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every
        // clickable view forwards to the same onViewClicked, which must tell them apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
        target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
        view7f0802d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRight_btn' and method 'onViewClicked'");
        target.mRight_btn = Utils.castView(view, R.id.right_btn, "field 'mRight_btn'", TextView.class);
        view7f0802d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", FlowLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mBtDesc = Utils.findRequiredViewAsType(source, R.id.bt_desc, "field 'mBtDesc'", BubbleTextView.class);
        // These two are kept as plain View, with no cast to a subclass.
        target.mFailureLayout = Utils.findRequiredView(source, R.id.failure_layout, "field 'mFailureLayout'");
        target.mSuccessLayout = Utils.findRequiredView(source, R.id.success_layout, "field 'mSuccessLayout'");
        target.mBonusTitle1 = Utils.findRequiredViewAsType(source, R.id.bonus_title_1, "field 'mBonusTitle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bonus_btn_1, "field 'mBonusBtn1' and method 'onViewClicked'");
        target.mBonusBtn1 = Utils.castView(view, R.id.bonus_btn_1, "field 'mBonusBtn1'", TextView.class);
        view7f0802d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        target.mBonusTitle2 = Utils.findRequiredViewAsType(source, R.id.bonus_title_2, "field 'mBonusTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bonus_btn_2, "field 'mBonusBtn2' and method 'onViewClicked'");
        target.mBonusBtn2 = Utils.castView(view, R.id.bonus_btn_2, "field 'mBonusBtn2'", TextView.class);
        view7f080137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        // The back and menu views get no field on the target; they are bound only for clicks and
        // are held only by this class.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f08029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
        view7f08029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);
            }
        });

        // Reads the score text size from resources as whole pixels. It is a number, not a view, so
        // unbind leaves it in place.
        target.scoreSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.programScoreSize);
    }

    @Override
    public void unbind() {
        SyncTestResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity so it holds no view references after unbind.
        target.mTitleContent = null;
        target.mProgramTitle = null;
        target.mSyncDesc = null;
        target.mProgress = null;
        target.mScore = null;
        target.mLeftBtn = null;
        target.mRight_btn = null;
        target.mLlBottom = null;
        target.mAnswerLayout = null;
        target.mContentLayout = null;
        target.mBtDesc = null;
        target.mFailureLayout = null;
        target.mSuccessLayout = null;
        target.mBonusTitle1 = null;
        target.mBonusBtn1 = null;
        target.mBonusTitle2 = null;
        target.mBonusBtn2 = null;

        // Removes each listener so clicks after unbind cannot reach the released target.
        view7f080329.setOnClickListener(null);
        view7f080329 = null;
        view7f0802d5.setOnClickListener(null);
        view7f0802d5 = null;
        view7f0802d6.setOnClickListener(null);
        view7f0802d6 = null;
        view7f0802d7.setOnClickListener(null);
        view7f0802d7 = null;
        view7f080137.setOnClickListener(null);
        view7f080137 = null;
        view7f08029a.setOnClickListener(null);
        view7f08029a = null;
        view7f08029e.setOnClickListener(null);
        view7f08029e = null;
    }
}
