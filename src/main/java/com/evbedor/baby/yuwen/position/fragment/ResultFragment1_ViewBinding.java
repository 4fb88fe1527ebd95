/*
 * Binds the result fragment's comment and advice texts from the fragment's root view into its
 * fields. unbind nulls them and can be called only once.
 */
package com.evbedor.baby.yuwen.position.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ResultFragment1_ViewBinding implements Unbinder {
  private ResultFragment1 target;

  /**
   * Fragments bind from their own root view, so there is no window-based constructor here. Both
   * ids must be present or the lookup throws.
   */
  public ResultFragment1_ViewBinding(ResultFragment1 target, View source) {
    this.target = target;

    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
    target.tvAdvice = null;
  }
}
