// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.dubbing;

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
 * Binds the dubbing record screen's title text, tab strip and pager and sends taps on the
 * title_left view to a no-argument onViewClicked.
 */
public class MyDubbingRecordActivity_ViewBinding implements Unbinder {
  private MyDubbingRecordActivity target;

  private View view7f0a0b55;

  @UiThread
  public MyDubbingRecordActivity_ViewBinding(MyDubbingRecordActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDubbingRecordActivity_ViewBinding(final MyDubbingRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the class differs.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // title_left gets a handler but no field; view7f0a0b55 holds it for unbind.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view7f0a0b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDubbingRecordActivity target = this.target;
    // Target being null means bindings were cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // The listener holds the activity, so it is removed before the view is dropped.
    view7f0a0b55.setOnClickListener(null);
    view7f0a0b55 = null;
  }
}
