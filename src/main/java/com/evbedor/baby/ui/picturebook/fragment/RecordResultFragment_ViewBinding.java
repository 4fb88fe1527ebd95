/*
 * Connects RecordResultFragment's annotated fields and click handler to the views of an inflated
 * layout, then releases them again. The constructor looks up each view by id, fails if a required
 * one is missing or of the wrong type, and assigns it to the fragment. For the three clickable
 * views, it installs a debouncing listener that forwards to onViewClicked. unbind clears every
 * field and listener and may run only once.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordResultFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private RecordResultFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View releaseLayoutView;
  private View goStudyView;
  private View ivStatusView;

  /**
   * Reached through ButterKnife.bind in onCreateView with the inflated root view. The quoted field
   * descriptions are used in the error raised when a lookup fails.
   */
  public RecordResultFragment_ViewBinding(final RecordResultFragment target, View source) {
    this.target = target;

    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'mContentIv'", RoundedImageView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mRelease = Utils.findRequiredViewAsType(source, R.id.release, "field 'mRelease'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.release_layout, "field 'mReleaseLayout' and method 'onViewClicked'");
    target.mReleaseLayout = view;
    releaseLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs or start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFinishedLayout = Utils.findRequiredView(source, R.id.finished_layout, "field 'mFinishedLayout'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_study, "field 'mGoStudy' and method 'onViewClicked'");
    // castView checks the type separately because the same view is also kept untyped for listener
    // removal.
    target.mGoStudy = Utils.castView(view, R.id.go_study, "field 'mGoStudy'", ImageView.class);
    goStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUnfinishedLayout = Utils.findRequiredViewAsType(source, R.id.unfinished_layout, "field 'mUnfinishedLayout'", LinearLayout.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'mIvStatus' and method 'onViewClicked'");
    target.mIvStatus = Utils.castView(view, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    ivStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mButtonIcon = Utils.findRequiredViewAsType(source, R.id.button_icon, "field 'mButtonIcon'", ImageView.class);
    target.mAccuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'mAccuracy'", TextView.class);
    target.mFluency = Utils.findRequiredViewAsType(source, R.id.fluency, "field 'mFluency'", TextView.class);
    target.mIntegrity = Utils.findRequiredViewAsType(source, R.id.integrity, "field 'mIntegrity'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordResultFragment target = this.target;
    // A second unbind fails with an exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentIv = null;
    target.mScore = null;
    target.mRelease = null;
    target.mReleaseLayout = null;
    target.mFinishedLayout = null;
    target.mProgress = null;
    target.mRecordDesc = null;
    target.mGoStudy = null;
    target.mUnfinishedLayout = null;
    target.mUserPic = null;
    target.mUserName = null;
    target.mIvStatus = null;
    target.mButtonIcon = null;
    target.mAccuracy = null;
    target.mFluency = null;
    target.mIntegrity = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping it
    // reachable.
    releaseLayoutView.setOnClickListener(null);
    releaseLayoutView = null;
    goStudyView.setOnClickListener(null);
    goStudyView = null;
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
  }
}
