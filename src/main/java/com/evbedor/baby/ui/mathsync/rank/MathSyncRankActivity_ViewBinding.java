// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.mathsync.rank;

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

public class MathSyncRankActivity_ViewBinding implements Unbinder {
  private MathSyncRankActivity target;

  private View view7f0a04a9;

  @UiThread
  public MathSyncRankActivity_ViewBinding(MathSyncRankActivity target) {
    // Uses the activity window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathSyncRankActivity_ViewBinding(final MathSyncRankActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // indicator must be a PagerSlidingTabStrip in the layout. Any other class, or a missing id,
    // throws IllegalStateException naming the field.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    // iv_back is bound for its click only, and the view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets no view, so iv_back is the only click this binding sends to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MathSyncRankActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mViewPager = null;
    target.mIndicator = null;

    // Dropping the listener releases the captured activity.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
