/*
 * Connects ListeningHomeActivity2 to its layout. The constructor finds each required view under
 * the source view, stores it in the activity's fields, and gives title_right and back_btn click
 * listeners that forward to onViewClicked. unbind clears those fields and listeners and may run
 * only once.
 */
package com.evbedor.baby.ui.listening;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ListeningHomeActivity2_ViewBinding implements Unbinder {
  private ListeningHomeActivity2 target;

  private View titleRightView;

  private View backBtnView;

  public ListeningHomeActivity2_ViewBinding(ListeningHomeActivity2 target) {
    // With no source view, lookups run under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningHomeActivity2_ViewBinding(final ListeningHomeActivity2 target, View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIvNothing = Utils.findRequiredView(source, R.id.iv_nothing, "field 'mIvNothing'");
    View view;
    // title_right is both a field and a click target, so the found view is cast for the field and
    // also kept in titleRightView for unbind.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningHomeActivity2 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mIvNothing = null;
    target.mTitleRight = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;

    // Removing the listeners stops these views from calling back into the released activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
