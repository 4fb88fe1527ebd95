/*
 * Wires the fragment's view fields to views in the inflated layout, and later clears them. The
 * constructor lets the base class bind its own fields, then looks each id up, checks its type and
 * assigns it. unbind nulls these fields and then lets the base class clear the rest.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class PicSortFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private PicSortFragment target;

  public PicSortFragment_ViewBinding(PicSortFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mQuestionRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);
    // The dp10 dimension is read as whole pixels; unbind leaves this int field unchanged.
    target.dp10 = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    PicSortFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeDesc = null;
    target.mQuestionRecyclerView = null;
    target.mRecyclerView = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;
    target.mFlowLayout = null;
    target.mAnswerLayout = null;

    super.unbind();
  }
}
