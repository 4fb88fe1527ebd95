/*
 * Connects a DownloadingRFragment to its layout. The constructor fills the six @BindView fields
 * that fragment declares, and attaches listeners to the edit, start_all, pause_all and delete
 * views. Every listener forwards to DownloadingRFragment.onClick, which switches on the view id.
 * The four clicked views and the target are kept so that unbind can null the fields and detach the
 * listeners. A second unbind throws.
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

public class DownloadingRFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private DownloadingRFragment target;

  private View view7f0a02bb;

  private View view7f0a0261;

  private View view7f0a08d2;

  private View view7f0a0c0c;

  /**
   * Any missing id or wrong view type throws here. The message names the field or method through
   * the description string.
   */
  public DownloadingRFragment_ViewBinding(final DownloadingRFragment target, View source) {
    this.target = target;

    View view;
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mNoDataText = Utils.findRequiredView(source, R.id.no_data_text, "field 'mNoDataText'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCtrl = Utils.findRequiredViewAsType(source, R.id.ll_ctrl, "field 'mLlCtrl'", LinearLayout.class);
    // The edit view is both a field and a click source, so it is looked up once and then cast to
    // TextView for mEdit.
    view = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onClick'");
    target.mEdit = Utils.castView(view, R.id.edit, "field 'mEdit'", TextView.class);
    view7f0a02bb = view;
    // The listener is debounced against rapid repeated taps and passes the tapped view to onClick,
    // which dispatches on its id.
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
    // The target is taken into a local first, so this.target can be cleared before the fragment's
    // fields are reset.
    DownloadingRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mNoDataText = null;
    target.mRecyclerView = null;
    target.mLlCtrl = null;
    target.mEdit = null;
    target.mLlEdit = null;

    // Each listener captures target, so detaching them stops these views from holding the
    // fragment.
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
