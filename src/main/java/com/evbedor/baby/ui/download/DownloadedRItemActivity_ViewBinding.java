/*
 * Connects DownloadedRItemActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id under the source view and assigns the matching
 * activity field. It wires the five clickable views to target.onClick through
 * DebouncingOnClickListener and keeps them so unbind can detach the listeners and null every
 * field. unbind may run only once; a second call throws.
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

public class DownloadedRItemActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private DownloadedRItemActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set here.
   */
  private View tvSortView;
  private View tvDeleteView;
  private View titleGobackView;
  private View rightMenuView;
  private View deleteButtonView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * hierarchy.
   */
  public DownloadedRItemActivity_ViewBinding(DownloadedRItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadedRItemActivity_ViewBinding(final DownloadedRItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has the wrong type, so a layout mismatch fails during binding.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'mTvDownloadCount'", TextView.class);
    View view;
    // tv_sort and tv_delete are both activity fields and click targets, so each is looked up once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.rlDeleteCtrl = Utils.findRequiredViewAsType(source, R.id.rl_delete_ctrl, "field 'rlDeleteCtrl'", RelativeLayout.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'mCheckAll'", CheckBox.class);
    // title_goback, right_menu and delete_button get click listeners but no activity field.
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
    DownloadedRItemActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mTvTotalCount = null;
    target.mTvDownloadCount = null;
    target.mTvSort = null;
    target.mTvDelete = null;
    target.mRecyclerView = null;
    target.rlDeleteCtrl = null;
    target.mCheckAll = null;

    // Listeners are removed so that, once unbound, these views no longer call into the activity.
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
