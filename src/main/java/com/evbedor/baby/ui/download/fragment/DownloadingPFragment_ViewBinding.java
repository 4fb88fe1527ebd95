/*
 * Connects a DownloadingPFragment to its inflated layout. The constructor looks up six views by id
 * and stores them in the fragment's fields. It also attaches click listeners to four controls, and
 * each listener forwards to the fragment's single onClick. It keeps the target and those four
 * views so that unbind can later clear the fields and detach the listeners. unbind may run once
 * per instance.
 */
package com.evbedor.baby.ui.download.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class DownloadingPFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and checks for that null to reject a second call.
   */
  private DownloadingPFragment target;

  private View view7f0a02bb;

  private View view7f0a0261;

  private View view7f0a08d2;

  private View view7f0a0c0c;

  /**
   * Each Utils lookup throws if source lacks the id or the view has another type. A layout missing
   * any of these views therefore fails here at bind time, and the description string names the
   * field or method.
   */
  public DownloadingPFragment_ViewBinding(final DownloadingPFragment target, View source) {
    this.target = target;

    View view;
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mNoDataText = Utils.findRequiredView(source, R.id.no_data_text, "field 'mNoDataText'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCtrl = Utils.findRequiredViewAsType(source, R.id.ll_ctrl, "field 'mLlCtrl'", LinearLayout.class);
    // The edit view serves both as the mEdit field and as a click target, so it is found once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onClick'");
    target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", TextView.class);
    view7f0a02bb = view;
    // Every listener passes the clicked view to the same target.onClick. The debouncing listener
    // guards against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_all, "method 'onClick'");
    view7f0a0c0c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_all, "method 'onClick'");
    view7f0a08d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view7f0a0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be reset through it.
    DownloadingPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mNoDataText = null;
    target.mRecyclerView = null;
    target.mLlCtrl = null;
    target.mEdit = null;
    target.mLlEdit = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the fragment reachable.
    view7f0a02bb.setOnClickListener(null);
    view7f0a02bb = null;
    view7f0a0c0c.setOnClickListener(null);
    view7f0a0c0c = null;
    view7f0a08d2.setOnClickListener(null);
    view7f0a08d2 = null;
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
  }
}
