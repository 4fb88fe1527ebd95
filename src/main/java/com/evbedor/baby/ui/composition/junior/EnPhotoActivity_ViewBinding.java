// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.composition.junior;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binding for the junior EnPhotoActivity, which has no bound fields. Every view found here is only
 * a click target routed to onViewClicked with the clicked view. Ten views are wired, and each is
 * kept in a field so unbind can remove its listener.
 */
public class EnPhotoActivity_ViewBinding implements Unbinder {
  private EnPhotoActivity target;

  private View view7f0a00a2;

  private View view7f0a00a3;

  private View view7f0a04bd;

  private View view7f0a04bb;

  private View view7f0a0540;

  private View view7f0a04fb;

  private View view7f0a0730;

  private View view7f0a0139;

  private View view7f0a0cff;

  private View view7f0a04bc;

  @UiThread
  public EnPhotoActivity_ViewBinding(EnPhotoActivity target) {
    // Searches the window's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnPhotoActivity_ViewBinding(final EnPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the method when the id is absent, so
    // the layout must contain all ten ids.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture_simple, "method 'onViewClicked'");
    view7f0a04bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
    view7f0a04bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo and lamp views are found without a cast, because the activity keeps no field of
    // their type.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "method 'onViewClicked'");
    view7f0a0540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lamp, "method 'onViewClicked'");
    view7f0a04fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup takes a literal int id instead of an R.id constant. Like the others, it must
    // resolve to a view in the layout or the lookup throws.
    view = Utils.findRequiredView(source, 2131363632, "method 'onViewClicked'");
    view7f0a0730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sample, "method 'onViewClicked'");
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    view7f0a0cff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture2, "method 'onViewClicked'");
    view7f0a04bc = view;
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
    // There are no activity fields to reset, so the target field itself is checked and then
    // cleared. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops the captured activity from its view, and the kept reference is
    // then cleared.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a04bd.setOnClickListener(null);
    view7f0a04bd = null;
    view7f0a04bb.setOnClickListener(null);
    view7f0a04bb = null;
    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
    view7f0a04fb.setOnClickListener(null);
    view7f0a04fb = null;
    view7f0a0730.setOnClickListener(null);
    view7f0a0730 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a0cff.setOnClickListener(null);
    view7f0a0cff = null;
    view7f0a04bc.setOnClickListener(null);
    view7f0a04bc = null;
  }
}
