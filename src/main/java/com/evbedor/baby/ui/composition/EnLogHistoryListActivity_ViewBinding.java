/*
 * Binds EnLogHistoryListActivity's six view fields from a layout. Clicks on the right, back and
 * delete views are routed to its onViewClicked, which tells them apart by view id. unbind clears
 * the fields, removes the three listeners and throws if called twice.
 */
package com.evbedor.baby.ui.composition;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class EnLogHistoryListActivity_ViewBinding implements Unbinder {
  private EnLogHistoryListActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View rightView;

  private View backBtnView;

  private View deleteView;

  public EnLogHistoryListActivity_ViewBinding(EnLogHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnLogHistoryListActivity_ViewBinding(final EnLogHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    // The right view is both a field and a click source. It is looked up once, cast for the field
    // and then given the listener.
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
    // mBottomLayout is a plain View, so it needs no cast or type check.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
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
    // Reads target before nulling it, so the fields below can still be cleared; a null target
    // means unbind already ran.
    EnLogHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mRight = null;
    target.mDateTitle = null;
    target.mCheckBox = null;
    target.mBottomLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
