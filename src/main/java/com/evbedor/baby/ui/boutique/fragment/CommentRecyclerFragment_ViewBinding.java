/*
 * Finds CommentRecyclerFragment's empty-state view, recycler view and refresh layout in a source
 * view and assigns them to the fragment. unbind nulls the three fields and can be called once per
 * binding.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

/**
 * Binds CommentRecyclerFragment's views (written as ButterKnife's processor would).
 */
public class CommentRecyclerFragment_ViewBinding implements Unbinder {
  private CommentRecyclerFragment target;

  public CommentRecyclerFragment_ViewBinding(final CommentRecyclerFragment target, View source) {
    this.target = target;

    // mNoData is typed as a plain View, so any view type under that id passes the cast.
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", android.view.View.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", com.evbedor.lib.widget.RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentRecyclerFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoData = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
  }
}
