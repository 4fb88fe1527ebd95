/*
 * Connects ConjunctionFragment to its layout: the constructor looks up each required view by id
 * and assigns it to the fragment's fields, routes clicks on clear_edit to onViewClicked, and reads
 * four dimensions as pixel sizes. unbind reverses this by nulling those fields and the click
 * listener, then lets the superclass clear its own bindings; it can run once per binding, since a
 * second call finds no target and throws.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class ConjunctionFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private ConjunctionFragment target;

  private View clearEditView;

  public ConjunctionFragment_ViewBinding(final ConjunctionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);
    target.mFlSentence = Utils.findRequiredViewAsType(source, R.id.fl_sentence, "field 'mFlSentence'", FlowLayout.class);
    // The clear_edit view is also kept in clearEditView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.clear_edit, "field 'mClearEdit' and method 'onViewClicked'");
    target.mClearEdit = view;
    clearEditView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFlSentenceResult = Utils.findRequiredViewAsType(source, R.id.fl_sentence_result, "field 'mFlSentenceResult'", FlowLayout.class);
    target.mFlFill = Utils.findRequiredViewAsType(source, R.id.fl_fill, "field 'mFlFill'", FlowLayout.class);
    target.typeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'typeDesc'", TextView.class);
    target.mErrorMsg = Utils.findRequiredView(source, R.id.error_divider, "field 'mErrorMsg'");
    target.mRightMsg = Utils.findRequiredView(source, R.id.right_divider, "field 'mRightMsg'");

    // Dimensions are read as whole pixel sizes through the resources of the source view's context.
    Resources res = source.getContext().getResources();
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp15);
    // The field dp2 receives the dp4 dimension.
    target.dp2 = res.getDimensionPixelSize(R.dimen.dp4);
    target.courseEnSize = res.getDimensionPixelSize(R.dimen.course_en);
  }

  @Override
  public void unbind() {
    ConjunctionFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCn = null;
    target.mAnswer = null;
    target.mFlSentence = null;
    target.mClearEdit = null;
    target.mFlSentenceResult = null;
    target.mFlFill = null;
    target.typeDesc = null;
    target.mErrorMsg = null;
    target.mRightMsg = null;

    clearEditView.setOnClickListener(null);
    clearEditView = null;

    super.unbind();
  }
}
