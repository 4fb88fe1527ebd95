/*
 * Binds the sync home activity's title, right-hand text, book title, double recycler view and
 * single-layout stub into its fields. Clicks on the right text, back button and book-title row go
 * to onViewClicked with the clicked view. Everything is looked up when the binding is constructed.
 * unbind nulls the five fields and the listeners, and it only works once.
 */
package com.evbedor.baby.yuwen.sync;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class CnSyncHomeActivity_ViewBinding implements Unbinder {
  private CnSyncHomeActivity target;

  private View backBtnView;

  /**
   * Kept only for unbind, since the target has no field for the book-title row or the back button.
   */
  private View bookTitleLayoutView;

  private View tvRightView;

  /**
   * Binding from the decor view assumes the content view is already set, and any required id
   * missing from it throws at once.
   */
  public CnSyncHomeActivity_ViewBinding(CnSyncHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CnSyncHomeActivity_ViewBinding(final CnSyncHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'mBookTitle'", TextView.class);
    target.mDoubleRecyclerView = Utils.findRequiredViewAsType(source, R.id.double_recycler_view, "field 'mDoubleRecyclerView'", RecyclerView.class);
    // Once the stub is inflated it leaves the view hierarchy, but this field keeps the stub
    // reference until unbind.
    target.mSingleLayoutStub = Utils.findRequiredViewAsType(source, R.id.single_layout_stub, "field 'mSingleLayoutStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_title_layout, "method 'onViewClicked'");
    bookTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CnSyncHomeActivity target = this.target;
    // Because this.target is cleared first, a second unbind throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBookTitle = null;
    target.mDoubleRecyclerView = null;
    target.mSingleLayoutStub = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    bookTitleLayoutView.setOnClickListener(null);
    bookTitleLayoutView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
