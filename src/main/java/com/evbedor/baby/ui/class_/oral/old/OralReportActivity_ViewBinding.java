/*
 * Binds an OralReportActivity to the views of its layout with ButterKnife: it looks up each view
 * by id, stores it in a field of the activity, and wires eight clickable views to the activity's
 * single onViewClicked handler. The constructor must run before the activity touches those fields,
 * and unbind later nulls them and detaches every listener. Bindings go one way: after unbind this
 * object holds no activity and cannot be reused.
 */
package com.evbedor.baby.ui.class_.oral.old;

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
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OralReportActivity target;

  /**
   * The eight listener view fields exist only so unbind can remove the click listeners; three of
   * them (goback, review_layout, menu_more) are never stored on the activity, so this object needs
   * its own reference.
   */
  private View shareView;

  private View replayView;

  private View nextLevelView;

  private View reviewLayout2View;

  private View replay2View;

  private View gobackView;

  private View reviewLayoutView;

  private View menuMoreView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public OralReportActivity_ViewBinding(OralReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, with the quoted description
   * naming the field or method that needed it, so a layout missing any of these ids fails here
   * rather than later.
   */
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
    // The dividers are looked up as plain View with no cast because only View methods are needed
    // on them.
    target.mScore1Divider = Utils.findRequiredView(source, R.id.score1_divider, "field 'mScore1Divider'");
    target.mScore2Layout = Utils.findRequiredViewAsType(source, R.id.score2_layout, "field 'mScore2Layout'", LinearLayout.class);
    target.mScore2Divider = Utils.findRequiredView(source, R.id.score2_divider, "field 'mScore2Divider'");
    target.mResultTag = Utils.findRequiredViewAsType(source, R.id.result_tag, "field 'mResultTag'", TextView.class);
    target.mOralDesc = Utils.findRequiredViewAsType(source, R.id.oral_desc, "field 'mOralDesc'", TextView.class);
    // Clickable views are found once as View, then cast for the field, so the same instance serves
    // both the activity field and the stored listener reference.
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", TextView.class);
    shareView = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the eight
    // sources apart, for example by id; the debouncing base class drops a further click while an
    // earlier debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onViewClicked'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_level, "field 'mNextLevel' and method 'onViewClicked'");
    target.mNextLevel = Utils.castView(view, R.id.next_level, "field 'mNextLevel'", TextView.class);
    nextLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.review_layout2, "field 'mReviewLayout2' and method 'onViewClicked'");
    target.mReviewLayout2 = Utils.castView(view, R.id.review_layout2, "field 'mReviewLayout2'", RelativeLayout.class);
    reviewLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.replay2, "field 'mReplay2' and method 'onViewClicked'");
    target.mReplay2 = Utils.castView(view, R.id.replay2, "field 'mReplay2'", TextView.class);
    replay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goback, review_layout and menu_more views only get a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.goback, "method 'onViewClicked'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_layout, "method 'onViewClicked'");
    reviewLayoutView = view;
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
  }

  @Override
  public void unbind() {
    OralReportActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so a failure part way through still marks
    // the bindings as cleared.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // object stays reachable.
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
    target.mReplay = null;
    target.mNextLevel = null;
    target.mLayout1 = null;
    target.mReviewLayout2 = null;
    target.mBottomLayout = null;
    target.mReplay2 = null;

    // Listeners are removed because each one holds the activity; without this a view that outlives
    // the binding would keep the activity alive.
    shareView.setOnClickListener(null);
    shareView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    nextLevelView.setOnClickListener(null);
    nextLevelView = null;
    reviewLayout2View.setOnClickListener(null);
    reviewLayout2View = null;
    replay2View.setOnClickListener(null);
    replay2View = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
    reviewLayoutView.setOnClickListener(null);
    reviewLayoutView = null;
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
  }
}
