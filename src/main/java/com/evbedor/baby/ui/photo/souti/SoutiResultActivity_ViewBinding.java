/*
 * Connects SoutiResultActivity's three views and two click handlers to its layout, routing clicks
 * on the back and capture buttons to onClick. The two click views are kept in fields so that
 * unbind can detach their listeners and drop every reference to the activity's views.
 */
package com.evbedor.baby.ui.photo.souti;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class SoutiResultActivity_ViewBinding implements Unbinder {
  private SoutiResultActivity target;

  private View view2131361954;

  private View view2131365488;

  public SoutiResultActivity_ViewBinding(SoutiResultActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SoutiResultActivity_ViewBinding(final SoutiResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BookViewPager.class);
    // Each click view is stored so unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131361954 = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_capture, "method 'onClick'");
    view2131365488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoutiResultActivity target = this.target;
    // A second unbind fails, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.slidingTabStrip = null;
    target.viewPager = null;

    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131365488.setOnClickListener(null);
    view2131365488 = null;
  }
}
