/*
 * Connects EnglishLevelFragment to its inflated layout. The constructor looks up each required
 * view by id and casts it into the fragment's fields. It also attaches debouncing click listeners
 * that forward to onViewClicked. Six views receive listeners, and their references are kept here
 * so unbind can detach them. unbind nulls the fragment's view fields and removes the listeners; a
 * second call throws IllegalStateException.
 */
package com.evbedor.baby.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;

public class EnglishLevelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that are already released.
   */
  private EnglishLevelFragment target;

  /**
   * Kept only so unbind can clear the click listeners; the sign, rank and share layouts have no
   * field on the fragment.
   */
  private View startBtnView;
  private View switchUnitView;
  private View dataLayoutView;
  private View signLayoutView;
  private View rankLayoutView;
  private View shareLayoutView;

  public EnglishLevelFragment_ViewBinding(final EnglishLevelFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from the layout or has another type,
    // so a layout mismatch fails here at bind time.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", RoundProgressBar.class);
    target.mSignDayCount = Utils.findRequiredViewAsType(source, R.id.sign_day_count, "field 'mSignDayCount'", TextView.class);
    target.mSignDayText = Utils.findRequiredViewAsType(source, R.id.sign_day_text, "field 'mSignDayText'", TextView.class);
    target.mChooseBook = Utils.findRequiredView(source, R.id.choose_book, "field 'mChooseBook'");
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // for the error message.
    View view = Utils.findRequiredView(source, R.id.start_btn, "field 'mStartBtn' and method 'onViewClicked'");
    target.mStartBtn = Utils.castView(view, R.id.start_btn, "field 'mStartBtn'", TextView.class);
    startBtnView = view;
    // Rapid repeat taps are filtered before the view is passed on; onViewClicked then switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_unit, "field 'mSwitchUnit' and method 'onViewClicked'");
    target.mSwitchUnit = Utils.castView(view, R.id.switch_unit, "field 'mSwitchUnit'", TextView.class);
    switchUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCoursePress = Utils.findRequiredViewAsType(source, R.id.course_press, "field 'mCoursePress'", TextView.class);
    target.mUnitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'mUnitTitle'", TextView.class);
    target.mMove = Utils.findRequiredViewAsType(source, R.id.move, "field 'mMove'", AnimationImageView.class);
    view = Utils.findRequiredView(source, R.id.data_layout, "field 'mDataLayout' and method 'onViewClicked'");
    target.mDataLayout = Utils.castView(view, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    dataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three layouts are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.sign_layout, "method 'onViewClicked'");
    signLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_layout, "method 'onViewClicked'");
    rankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnglishLevelFragment target = this.target;
    // Prevents a second unbind from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSignDayCount = null;
    target.mSignDayText = null;
    target.mChooseBook = null;
    target.mTvNoData = null;
    target.mStartBtn = null;
    target.mSwitchUnit = null;
    target.mRecyclerView = null;
    target.mCoursePress = null;
    target.mUnitTitle = null;
    target.mMove = null;
    target.mDataLayout = null;

    // Removing the listeners stops the views from calling into the fragment after its view is
    // destroyed.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    switchUnitView.setOnClickListener(null);
    switchUnitView = null;
    dataLayoutView.setOnClickListener(null);
    dataLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    rankLayoutView.setOnClickListener(null);
    rankLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
