/*
 * Wires ErrorHomeActivity to its layout by finding the title text, the right-hand text button and
 * the view pager. Clicks on the right-hand button and on the back button both go to the activity's
 * onClick. The two clickable views are kept in fields, so unbind can detach their listeners after
 * it clears the activity's fields.
 */
package com.evbedor.baby.ui.error;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

/**
 * Binds ErrorHomeActivity's views and clicks (written as ButterKnife's processor would).
 */
public class ErrorHomeActivity_ViewBinding implements Unbinder {
  private ErrorHomeActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; the activity has no field for this
   * view.
   */
  private View view_back_btn;

  private View view_tv_right;

  public ErrorHomeActivity_ViewBinding(final ErrorHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", android.widget.TextView.class);
    // The right-hand text is both a field and a click target, so it is found once as a plain View
    // and then cast, with a message naming both uses if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", android.widget.TextView.class);
    view_tv_right = view;
    // The debouncing listener drops rapid repeat clicks before the activity's onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", com.evbedor.baby.ui.book.BookViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorHomeActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mTvRight = null;
    target.mViewPager = null;

    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
  }
}
