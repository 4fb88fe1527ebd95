/*
 * Binds the back_btn click of CnCompositionPhotoTipActivity to its no-argument onViewClicked and
 * removes that listener in unbind, which throws if called a second time.
 */
package com.evbedor.baby.yuwen.position;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class CnCompositionPhotoTipActivity_ViewBinding implements Unbinder {
  private CnCompositionPhotoTipActivity target;

  private View view2131361954;

  public CnCompositionPhotoTipActivity_ViewBinding(CnCompositionPhotoTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CnCompositionPhotoTipActivity_ViewBinding(final CnCompositionPhotoTipActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked here takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CnCompositionPhotoTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    view2131361954.setOnClickListener(null);
    view2131361954 = null;
  }
}
