// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.class_;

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
 * Binds MyClassActivity's tab strip, pager, title text and setting text. It also wires three
 * clickable views (title, setting, back) to the activity's onViewClicked, passing the clicked view
 * so the handler can branch on its id.
 */
public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  /**
   * These three view fields keep the clickable views so unbind can remove their listeners. tvTitle
   * and tvSetting point to the same objects as two of them.
   */
  private View view7f0a0fad;

  private View view7f0a0f7c;

  private View view7f0a0ca7;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(final MyClassActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    // One lookup serves both the field and the click: the found view is cast to TextView for
    // tvTitle and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f0a0fad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view7f0a0f7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    // The back button is only given a listener and is never stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    view7f0a0ca7 = view;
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
    MyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.tvTitle = null;
    target.tvSetting = null;
    target.mVpPager = null;

    // Listeners are removed through the kept references, not through the activity fields that were
    // just nulled above.
    view7f0a0fad.setOnClickListener(null);
    view7f0a0fad = null;
    view7f0a0f7c.setOnClickListener(null);
    view7f0a0f7c = null;
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
  }
}
