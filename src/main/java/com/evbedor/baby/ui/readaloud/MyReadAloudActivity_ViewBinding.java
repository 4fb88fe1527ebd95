/*
 * Connects a MyReadAloudActivity to its title text, tab strip and view pager, and routes clicks on
 * the back view to onViewClicked. unbind reverses all of this and may run only once. Lookups run
 * in constructor order, so a missing view throws at that step, with the earlier fields already
 * set.
 */
package com.evbedor.baby.ui.readaloud;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class MyReadAloudActivity_ViewBinding implements Unbinder {
  private MyReadAloudActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View titleBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content must be in place before
   * this runs.
   */
  public MyReadAloudActivity_ViewBinding(MyReadAloudActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReadAloudActivity_ViewBinding(final MyReadAloudActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Repeated clicks that arrive before the main thread re-enables the listener are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyReadAloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Clearing the listener drops the view's path to the target captured by the anonymous
    // listener.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
