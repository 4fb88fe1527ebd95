/*
 * Finds ErrorGroupFragment's list, refresh layout and empty-state view in the given view and puts
 * them in the fragment's fields; unbind nulls them again.
 */
package com.evbedor.baby.ui.error.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

/**
 * Binds ErrorGroupFragment's views (written as ButterKnife's processor would).
 */
public class ErrorGroupFragment_ViewBinding implements Unbinder {
  private ErrorGroupFragment target;

  /**
   * Each lookup is required and typed, so a missing id or a mismatched view class throws here.
   */
  public ErrorGroupFragment_ViewBinding(final ErrorGroupFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", com.evbedor.lib.widget.RecyclerRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", android.view.View.class);
  }

  @Override
  public void unbind() {
    ErrorGroupFragment target = this.target;
    // A repeated unbind throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.no_data = null;
  }
}
