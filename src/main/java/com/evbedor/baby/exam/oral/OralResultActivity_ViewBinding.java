/*
 * Binds views from an inflated layout onto the fields of an OralResultActivity and routes clicks
 * on six of them to its single onViewClicked method. The constructor looks up every id under a
 * root view, casts it to the field's type, attaches a debounced click listener where one is
 * needed, and reads one dimension resource. unbind reverses this by nulling the activity's fields
 * and detaching each listener. Construction must come after the activity's layout exists, and
 * unbind may run only once per binding.
 */
package com.evbedor.baby.exam.oral;

import android.content.Context;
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

public class OralResultActivity_ViewBinding implements Unbinder {
    private OralResultActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; the two without an
     * activity field are reachable in no other way.
     */
    private View leftBtnView;
    private View rightBtnView;
    private View bonusBtn1View;
    private View bonusBtn2View;
    private View backBtnView;
    private View menuMoreView;

    public OralResultActivity_ViewBinding(OralResultActivity target) {
        // Uses the window's decor view as the search root, so this form only works once the
        // activity's content view has been set; otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if any id is missing under source, ButterKnife throws with the
     * quoted description, and the bindings made before it stay in place.
     */
    public OralResultActivity_ViewBinding(final OralResultActivity target, View source) {
        this.target = target;

        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
        target.mSyncDesc = Utils.findRequiredViewAsType(source, R.id.sync_desc, "field 'mSyncDesc'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WaveProgressBar.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        // A single lookup serves both the field and the listener, and the description names both
        // so a failure points at either binding.
        View view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
        target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
        leftBtnView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners share this handler, which must tell the buttons apart by the
                // view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRight_btn' and method 'onViewClicked'");
        target.mRight_btn = Utils.castView(view, R.id.right_btn, "field 'mRight_btn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", FlowLayout.class);
        target.mBtDesc = Utils.findRequiredViewAsType(source, R.id.bt_desc, "field 'mBtDesc'", BubbleTextView.class);
        // These two layouts are bound as plain View, since no narrower type is requested.
        target.mFailureLayout = Utils.findRequiredView(source, R.id.failure_layout, "field 'mFailureLayout'");
        target.mSuccessLayout = Utils.findRequiredView(source, R.id.success_layout, "field 'mSuccessLayout'");
        target.mBonusTitle1 = Utils.findRequiredViewAsType(source, R.id.bonus_title_1, "field 'mBonusTitle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bonus_btn_1, "field 'mBonusBtn1' and method 'onViewClicked'");
        target.mBonusBtn1 = Utils.castView(view, R.id.bonus_btn_1, "field 'mBonusBtn1'", TextView.class);
        bonusBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBonusTitle2 = Utils.findRequiredViewAsType(source, R.id.bonus_title_2, "field 'mBonusTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bonus_btn_2, "field 'mBonusBtn2' and method 'onViewClicked'");
        target.mBonusBtn2 = Utils.castView(view, R.id.bonus_btn_2, "field 'mBonusBtn2'", TextView.class);
        bonusBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back_btn and menu_more get no activity field, only a click listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
        menuMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        // Resolved to whole pixels for the source's current display density.
        target.scoreSize = context.getResources().getDimensionPixelSize(R.dimen.programScoreSize);
    }

    @Override
    public void unbind() {
        OralResultActivity target = this.target;
        // A second unbind throws rather than silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding holds no reference to the activity afterwards.
        this.target = null;

        target.mTitleContent = null;
        target.mProgramTitle = null;
        target.mSyncDesc = null;
        target.mProgress = null;
        target.mScore = null;
        target.mLeftBtn = null;
        target.mRight_btn = null;
        target.mLlBottom = null;
        target.mAnswerLayout = null;
        target.mBtDesc = null;
        target.mFailureLayout = null;
        target.mSuccessLayout = null;
        target.mBonusTitle1 = null;
        target.mBonusBtn1 = null;
        target.mBonusTitle2 = null;
        target.mBonusBtn2 = null;

        // Each anonymous listener captures target, so detaching them keeps a view that outlives
        // this binding from still reaching the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        bonusBtn1View.setOnClickListener(null);
        bonusBtn1View = null;
        bonusBtn2View.setOnClickListener(null);
        bonusBtn2View = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        menuMoreView.setOnClickListener(null);
        menuMoreView = null;
    }
}
