/*
 * Fills the twenty bound fields of an OralReportActivity from its view tree and wires seven views
 * to its onViewClicked, matching the ids in that method's @OnClick list. Lookups run under a
 * source view, by default the window's decor view, and a required view that is missing or of the
 * wrong type fails with its description string. share, review_layout2 and next_level are both
 * fields and click targets, so each is found once and cast. goback, review_layout, replay and
 * menu_more are bound for clicks only. Every clicked view is stored so unbind can detach its
 * listener; unbind works once and then throws.
 */
package com.evbedor.baby.ui.oral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class OralReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private OralReportActivity target;

  /**
   * Each stored view here exists only so unbind can clear its listener. The listeners capture the
   * activity, so leaving them attached would keep it reachable from the views.
   */
  private View view7f09003c;

  private View view7f0905b7;

  private View view7f09021a;

  private View view7f09057c;

  private View view7f0903af;

  private View view7f0908f4;

  private View view7f090399;

  public OralReportActivity_ViewBinding(OralReportActivity target) {
    // The activity must have set its content view before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OralReportActivity_ViewBinding(final OralReportActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRoundProgress = Utils.findRequiredViewAsType(source, R.id.roundProgress, "field 'mRoundProgress'", RoundProgressBar.class);
    target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.textProgress, "field 'mTextProgress'", TextView.class);
    target.mUseTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'mUseTime'", TextView.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mScore1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'mScore1'", TextView.class);
    target.mScore2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'mScore2'", TextView.class);
    target.mScore3 = Utils.findRequiredViewAsType(source, R.id.score3, "field 'mScore3'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mScore1Layout = Utils.findRequiredViewAsType(source, R.id.score1_layout, "field 'mScore1Layout'", LinearLayout.class);
    // The dividers are declared as plain View, so they need no cast.
    target.mScore1Divider = Utils.findRequiredView(source, R.id.score1_divider, "field 'mScore1Divider'");
    target.mScore2Layout = Utils.findRequiredViewAsType(source, R.id.score2_layout, "field 'mScore2Layout'", LinearLayout.class);
    target.mScore2Divider = Utils.findRequiredView(source, R.id.score2_divider, "field 'mScore2Divider'");
    target.mResultTag = Utils.findRequiredViewAsType(source, R.id.result_tag, "field 'mResultTag'", TextView.class);
    target.mOralDesc = Utils.findRequiredViewAsType(source, R.id.oral_desc, "field 'mOralDesc'", TextView.class);
    // Found once as a View, then cast for the field and kept for listener removal. The same
    // pattern follows for review_layout2 and next_level.
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", TextView.class);
    view7f09057c = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id. Debouncing
    // drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.review_layout2, "field 'mReviewLayout2' and method 'onViewClicked'");
    target.mReviewLayout2 = Utils.castView(view, R.id.review_layout2, "field 'mReviewLayout2'", RelativeLayout.class);
    view7f0905b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_level, "field 'mNextLevel' and method 'onViewClicked'");
    target.mNextLevel = Utils.castView(view, R.id.next_level, "field 'mNextLevel'", TextView.class);
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only; the activity has no field for goback, review_layout, replay or
    // menu_more.
    view = Utils.findRequiredView(source, R.id.goback, "method 'onViewClicked'");
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_layout, "method 'onViewClicked'");
    view7f0908f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
    view7f09003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralReportActivity target = this.target;
    // A repeated unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch its bound fields; each one is null.
    target.mTitle = null;
    target.mRoundProgress = null;
    target.mTextProgress = null;
    target.mUseTime = null;
    target.mRlProgress = null;
    target.mRatingBar = null;
    target.mScore1 = null;
    target.mScore2 = null;
    target.mScore3 = null;
    target.mRootView = null;
    target.mScore1Layout = null;
    target.mScore1Divider = null;
    target.mScore2Layout = null;
    target.mScore2Divider = null;
    target.mResultTag = null;
    target.mOralDesc = null;
    target.mShare = null;
    target.mLayout1 = null;
    target.mReviewLayout2 = null;
    target.mNextLevel = null;

    // Listeners go before the references are dropped, because a stored view is the only way to
    // reach its listener once the field is null.
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f0908f4.setOnClickListener(null);
    view7f0908f4 = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f09003c.setOnClickListener(null);
    view7f09003c = null;
  }
}
