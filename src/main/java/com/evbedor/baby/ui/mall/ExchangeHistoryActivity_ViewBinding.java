/*
 * Connects ExchangeHistoryActivity's refresh layout, list, empty view and back button to the views
 * of its layout, and releases them on unbind. The back button's clicks go to onViewClick.
 * colorDivider is read from the colour resource through the source view's context when binding. A
 * second unbind throws IllegalStateException.
 */
package com.evbedor.baby.ui.mall;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeHistoryActivity target;

  private View backBtnView;

  /**
   * Searches from the window's decor view, so setContentView must run before binding.
   */
  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeHistoryActivity_ViewBinding(final ExchangeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", RecyclerRefreshLayout.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcvHistory'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Read once here, so the divider colour stays fixed for the life of this binding.
    target.colorDivider = ContextCompat.getColor(source.getContext(), R.color.skin_background_outer);
  }

  @Override
  public void unbind() {
    ExchangeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcvHistory = null;
    target.layoutNoData = null;

    // Only the back button has a listener to clear; colorDivider is a plain int and is left as it
    // is.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
