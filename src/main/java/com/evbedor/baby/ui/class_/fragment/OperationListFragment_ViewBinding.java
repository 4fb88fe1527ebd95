// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.class_.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OperationListFragment's refresh layout, recycler view and empty-state layout to its
 * fields. The binding holds no listeners, so unbind only clears those fields.
 */
public class OperationListFragment_ViewBinding implements Unbinder {
  private OperationListFragment target;

  @UiThread
  public OperationListFragment_ViewBinding(OperationListFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when its id is missing, so a layout
    // lacking any of the three ids cannot be bound.
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationListFragment target = this.target;
    // A null target means unbind has already run, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mRecyclerView = null;
    target.layoutNoData = null;
  }
}
