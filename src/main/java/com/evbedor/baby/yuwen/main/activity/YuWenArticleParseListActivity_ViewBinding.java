/*
 * Wires the parse-list activity's title texts, double recycler view, right-hand text and
 * single-layout stub into its fields, and sends clicks on the right text, back button and
 * book-title row to its onViewClicked. The constructor does every lookup at once. unbind later
 * clears the same fields and detaches the three listeners it kept, and a binding cannot be used
 * again after that.
 */
package com.evbedor.baby.yuwen.main.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class YuWenArticleParseListActivity_ViewBinding implements Unbinder {
  private YuWenArticleParseListActivity target;

  /**
   * Click views are kept here, apart from the target's fields, because the back button and
   * book-title row have no field on the target, yet unbind still has to remove their listeners.
   */
  private View backBtnView;

  private View bookTitleLayoutView;

  private View tvRightView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set. A
   * missing id or a wrong view type makes the lookup throw, naming the field given in the
   * description string.
   */
  public YuWenArticleParseListActivity_ViewBinding(YuWenArticleParseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuWenArticleParseListActivity_ViewBinding(final YuWenArticleParseListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mBookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'mBookTitle'", TextView.class);
    target.mDoubleRecyclerView = Utils.findRequiredViewAsType(source, R.id.double_recycler_view, "field 'mDoubleRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // All three listeners pass the clicked view to the same onViewClicked, so that view is the
    // only thing telling the handler which one fired. The debouncing listener drops further clicks
    // until the main thread has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    YuWenArticleParseListActivity target = this.target;
    // Clearing this.target first means a second unbind call hits the null check and throws instead
    // of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBookTitle = null;
    target.mDoubleRecyclerView = null;
    target.tvRight = null;
    target.mSingleLayoutStub = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    bookTitleLayoutView.setOnClickListener(null);
    bookTitleLayoutView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
