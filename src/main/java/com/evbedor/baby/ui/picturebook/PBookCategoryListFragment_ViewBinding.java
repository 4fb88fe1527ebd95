/*
 * Looks up the swipe-refresh layout and the recycler view in the fragment's root view and stores
 * them in the fragment's fields. unbind sets both fields back to null.
 */
package com.evbedor.baby.ui.picturebook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PBookCategoryListFragment_ViewBinding implements Unbinder {
  private PBookCategoryListFragment target;

  public PBookCategoryListFragment_ViewBinding(PBookCategoryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PBookCategoryListFragment target = this.target;
    // Because target is cleared on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mRecyclerView = null;
  }
}
