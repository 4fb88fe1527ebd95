/*
 * Binds the sync rank activity's tab strip, title text and view pager into its fields, and sends
 * back-button clicks to its onViewClicked, which takes no view argument. unbind clears those
 * fields and the listener and can run only once.
 */
package com.evbedor.baby.yuwen.sync.rank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class CnSyncRankActivity_ViewBinding implements Unbinder {
  private CnSyncRankActivity target;

  private View backView;

  /**
   * Looks up views from the window's decor view, so the layout has to be set first.
   */
  public CnSyncRankActivity_ViewBinding(CnSyncRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CnSyncRankActivity_ViewBinding(final CnSyncRankActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so onViewClicked cannot tell which view fired; here
        // it is wired only to the back view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CnSyncRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mTitleContent = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
