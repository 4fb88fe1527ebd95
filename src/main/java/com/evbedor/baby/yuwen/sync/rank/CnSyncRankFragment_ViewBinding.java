/*
 * Wires a fragment's layout to its fields and its click handler. The constructor looks up each
 * view by id in the given root, stores it on the target fragment, and attaches debouncing
 * listeners to five views that all forward to onViewClicked. Those five views are also kept here
 * so unbind can detach them later. The constructor must run before unbind, and unbind can succeed
 * only once per instance.
 */
package com.evbedor.baby.yuwen.sync.rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CnSyncRankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a repeated
   * call.
   */
  private CnSyncRankFragment target;

  /**
   * This and the four fields below keep each clickable view, because unbind must reach them to
   * remove listeners even though two of them are never stored on the target.
   */
  private View view2131755452;

  private View view2131755650;

  private View view2131755655;

  private View view2131755721;

  private View view2131755652;

  public CnSyncRankFragment_ViewBinding(final CnSyncRankFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view is not of the
    // given type, so every inflated layout must contain all of these ids.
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
    // The user icon is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'mUserIcon' and method 'onViewClicked'");
    target.mUserIcon = Utils.castView(view, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
    view2131755652 = view;
    // The listener filters rapid repeat clicks before doClick runs, so a quick double tap reaches
    // the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rank2_layout, "field 'mRank2Layout' and method 'onViewClicked'");
    target.mRank2Layout = Utils.castView(view, R.id.rank2_layout, "field 'mRank2Layout'", RelativeLayout.class);
    view2131755655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank3_layout, "field 'mRank3Layout' and method 'onViewClicked'");
    target.mRank3Layout = Utils.castView(view, R.id.rank3_layout, "field 'mRank3Layout'", RelativeLayout.class);
    view2131755721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.mIvNothing = Utils.findRequiredView(source, R.id.iv_nothing, "field 'mIvNothing'");
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.layoutNoClass = Utils.findRequiredView(source, R.id.no_class, "field 'layoutNoClass'");
    // This view and tv_join_clz get only a listener and no target field, so the kept reference is
    // the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.rank1_layout, "method 'onViewClicked'");
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_clz, "method 'onViewClicked'");
    view2131755650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CnSyncRankFragment target = this.target;
    // Calling unbind twice fails here rather than dereferencing the already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields are reset, so a repeated call is rejected even if a
    // later step throws.
    this.target = null;

    // After these assignments, fragment code that touches any bound field sees null, so it must
    // not run once the views are released.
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

    // Removing each listener drops the anonymous listener that holds the fragment, so a detached
    // view no longer keeps the fragment reachable.
    view2131755652.setOnClickListener(null);
    view2131755652 = null;
    view2131755655.setOnClickListener(null);
    view2131755655 = null;
    view2131755721.setOnClickListener(null);
    view2131755721 = null;
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
    view2131755650.setOnClickListener(null);
    view2131755650 = null;
  }
}
