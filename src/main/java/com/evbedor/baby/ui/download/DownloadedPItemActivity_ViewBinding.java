/*
 * Connects the views of the downloaded-books layout to DownloadedPItemActivity's fields and routes
 * its five clickable views to the activity's onClick. The constructor looks up each view by id
 * under a root view and casts it. For clickable views it also keeps a reference and installs a
 * listener. unbind reverses this by clearing the activity fields and detaching every listener, and
 * it can run only once per binding.
 */
package com.evbedor.baby.ui.download;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class DownloadedPItemActivity_ViewBinding implements Unbinder {
  private DownloadedPItemActivity target;

  private View tvSortView;
  private View tvDeleteView;
  private View titleGobackView;
  private View rightMenuView;
  private View deleteButtonView;

  public DownloadedPItemActivity_ViewBinding(DownloadedPItemActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadedPItemActivity_ViewBinding(final DownloadedPItemActivity target, View source) {
    this.target = target;

    View view;
    // A view is required: a missing id or wrong type throws. The quoted description names the
    // field in that error.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'mTvDownloadCount'", TextView.class);
    // tv_sort is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.rlDeleteCtrl = Utils.findRequiredViewAsType(source, R.id.rl_delete_ctrl, "field 'rlDeleteCtrl'", RelativeLayout.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'mCheckAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_goback, right_menu and delete_button have no field in the activity. Only their click
    // listener and a reference for unbinding are kept.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
    titleGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_menu, "method 'onClick'");
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_button, "method 'onClick'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadedPItemActivity target = this.target;
    // A second unbind call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the destroyed layout.
    target.mTitleContent = null;
    target.mTvTotalCount = null;
    target.mTvDownloadCount = null;
    target.mTvSort = null;
    target.mRecyclerView = null;
    target.rlDeleteCtrl = null;
    target.mCheckAll = null;
    target.mTvDelete = null;

    // Each stored view has its listener removed so it no longer calls back into the activity.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
