/*
 * Finds the refresh layout, the recycler view and the empty-state view in the fragment's root view
 * and stores them in the fragment's fields. unbind sets them back to null and can run only once.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class PicHomeSortListFragment_ViewBinding implements Unbinder {
  private PicHomeSortListFragment target;

  public PicHomeSortListFragment_ViewBinding(PicHomeSortListFragment target, View source) {
    this.target = target;

    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // mNoData is bound as a plain View, so no type check applies to it.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
  }

  @Override
  public void unbind() {
    PicHomeSortListFragment target = this.target;
    // Because target is cleared on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mRecyclerView = null;
    target.mNoData = null;
  }
}
