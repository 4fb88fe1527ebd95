// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.download.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab strip, right menu label and pager of this tab fragment. Right menu taps go to a
 * no-argument onClick, so the handler is not told which view was tapped.
 */
public class DownloadedTabFragment_ViewBinding implements Unbinder {
  private DownloadedTabFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View view7f0a076f;

  @UiThread
  public DownloadedTabFragment_ViewBinding(final DownloadedTabFragment target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    // Looked up once, then cast and stored, and also given the click listener.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'mRightMenu' and method 'onClick'");
    target.mRightMenu = Utils.castView(view, R.id.right_menu, "field 'mRightMenu'", TextView.class);
    view7f0a076f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws, since target is already null.
    this.target = null;

    target.mIndicator = null;
    target.mRightMenu = null;
    target.mViewPager = null;

    // The listener captures the fragment, so it is removed before the reference is dropped.
    view7f0a076f.setOnClickListener(null);
    view7f0a076f = null;
  }
}
