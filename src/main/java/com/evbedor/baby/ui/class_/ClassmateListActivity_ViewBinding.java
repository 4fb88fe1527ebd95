/*
 * Binds ClassmateListActivity's recycler view and refresh layout fields and sends taps on the back
 * and invite views to viewClick. unbind reverses every assignment and removes both listeners.
 */
package com.evbedor.baby.ui.class_;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ClassmateListActivity_ViewBinding implements Unbinder {
  private ClassmateListActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View view7f0901d7;

  private View view7f090546;

  public ClassmateListActivity_ViewBinding(ClassmateListActivity target) {
    // Looks views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ClassmateListActivity_ViewBinding(final ClassmateListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Fails at bind time if sr_layout is missing or is not a RecyclerRefreshLayout.
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.title_back, "method 'viewClick'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'viewClick'");
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassmateListActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;

    // Removing listeners drops their captured references to the activity.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;
  }
}
