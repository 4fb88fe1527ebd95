// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.dubbing.fragment;

import android.view.View;
import android.widget.TextView;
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
 * Finds the fragment's refresh layout, list and no-data text in the inflated view and stores them
 * in its fields; unbind sets all three back to null.
 */
public class RankCycleFragment_ViewBinding implements Unbinder {
  private RankCycleFragment target;

  /**
   * Each of the three ids must exist in source with the stated type, or ButterKnife throws and
   * names the missing field.
   */
  @UiThread
  public RankCycleFragment_ViewBinding(RankCycleFragment target, View source) {
    this.target = target;

    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankCycleFragment target = this.target;
    // Calling unbind twice throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these views until it is bound again.
    target.mSrLayout = null;
    target.mRecyclerView = null;
    target.tvNoData = null;
  }
}
