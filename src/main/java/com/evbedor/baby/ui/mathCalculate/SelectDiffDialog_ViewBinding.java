/*
 * Attaches click listeners to the two difficulty buttons and the cancel button of the dialog
 * layout, and sends each tap to the dialog's onViewClicked with the tapped view. It binds against
 * the inflated dialog view it is given, not an activity window. unbind detaches all three
 * listeners and may be called only once.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class SelectDiffDialog_ViewBinding implements Unbinder {
  private SelectDiffDialog target;

  /**
   * The three view fields are held only so unbind can remove their listeners.
   */
  private View view7f0a0300;

  private View view7f0a0303;

  private View view7f0a014c;

  public SelectDiffDialog_ViewBinding(final SelectDiffDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exam_base, "method 'onViewClicked'");
    view7f0a0300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_expand, "method 'onViewClicked'");
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view7f0a014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would otherwise reach views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a0300.setOnClickListener(null);
    view7f0a0300 = null;
    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
    view7f0a014c.setOnClickListener(null);
    view7f0a014c = null;
  }
}
