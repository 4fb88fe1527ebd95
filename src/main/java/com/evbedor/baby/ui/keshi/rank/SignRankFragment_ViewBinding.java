/*
 * Connects SignRankFragment to its inflated layout. The constructor looks up every annotated view
 * id in the source view, checks its type and assigns it to the fragment's field. It also attaches
 * click listeners to the three podium layouts that forward to onViewClicked. unbind reverses this
 * by nulling each field and detaching the listeners, and it may run only once per binding.
 * SignRankFragment creates the binding in onCreateView and calls unbind in onDestroyView.
 */
package com.evbedor.baby.ui.keshi.rank;

import android.view.View;
import android.widget.ImageView;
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

public class SignRankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and uses that to reject a second call.
   */
  private SignRankFragment target;

  /**
   * Podium views that received click listeners, kept so unbind can detach them.
   */
  private View rank1ClickView;
  private View rank2ClickView;
  private View rank3ClickView;

  @UiThread
  public SignRankFragment_ViewBinding(final SignRankFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type. The description string is used only in that message.
    target.mRankIcon2 = Utils.findRequiredViewAsType(source, R.id.rank_icon2, "field 'mRankIcon2'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", RoundedImageView.class);
    target.mUserName2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'mUserName2'", TextView.class);
    target.mTotalTime2 = Utils.findRequiredViewAsType(source, R.id.total_time2, "field 'mTotalTime2'", TextView.class);
    target.mUseTime2 = Utils.findRequiredViewAsType(source, R.id.use_time2, "field 'mUseTime2'", TextView.class);
    target.mRankIcon3 = Utils.findRequiredViewAsType(source, R.id.rank_icon3, "field 'mRankIcon3'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'mImage3'", RoundedImageView.class);
    target.mUserName3 = Utils.findRequiredViewAsType(source, R.id.user_name3, "field 'mUserName3'", TextView.class);
    target.mTotalTime3 = Utils.findRequiredViewAsType(source, R.id.total_time3, "field 'mTotalTime3'", TextView.class);
    target.mUseTime3 = Utils.findRequiredViewAsType(source, R.id.use_time3, "field 'mUseTime3'", TextView.class);
    target.mRankIcon1 = Utils.findRequiredViewAsType(source, R.id.rank_icon1, "field 'mRankIcon1'", ImageView.class);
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
    View view;
    // Each podium layout is looked up once, then cast into its field and given a listener, since
    // it serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.rank1_layout, "field 'mRank1Layout' and method 'onViewClicked'");
    target.mRank1Layout = Utils.castView(view, R.id.rank1_layout, "field 'mRank1Layout'", RelativeLayout.class);
    rank1ClickView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself, so
    // quick double taps do not launch UserZoneActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank2_layout, "field 'mRank2Layout' and method 'onViewClicked'");
    target.mRank2Layout = Utils.castView(view, R.id.rank2_layout, "field 'mRank2Layout'", RelativeLayout.class);
    rank2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank3_layout, "field 'mRank3Layout' and method 'onViewClicked'");
    target.mRank3Layout = Utils.castView(view, R.id.rank3_layout, "field 'mRank3Layout'", RelativeLayout.class);
    rank3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only shown or hidden, so they stay plain View without a cast.
    target.mIvNothing = Utils.findRequiredView(source, R.id.iv_nothing, "field 'mIvNothing'");
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRankFragment target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, SignRankFragment.updateView sees mImage1 as null and skips a late network
    // response.
    target.mRankIcon2 = null;
    target.mImage2 = null;
    target.mUserName2 = null;
    target.mTotalTime2 = null;
    target.mUseTime2 = null;
    target.mRankIcon3 = null;
    target.mImage3 = null;
    target.mUserName3 = null;
    target.mTotalTime3 = null;
    target.mUseTime3 = null;
    target.mRankIcon1 = null;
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

    // Removing the listeners stops them from keeping the fragment reachable through target after
    // unbind.
    rank1ClickView.setOnClickListener(null);
    rank1ClickView = null;
    rank2ClickView.setOnClickListener(null);
    rank2ClickView = null;
    rank3ClickView.setOnClickListener(null);
    rank3ClickView = null;
  }
}
