/*
 * Looks up the views of a picture-book detail screen by id under a root view, assigns them to the
 * activity's fields, and routes clicks on five of those views to the activity's one onViewClicked
 * handler. The clickable views are kept here so that unbind can detach their listeners. unbind
 * clears the activity's fields and these references, and it may run only once. Every lookup is
 * required, so the binding must be built after the activity's layout is in place.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PicDeaconDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; the null check there is what makes a second unbind fail.
   */
  private PicDeaconDetailActivity target;

  /**
   * Each of the five clickable views is held only so that unbind can remove its listener; back_btn
   * and share have no field in the activity.
   */
  private View view7f0a020f;

  private View view7f0a082a;

  private View view7f0a0b73;

  private View view7f0a00a2;

  private View view7f0a0b83;

  public PicDeaconDetailActivity_ViewBinding(PicDeaconDetailActivity target) {
    // The window's decor view is used as the root, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PicDeaconDetailActivity_ViewBinding(final PicDeaconDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent; the string names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.content_iv, "field 'mContentIv' and method 'onViewClicked'");
    target.mContentIv = Utils.castView(view, R.id.content_iv, "field 'mContentIv'", RoundedImageView.class);
    view7f0a020f = view;
    // Each listener is an anonymous class that captures target, so the view keeps the activity
    // reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call this same method, so onViewClicked has to tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings: find by id and cast to the stated type, with no click wiring.
    target.mTitleCn = Utils.findRequiredViewAsType(source, R.id.title_cn, "field 'mTitleCn'", TextView.class);
    target.mTitleEn = Utils.findRequiredViewAsType(source, R.id.title_en, "field 'mTitleEn'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_data_text, "field 'mNoDataText' and method 'onViewClicked'");
    target.mNoDataText = Utils.castView(view, R.id.no_data_text, "field 'mNoDataText'", TextView.class);
    view7f0a082a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'mPlayCount'", AppCompatTextView.class);
    target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'mPraiseCount'", AppCompatTextView.class);
    target.mPeopleCountLayout = Utils.findRequiredViewAsType(source, R.id.people_count_layout, "field 'mPeopleCountLayout'", LinearLayout.class);
    target.mLayoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'mLayoutAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.sendComments, "field 'sendComments' and method 'onViewClicked'");
    target.sendComments = Utils.castView(view, R.id.sendComments, "field 'sendComments'", LinearLayout.class);
    view7f0a0b73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'mAccuracy'", TextView.class);
    target.mFluency = Utils.findRequiredViewAsType(source, R.id.fluency, "field 'mFluency'", TextView.class);
    target.mIntegrity = Utils.findRequiredViewAsType(source, R.id.integrity, "field 'mIntegrity'", TextView.class);
    target.mLayoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mLayoutCoordinator'", CoordinatorLayout.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view7f0a0b83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicDeaconDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any code that
    // touches these fields afterwards will see null.
    target.mContentIv = null;
    target.mTitleCn = null;
    target.mTitleEn = null;
    target.mScore = null;
    target.mNoDataText = null;
    target.mPlayCount = null;
    target.mPraiseCount = null;
    target.mPeopleCountLayout = null;
    target.mLayoutAppbar = null;
    target.sendComments = null;
    target.mAccuracy = null;
    target.mFluency = null;
    target.mIntegrity = null;
    target.mLayoutCoordinator = null;

    // The listener is removed before the reference is dropped, since the view itself can outlive
    // this binding.
    view7f0a020f.setOnClickListener(null);
    view7f0a020f = null;
    view7f0a082a.setOnClickListener(null);
    view7f0a082a = null;
    view7f0a0b73.setOnClickListener(null);
    view7f0a0b73 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0b83.setOnClickListener(null);
    view7f0a0b83 = null;
  }
}
