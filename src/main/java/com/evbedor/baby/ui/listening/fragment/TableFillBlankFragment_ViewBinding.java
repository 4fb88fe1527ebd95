/*
 * Binds TableFillBlankFragment's description, result and table views by id after the base binding
 * has run, and unbind nulls them again before the base releases its own. A second unbind throws.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class TableFillBlankFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private TableFillBlankFragment target;

  public TableFillBlankFragment_ViewBinding(TableFillBlankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'rlResult'", LinearLayout.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'tvStateName'", TextView.class);
    target.gvTable = Utils.findRequiredViewAsType(source, R.id.gv_table, "field 'gvTable'", GridLayout.class);
    // These two are fetched as plain views, without a class check.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
  }

  @Override
  public void unbind() {
    TableFillBlankFragment target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.rlResult = null;
    target.tvStateName = null;
    target.gvTable = null;
    target.llContent = null;
    target.nsvContent = null;

    super.unbind();
  }
}
