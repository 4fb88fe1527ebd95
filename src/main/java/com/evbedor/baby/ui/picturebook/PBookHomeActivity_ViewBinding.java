/*
 * Connects PBookHomeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, assigns it to the activity's field, and routes taps on the four header
 * slots, the back button and the detail menu to the single onClick. Each clickable view is also
 * kept in a field of its own. unbind reverses this by clearing the activity's fields and detaching
 * each kept listener, and it may run only once.
 */
package com.evbedor.baby.ui.picturebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PBookHomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private PBookHomeActivity target;

  /**
   * The six View fields hold only the clickable views, so that unbind can remove their listeners;
   * views that are only bound are not kept here.
   */
  private View view7f0a0cdc;

  private View view7f0a0ce4;

  private View view7f0a0ce0;

  private View view7f0a0cd8;

  private View view7f0a00a2;

  private View view7f0a0272;

  @UiThread
  public PBookHomeActivity_ViewBinding(PBookHomeActivity target) {
    // With no explicit root, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PBookHomeActivity_ViewBinding(final PBookHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent from source or, for
    // the typed form, when the view has another type. The quoted text names the field or method in
    // that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_classify_one, "field 'oneV' and method 'onClick'");
    target.oneV = view;
    view7f0a0cdc = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable step
    // posted by the first click, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oneIV = Utils.findRequiredViewAsType(source, R.id.top_classify_one_iv, "field 'oneIV'", ImageView.class);
    target.oneTV = Utils.findRequiredViewAsType(source, R.id.top_classify_one_tv, "field 'oneTV'", TextView.class);
    target.oneIndex = Utils.findRequiredView(source, R.id.top_classify_one_index, "field 'oneIndex'");
    view = Utils.findRequiredView(source, R.id.top_classify_two, "field 'twoV' and method 'onClick'");
    target.twoV = view;
    view7f0a0ce4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.twoIV = Utils.findRequiredViewAsType(source, R.id.top_classify_two_iv, "field 'twoIV'", ImageView.class);
    target.twoTV = Utils.findRequiredViewAsType(source, R.id.top_classify_two_tv, "field 'twoTV'", TextView.class);
    target.twoIndex = Utils.findRequiredView(source, R.id.top_classify_two_index, "field 'twoIndex'");
    view = Utils.findRequiredView(source, R.id.top_classify_three, "field 'threeV' and method 'onClick'");
    target.threeV = view;
    view7f0a0ce0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.threeIV = Utils.findRequiredViewAsType(source, R.id.top_classify_three_iv, "field 'threeIV'", ImageView.class);
    target.threeTV = Utils.findRequiredViewAsType(source, R.id.top_classify_three_tv, "field 'threeTV'", TextView.class);
    target.threeIndex = Utils.findRequiredView(source, R.id.top_classify_three_index, "field 'threeIndex'");
    view = Utils.findRequiredView(source, R.id.top_classify_four, "field 'fourV' and method 'onClick'");
    target.fourV = view;
    view7f0a0cd8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fourIV = Utils.findRequiredViewAsType(source, R.id.top_classify_four_iv, "field 'fourIV'", ImageView.class);
    target.fourTV = Utils.findRequiredViewAsType(source, R.id.top_classify_four_tv, "field 'fourTV'", TextView.class);
    target.fourIndex = Utils.findRequiredView(source, R.id.top_classify_four_index, "field 'fourIndex'");
    // back_btn and detail_menu have no field in the activity, so only their click wiring is done.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_menu, "method 'onClick'");
    view7f0a0272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are, so a repeated call throws instead of running
    // again.
    PBookHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.oneV = null;
    target.oneIV = null;
    target.oneTV = null;
    target.oneIndex = null;
    target.twoV = null;
    target.twoIV = null;
    target.twoTV = null;
    target.twoIndex = null;
    target.threeV = null;
    target.threeIV = null;
    target.threeTV = null;
    target.threeIndex = null;
    target.fourV = null;
    target.fourIV = null;
    target.fourTV = null;
    target.fourIndex = null;

    // The listeners capture the activity, so removing them stops the views from holding on to it.
    view7f0a0cdc.setOnClickListener(null);
    view7f0a0cdc = null;
    view7f0a0ce4.setOnClickListener(null);
    view7f0a0ce4 = null;
    view7f0a0ce0.setOnClickListener(null);
    view7f0a0ce0 = null;
    view7f0a0cd8.setOnClickListener(null);
    view7f0a0cd8 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
  }
}
