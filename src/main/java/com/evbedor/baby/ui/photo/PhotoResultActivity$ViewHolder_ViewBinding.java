/*
 * Binds the views of the photo result dialog's ViewHolder from a root view and sends clicks on the
 * close, left and right views to onViewClick through debouncing listeners. unbind later clears the
 * holder's fields and removes those listeners. Because unbind nulls target first, a second call
 * throws.
 */
package com.evbedor.baby.ui.photo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PhotoResultActivity$ViewHolder_ViewBinding implements Unbinder {
  private PhotoResultActivity.ViewHolder target;

  /**
   * Each of the three View fields keeps one clicked view (close, left or right), so unbind can
   * remove its listener after the holder's fields are cleared.
   */
  private View view7f0a00ce;

  private View view7f0a080b;

  private View view7f0a0810;

  @UiThread
  public PhotoResultActivity$ViewHolder_ViewBinding(final PhotoResultActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the quoted field and method if the id is
    // missing from source. The found view is then cast, kept and given a debouncing listener that
    // forwards to onViewClick.
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onViewClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", AppCompatImageView.class);
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_left, "field 'mViewLeft' and method 'onViewClick'");
    target.mViewLeft = Utils.castView(view, R.id.view_left, "field 'mViewLeft'", AppCompatImageView.class);
    view7f0a080b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight' and method 'onViewClick'");
    target.mViewRight = Utils.castView(view, R.id.view_right, "field 'mViewRight'", AppCompatImageView.class);
    view7f0a0810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoResultActivity.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mViewPager = null;
    target.mPosition = null;
    target.mViewLeft = null;
    target.mViewRight = null;

    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
    view7f0a080b.setOnClickListener(null);
    view7f0a080b = null;
    view7f0a0810.setOnClickListener(null);
    view7f0a0810 = null;
  }
}
