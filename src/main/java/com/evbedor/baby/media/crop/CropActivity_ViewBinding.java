/*
 * Wires CropActivity's crop and cancel text views to its onClick method through debouncing
 * listeners, and keeps each view so unbind can detach it. The one-argument constructor binds
 * against the window's decor view. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.evbedor.baby.media.crop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View view7f0a0ea3;

  private View view7f0a0e6e;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_crop is absent from source, naming the onClick method in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_crop, "method 'onClick'");
    view7f0a0ea3 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so onClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0a0e6e = view;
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
    // Nulling target first makes any later unbind fail fast instead of touching the view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0ea3.setOnClickListener(null);
    view7f0a0ea3 = null;
    view7f0a0e6e.setOnClickListener(null);
    view7f0a0e6e = null;
  }
}
