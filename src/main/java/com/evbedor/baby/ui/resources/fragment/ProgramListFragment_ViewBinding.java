/*
 * Looks up ProgramListFragment's views by id in a given root view and stores them in its fields.
 * Three of those views also get click listeners that forward to the fragment's onClick. The
 * constructor binds once; unbind clears the fields and listeners, and calling unbind a second time
 * throws.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ProgramListFragment_ViewBinding implements Unbinder {
  private ProgramListFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View downloadView;

  private View selectIndexView;

  private View rlSortView;

  public ProgramListFragment_ViewBinding(final ProgramListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field if the id is not in the
    // layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onClick'");
    target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", RelativeLayout.class);
    downloadView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the one before, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'downloadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_index, "field 'mSelectIndex' and method 'onClick'");
    target.mSelectIndex = Utils.castView(view, R.id.select_index, "field 'mSelectIndex'", RelativeLayout.class);
    selectIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'mSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort, "field 'mRlSort' and method 'onClick'");
    target.mRlSort = Utils.castView(view, R.id.rl_sort, "field 'mRlSort'", RelativeLayout.class);
    rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one step.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProgramListFragment target = this.target;
    // Setting target to null first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownload = null;
    target.downloadText = null;
    target.mSelectIndex = null;
    target.mSort = null;
    target.mRlSort = null;
    target.mTopView = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;

    // The listeners are removed so the views no longer hold a reference to the fragment once it is
    // unbound.
    downloadView.setOnClickListener(null);
    downloadView = null;
    selectIndexView.setOnClickListener(null);
    selectIndexView = null;
    rlSortView.setOnClickListener(null);
    rlSortView = null;
  }
}
