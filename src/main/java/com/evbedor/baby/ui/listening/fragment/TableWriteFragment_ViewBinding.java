/*
 * Binds TableWriteFragment's description, table, result and scroll views by id after the base
 * binding has run, and unbind nulls them before the base unbinds its own fields. A second unbind
 * throws because target has already been cleared.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;

import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class TableWriteFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private TableWriteFragment target;

  public TableWriteFragment_ViewBinding(TableWriteFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mGvTable = Utils.findRequiredViewAsType(source, R.id.gv_table, "field 'mGvTable'", GridLayout.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    // mResultLayout is fetched as a plain view, without the class check the other lookups apply.
    target.mResultLayout = Utils.findRequiredView(source, R.id.result_layout, "field 'mResultLayout'");
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // Each typed lookup fails with the quoted field name when the id is absent or the view has a
    // different class.
    target.mNsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNsvContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TableWriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeDesc = null;
    target.mGvTable = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;
    target.mResultText = null;
    target.mResultLayout = null;
    target.mLlContent = null;
    target.mNsvContent = null;

    // Base fields are released last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
