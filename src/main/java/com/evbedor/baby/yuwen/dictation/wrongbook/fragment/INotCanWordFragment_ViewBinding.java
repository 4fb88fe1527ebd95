/*
 * Binds five views of an INotCanWordFragment layout to its fields. Clicks on the select-all and
 * review views go to the fragment's onViewClick. unbind nulls the fields, removes both click
 * listeners and drops the held views, and it can run only once.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class INotCanWordFragment_ViewBinding implements Unbinder {
  private INotCanWordFragment target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View tvSelectAllView;

  private View ivReviewView;

  public INotCanWordFragment_ViewBinding(final INotCanWordFragment target, View source) {
    this.target = target;

    View view;
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", RecyclerRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", CheckedTextView.class);
    tvSelectAllView = view;
    // The debouncing listener ignores a click that follows right after another, so a double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both views call the same onViewClick and pass the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_review, "field 'ivReview' and method 'onViewClick'");
    target.ivReview = Utils.castView(view, R.id.iv_review, "field 'ivReview'", TextView.class);
    ivReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    INotCanWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.srLayout = null;
    target.rvContent = null;
    target.tvSelectAll = null;
    target.ivReview = null;
    target.rlBottom = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are already null.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    ivReviewView.setOnClickListener(null);
    ivReviewView = null;
  }
}
