/*
 * Connects WarriorRankFragment's annotated fields and its onViewClicked handler to the views under
 * a given root. Each field is looked up by id and type. The three rank layouts and tv_join_clz get
 * debounced click listeners that pass the clicked view to onViewClicked. The constructor keeps
 * those four clickable views so unbind can detach their listeners. unbind nulls every field the
 * constructor set and works once per binding.
 */
package com.evbedor.baby.ui.keshi.rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WarriorRankFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private WarriorRankFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0a09a9;

  private View view7f0a09aa;

  private View view7f0a09ab;

  private View view7f0a0eff;

  @UiThread
  public WarriorRankFragment_ViewBinding(final WarriorRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from source or has the wrong type,
    // naming the field in its message. The layout must therefore contain every one of these ids.
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", RoundedImageView.class);
    target.mUserName2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'mUserName2'", TextView.class);
    target.mTotalTime2 = Utils.findRequiredViewAsType(source, R.id.total_time2, "field 'mTotalTime2'", TextView.class);
    target.mUseTime2 = Utils.findRequiredViewAsType(source, R.id.use_time2, "field 'mUseTime2'", TextView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'mImage3'", RoundedImageView.class);
    target.mUserName3 = Utils.findRequiredViewAsType(source, R.id.user_name3, "field 'mUserName3'", TextView.class);
    target.mTotalTime3 = Utils.findRequiredViewAsType(source, R.id.total_time3, "field 'mTotalTime3'", TextView.class);
    target.mUseTime3 = Utils.findRequiredViewAsType(source, R.id.use_time3, "field 'mUseTime3'", TextView.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'mImage1'", RoundedImageView.class);
    target.mUserName1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'mUserName1'", TextView.class);
    target.mTotalTime1 = Utils.findRequiredViewAsType(source, R.id.total_time1, "field 'mTotalTime1'", TextView.class);
    target.mUseTime1 = Utils.findRequiredViewAsType(source, R.id.use_time1, "field 'mUseTime1'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalDay2 = Utils.findRequiredViewAsType(source, R.id.total_day2, "field 'mTotalDay2'", TextView.class);
    target.mTotalDay3 = Utils.findRequiredViewAsType(source, R.id.total_day3, "field 'mTotalDay3'", TextView.class);
    target.mTotalDay1 = Utils.findRequiredViewAsType(source, R.id.total_day1, "field 'mTotalDay1'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mPosition'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    target.mDayCount = Utils.findRequiredViewAsType(source, R.id.day_count, "field 'mDayCount'", TextView.class);
    // A view that is both a field and a click target is found once, cast to RelativeLayout for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rank1_layout, "field 'mRank1Layout' and method 'onViewClicked'");
    target.mRank1Layout = Utils.castView(view, R.id.rank1_layout, "field 'mRank1Layout'", RelativeLayout.class);
    view7f0a09a9 = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank2_layout, "field 'mRank2Layout' and method 'onViewClicked'");
    target.mRank2Layout = Utils.castView(view, R.id.rank2_layout, "field 'mRank2Layout'", RelativeLayout.class);
    view7f0a09aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank3_layout, "field 'mRank3Layout' and method 'onViewClicked'");
    target.mRank3Layout = Utils.castView(view, R.id.rank3_layout, "field 'mRank3Layout'", RelativeLayout.class);
    view7f0a09ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound without a cast, matching their plain View type in the fragment, which
    // only toggles their visibility.
    target.mIvNothing = Utils.findRequiredView(source, R.id.iv_nothing, "field 'mIvNothing'");
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.layoutNoClass = Utils.findRequiredView(source, R.id.no_class, "field 'layoutNoClass'");
    // tv_join_clz has no field, so only its listener is set and the view kept.
    view = Utils.findRequiredView(source, R.id.tv_join_clz, "method 'onViewClicked'");
    view7f0a0eff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorRankFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mImage2 = null;
    target.mUserName2 = null;
    target.mTotalTime2 = null;
    target.mUseTime2 = null;
    target.mImage3 = null;
    target.mUserName3 = null;
    target.mTotalTime3 = null;
    target.mUseTime3 = null;
    target.mImage1 = null;
    target.mUserName1 = null;
    target.mTotalTime1 = null;
    target.mUseTime1 = null;
    target.mRecyclerView = null;
    target.mTotalDay2 = null;
    target.mTotalDay3 = null;
    target.mTotalDay1 = null;
    target.mPosition = null;
    target.mUserIcon = null;
    target.mUserName = null;
    target.mTotalTime = null;
    target.mDayCount = null;
    target.mRank1Layout = null;
    target.mRank2Layout = null;
    target.mRank3Layout = null;
    target.mIvNothing = null;
    target.mLayoutData = null;
    target.layoutNoClass = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the fragment.
    view7f0a09a9.setOnClickListener(null);
    view7f0a09a9 = null;
    view7f0a09aa.setOnClickListener(null);
    view7f0a09aa = null;
    view7f0a09ab.setOnClickListener(null);
    view7f0a09ab = null;
    view7f0a0eff.setOnClickListener(null);
    view7f0a0eff = null;
  }
}
