/*
 * Binds the refresh layout and the list of a MyReadFragment from a root view the caller supplies.
 * Both fields are nulled on unbind, which may run only once.
 */
package com.evbedor.baby.ui.readaloud;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class MyReadFragment_ViewBinding implements Unbinder {
  private MyReadFragment target;

  public MyReadFragment_ViewBinding(MyReadFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind fail with IllegalStateException.
    MyReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mRecyclerView = null;
  }
}
