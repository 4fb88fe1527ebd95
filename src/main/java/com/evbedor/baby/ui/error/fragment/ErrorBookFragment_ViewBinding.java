/*
 * Binds ErrorBookFragment's tab strip and view pager from the given view into its fields, and
 * clears them on unbind.
 */
package com.evbedor.baby.ui.error.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

/**
 * Binds ErrorBookFragment's views (written as ButterKnife's processor would).
 */
public class ErrorBookFragment_ViewBinding implements Unbinder {
  private ErrorBookFragment target;

  /**
   * Both views are required; a missing id or a wrong type throws here, during construction.
   */
  public ErrorBookFragment_ViewBinding(final ErrorBookFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", com.evbedor.lib.widget.PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", androidx.viewpager.widget.ViewPager.class);
  }

  @Override
  public void unbind() {
    ErrorBookFragment target = this.target;
    // Unbinding twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
