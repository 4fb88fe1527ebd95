/*
 * Binds the history activity's views for Butter Knife. The constructor looks up each required view
 * in the source (the window's decor view by default), assigns it to the activity's fields, and
 * routes clicks on three views to onViewClicked through debouncing listeners. The clickable views
 * are also kept here so unbind can detach their listeners after clearing the activity's fields,
 * and unbind can run only once.
 */
package com.evbedor.baby.yuwen.position;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class CnCompositionHistoryActivity_ViewBinding implements Unbinder {
  private CnCompositionHistoryActivity target;

  private View rightView;

  private View backBtnView;

  private View deleteView;

  public CnCompositionHistoryActivity_ViewBinding(CnCompositionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CnCompositionHistoryActivity_ViewBinding(final CnCompositionHistoryActivity target,
      View source) {
    this.target = target;

    // A required lookup fails when the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    View view;
    // The right view is both a field and a click target, so it is found once, cast, and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    // The back button has no activity field, so the reference kept here is how unbind reaches it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CnCompositionHistoryActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mRight = null;
    target.mDateTitle = null;
    target.mCheckBox = null;
    target.mBottomLayout = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
