/*
 * Finds the activity's views by id, assigns them to its fields, and routes clicks from the back,
 * right and delete views to onViewClicked. Calling unbind nulls those fields and detaches the
 * listeners. A second unbind throws IllegalStateException.
 */
package com.evbedor.baby.ui.photo.souti;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class SoutiHistoryListActivity_ViewBinding implements Unbinder {
  private SoutiHistoryListActivity target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners.
   */
  private View rightView;
  private View backBtnView;
  private View deleteView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public SoutiHistoryListActivity_ViewBinding(SoutiHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoutiHistoryListActivity_ViewBinding(final SoutiHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    // This lookup serves two purposes: the view is stored in mRight and also gets a click handler.
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a double
    // tap from sending two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoutiHistoryListActivity target = this.target;
    // target is nulled on the first unbind, so this check makes a repeated unbind fail loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mRight = null;
    target.mDateTitle = null;
    target.mCheckBox = null;
    target.mBottomLayout = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
