/*
 * Copies the fragment's refresh layout and list from its root view into the fragment's fields, and
 * unbind nulls them again. Build it only after the layout is inflated, because both lookups throw
 * IllegalStateException when the id is absent or the view has another class. Unbind works once; a
 * second call throws because target is already null.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

/**
 * Binds LearningResourcesFragment's views (written as ButterKnife's processor would).
 */
public class LearningResourcesFragment_ViewBinding implements Unbinder {
  private LearningResourcesFragment target;

  public LearningResourcesFragment_ViewBinding(final LearningResourcesFragment target, View source) {
    this.target = target;

    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", com.evbedor.lib.widget.RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearningResourcesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mRecyclerView = null;
  }
}
