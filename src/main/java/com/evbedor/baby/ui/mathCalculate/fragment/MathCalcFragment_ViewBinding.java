/*
 * Fills MathCalcFragment's three bound views and its edit text size from an inflated view, and
 * clears the views again on unbind. A missing id or wrong view type fails at bind time.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.mathCalculate.widget.MathKeyBoard;

public class MathCalcFragment_ViewBinding implements Unbinder {
  private MathCalcFragment target;

  public MathCalcFragment_ViewBinding(MathCalcFragment target, View source) {
    this.target = target;

    target.mExamContent = Utils.findRequiredViewAsType(source, R.id.exam_content, "field 'mExamContent'", TextView.class);
    target.mExamLayout = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'mExamLayout'", FrameLayout.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", MathKeyBoard.class);
    Context context = source.getContext();
    // Read as a pixel size, which is the unit inflateEditText applies.
    target.editTextSize = context.getResources().getDimensionPixelSize(R.dimen.math_land_font_size_edit);
  }

  @Override
  public void unbind() {
    MathCalcFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExamContent = null;
    target.mExamLayout = null;
    target.mKeyboard = null;
  }
}
