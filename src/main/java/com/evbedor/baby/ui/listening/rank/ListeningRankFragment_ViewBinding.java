/*
 * Connects ListeningRankFragment's view fields and click handler to the inflated layout. The
 * constructor looks up each view by id and casts it to the field's type. For the four clickable
 * views (the three podium slots and the join-class button) it installs a debouncing listener that
 * forwards to onViewClicked, and rank1_layout and tv_join_clz get only that listener, with no
 * field. unbind reverses all of this: it nulls each fragment field and detaches the four
 * listeners, and it may run only once per binding.
 */
package com.evbedor.baby.ui.listening.rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListeningRankFragment_ViewBinding implements Unbinder {
  private ListeningRankFragment target;

  /**
   * Kept only so unbind can detach the listeners installed on these views.
   */
  private View rank2LayoutView;
  private View rank3LayoutView;
  private View rank1LayoutView;
  private View tvJoinClzView;

  public ListeningRankFragment_ViewBinding(final ListeningRankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: findRequiredViewAsType throws if the id is missing from the layout
    // or the view is not of the given class, naming the quoted field in its message.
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
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rank2_layout, "field 'mRank2Layout' and method 'onViewClicked'");
    target.mRank2Layout = Utils.castView(view, R.id.rank2_layout, "field 'mRank2Layout'", RelativeLayout.class);
    rank2LayoutView = view;
    // DebouncingOnClickListener drops a click that follows an accepted one too closely, so a fast
    // double tap calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank3_layout, "field 'mRank3Layout' and method 'onViewClicked'");
    target.mRank3Layout = Utils.castView(view, R.id.rank3_layout, "field 'mRank3Layout'", RelativeLayout.class);
    rank3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvNothing = Utils.findRequiredView(source, R.id.iv_nothing, "field 'mIvNothing'");
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.layoutNoClass = Utils.findRequiredView(source, R.id.no_class, "field 'layoutNoClass'");
    // Only the click is bound here; the fragment declares no field for rank1_layout.
    view = Utils.findRequiredView(source, R.id.rank1_layout, "method 'onViewClicked'");
    rank1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_clz, "method 'onViewClicked'");
    tvJoinClzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningRankFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's bound fields are null, which is why its network
    // callbacks check getView() before using them.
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
    target.mRank2Layout = null;
    target.mRank3Layout = null;
    target.mIvNothing = null;
    target.mLayoutData = null;
    target.layoutNoClass = null;

    // Listeners are removed so these views no longer call back into the fragment after unbinding.
    rank2LayoutView.setOnClickListener(null);
    rank2LayoutView = null;
    rank3LayoutView.setOnClickListener(null);
    rank3LayoutView = null;
    rank1LayoutView.setOnClickListener(null);
    rank1LayoutView = null;
    tvJoinClzView.setOnClickListener(null);
    tvJoinClzView = null;
  }
}
