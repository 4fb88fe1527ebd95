/*
 * Connects OralLevel1ResultActivity's annotated fields and its single click handler to the views
 * under a root view; ButterKnife.bind(activity) constructs it. The constructor looks up each
 * required id, casts it to the field's type and assigns it. For the eight clickable ids it also
 * keeps the view in a field and installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses both steps and may run only once.
 */
package com.evbedor.baby.ui.oral2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class OralLevel1ResultActivity_ViewBinding implements Unbinder {
    private OralLevel1ResultActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners. goback,
     * review_layout and menu_more have no field on the activity, so they are held only here.
     */
    private View view7f0a03d0;
    private View view7f0a081d;
    private View view7f0a0a8a;
    private View view7f0a0a8b;
    private View view7f0a0b83;
    private View view7f0a0a71;
    private View view7f0a0a72;
    private View view7f0a078b;

    /**
     * Searches the window's decor view, so the content view must already be set. The activity
     * calls setContentView before ButterKnife.bind.
     */
    public OralLevel1ResultActivity_ViewBinding(OralLevel1ResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OralLevel1ResultActivity_ViewBinding(final OralLevel1ResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view is not
        // of the given type. The quoted field name is used in that exception's message.
        target.mRoundProgress = Utils.findRequiredViewAsType(source, R.id.roundProgress, "field 'mRoundProgress'", RoundProgressBar.class);
        target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.textProgress, "field 'mTextProgress'", TextView.class);
        target.mUseTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'mUseTime'", TextView.class);
        target.mScore1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'mScore1'", TextView.class);
        target.mScore2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'mScore2'", TextView.class);
        target.mScore3 = Utils.findRequiredViewAsType(source, R.id.score3, "field 'mScore3'", TextView.class);
        target.mResultTag = Utils.findRequiredViewAsType(source, R.id.result_tag, "field 'mResultTag'", TextView.class);
        target.mOralDesc = Utils.findRequiredViewAsType(source, R.id.rank_desc, "field 'mOralDesc'", TextView.class);
        target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
        // Views that are both a field and a click target are found once, cast for the field,
        // stored, and then given the forwarding listener.
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", TextView.class);
        view7f0a0b83 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        // This lets dialogs and submits opened from there start only once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onViewClicked'");
        target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", TextView.class);
        view7f0a0a71 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_level, "field 'mNextLevel' and method 'onViewClicked'");
        target.mNextLevel = Utils.castView(view, R.id.next_level, "field 'mNextLevel'", TextView.class);
        view7f0a081d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.review_layout2, "field 'mReviewLayout2' and method 'onViewClicked'");
        target.mReviewLayout2 = Utils.castView(view, R.id.review_layout2, "field 'mReviewLayout2'", RelativeLayout.class);
        view7f0a0a8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom bar is typed as a plain View, so no cast is needed.
        target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        view = Utils.findRequiredView(source, R.id.replay2, "field 'mReplay2' and method 'onViewClicked'");
        target.mReplay2 = Utils.castView(view, R.id.replay2, "field 'mReplay2'", TextView.class);
        view7f0a0a72 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three ids only route clicks to onViewClicked and are not assigned to any activity
        // field.
        view = Utils.findRequiredView(source, R.id.goback, "method 'onViewClicked'");
        view7f0a03d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.review_layout, "method 'onViewClicked'");
        view7f0a0a8a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
        view7f0a078b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OralLevel1ResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRoundProgress = null;
        target.mTextProgress = null;
        target.mUseTime = null;
        target.mScore1 = null;
        target.mScore2 = null;
        target.mScore3 = null;
        target.mResultTag = null;
        target.mOralDesc = null;
        target.mRank = null;
        target.mShare = null;
        target.mReplay = null;
        target.mNextLevel = null;
        target.mLayout1 = null;
        target.mReviewLayout2 = null;
        target.mBottomLayout = null;
        target.mReplay2 = null;

        view7f0a0b83.setOnClickListener(null);
        view7f0a0b83 = null;
        view7f0a0a71.setOnClickListener(null);
        view7f0a0a71 = null;
        view7f0a081d.setOnClickListener(null);
        view7f0a081d = null;
        view7f0a0a8b.setOnClickListener(null);
        view7f0a0a8b = null;
        view7f0a0a72.setOnClickListener(null);
        view7f0a0a72 = null;
        view7f0a03d0.setOnClickListener(null);
        view7f0a03d0 = null;
        view7f0a0a8a.setOnClickListener(null);
        view7f0a0a8a = null;
        view7f0a078b.setOnClickListener(null);
        view7f0a078b = null;
    }
}
