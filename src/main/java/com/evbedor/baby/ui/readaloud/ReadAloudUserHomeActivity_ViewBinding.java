/*
 * Connects the read-aloud user home screen's layout to its activity: the constructor fills the
 * activity's view fields from a source view and gives eight views click listeners that all call
 * the activity's single onViewClicked handler. Lookups throw if a view id is absent or has the
 * wrong type, so the layout must contain every id used here. Each clickable view is also kept in a
 * field of this object so unbind can remove its listener. unbind clears the activity's view fields
 * and every listener, and may run only once per binding.
 */
package com.evbedor.baby.ui.readaloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the bound activity until unbind; a null target marks bindings as already cleared.
 */
public class ReadAloudUserHomeActivity_ViewBinding implements Unbinder {
  private ReadAloudUserHomeActivity target;

  /**
   * These eight view fields exist only so unbind can detach listeners; they hold the same views
   * the activity fields point to, or views the activity has no field for.
   */
  private View playBtnView;

  private View userIconView;

  private View btPublishView;

  private View praiseLayoutView;

  private View startRecordView;

  private View backBtnView;

  private View rankView;

  private View sentenceClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ReadAloudUserHomeActivity_ViewBinding(ReadAloudUserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; the quoted description strings only appear
   * in the exception message when a view is missing or of the wrong type.
   */
  public ReadAloudUserHomeActivity_ViewBinding(final ReadAloudUserHomeActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", ImageView.class);
    target.mSentenceRecycler = Utils.findRequiredViewAsType(source, R.id.sentence_recycler, "field 'mSentenceRecycler'", RecyclerView.class);
    // Looked up untyped first because the same view is needed both as the typed field and as the
    // click target.
    View view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onViewClicked'");
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", AppCompatImageView.class);
    playBtnView = view;
    // The ButterKnife debouncing listener drops a click that arrives before its pending re-enable
    // has run on the main thread, which shields the activity from rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, so onViewClicked must tell the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one bind fields with no click handling.
    target.mSentenceLayout = Utils.findRequiredViewAsType(source, R.id.sentence_layout, "field 'mSentenceLayout'", RelativeLayout.class);
    target.mKPositionTv = Utils.findRequiredViewAsType(source, R.id.k_position_tv, "field 'mKPositionTv'", TextView.class);
    target.mKProgressBar = Utils.findRequiredViewAsType(source, R.id.k_progress_bar, "field 'mKProgressBar'", SeekBar.class);
    target.mKDurationTv = Utils.findRequiredViewAsType(source, R.id.k_duration_tv, "field 'mKDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'mUserIcon' and method 'onViewClicked'");
    target.mUserIcon = Utils.castView(view, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'mPlayCount'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'mBtPublish' and method 'onViewClicked'");
    target.mBtPublish = Utils.castView(view, R.id.bt_publish, "field 'mBtPublish'", TextView.class);
    btPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", AppCompatImageView.class);
    target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'mPraiseLayout' and method 'onViewClicked'");
    target.mPraiseLayout = Utils.castView(view, R.id.praise_layout, "field 'mPraiseLayout'", LinearLayout.class);
    praiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_record, "field 'mStartRecord' and method 'onViewClicked'");
    target.mStartRecord = Utils.castView(view, R.id.start_record, "field 'mStartRecord'", AppCompatTextView.class);
    startRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSendComments = Utils.findRequiredViewAsType(source, R.id.sendComments, "field 'mSendComments'", RelativeLayout.class);
    target.mLayoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mLayoutCoordinator'", CoordinatorLayout.class);
    // The back, rank and sentence-click views get a listener but no activity field; only this
    // object's field keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sentence_click, "method 'onViewClicked'");
    sentenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadAloudUserHomeActivity target = this.target;
    // A second unbind fails here instead of calling methods on the view fields it has already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so this binding counts as released from this point
    // on.
    this.target = null;

    target.mTitle = null;
    target.mBackgroundImage = null;
    target.mSentenceRecycler = null;
    target.mPlayBtn = null;
    target.mSentenceLayout = null;
    target.mKPositionTv = null;
    target.mKProgressBar = null;
    target.mKDurationTv = null;
    target.mUserIcon = null;
    target.mUserName = null;
    target.mPlayCount = null;
    target.mScore = null;
    target.mNoData = null;
    target.mBtPublish = null;
    target.mIvPraise = null;
    target.mTvPraise = null;
    target.mPraiseLayout = null;
    target.mStartRecord = null;
    target.mSendComments = null;
    target.mLayoutCoordinator = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so views
    // that outlive it no longer keep it reachable.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    btPublishView.setOnClickListener(null);
    btPublishView = null;
    praiseLayoutView.setOnClickListener(null);
    praiseLayoutView = null;
    startRecordView.setOnClickListener(null);
    startRecordView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    sentenceClickView.setOnClickListener(null);
    sentenceClickView = null;
  }
}
