/*
 * Generated ButterKnife binder for ListenWriteTipDialog. It finds the close view and routes its
 * clicks to target.onClick. unbind() detaches that listener and clears both references.
 */
package com.evbedor.baby.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ListenWriteTipDialog_ViewBinding implements Unbinder {
  private ListenWriteTipDialog target;

  private View explainCloseView;

  public ListenWriteTipDialog_ViewBinding(final ListenWriteTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks explain_close, and the quoted text names this binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.explain_close, "method 'onClick'");
    explainCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    explainCloseView.setOnClickListener(null);
    explainCloseView = null;
  }
}
