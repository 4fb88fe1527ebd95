// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.listening.rank;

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

public class ListeningRankActivity_ViewBinding implements Unbinder {
  private ListeningRankActivity target;

  private View view7f0a05e4;

  @UiThread
  public ListeningRankActivity_ViewBinding(ListeningRankActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListeningRankActivity_ViewBinding(final ListeningRankActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes these lookups throw; the quoted text names the
    // field in that error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onViewClicked'");
    view7f0a05e4 = view;
    // Repeated quick taps on left_icon reach onViewClicked only once.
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
    ListeningRankActivity target = this.target;
    // The null check makes unbind usable once; later calls throw because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mTitleContent = null;

    // Detaching the listener releases its captured reference to the activity.
    view7f0a05e4.setOnClickListener(null);
    view7f0a05e4 = null;
  }
}
