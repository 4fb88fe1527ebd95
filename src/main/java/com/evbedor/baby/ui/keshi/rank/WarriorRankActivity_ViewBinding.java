// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.keshi.rank;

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
 * Binds WarriorRankActivity's title text, tab strip and view pager to its fields, and sends clicks
 * on the back view to onViewClicked; unbind clears the fields and removes that listener.
 */
public class WarriorRankActivity_ViewBinding implements Unbinder {
  private WarriorRankActivity target;

  /**
   * Holds the back view only so unbind can detach its click listener; the activity has no field
   * for it.
   */
  private View view7f0a00a1;

  /**
   * The activity form searches the window's decor view, so the content view has to be set before
   * binding.
   */
  @UiThread
  public WarriorRankActivity_ViewBinding(WarriorRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarriorRankActivity_ViewBinding(final WarriorRankActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0a00a1 = view;
    // The debouncing listener drops rapid repeat taps, and onViewClicked receives no view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarriorRankActivity target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Detaching the listener stops later taps on the back view from reaching the unbound activity.
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
  }
}
