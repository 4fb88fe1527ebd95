/*
 * Connects the read-aloud home layout to ReadAloudHomeActivity. The title, the grouped list, the
 * book title and the stub that holds the flat list are filled by view id. The back button, the
 * right-hand action and the book title bar all pass the tapped view to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so it must
 * run after setContentView, and unbind clears fields and listeners and may run only once.
 */
package com.evbedor.baby.ui.readaloud;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ReadAloudHomeActivity_ViewBinding implements Unbinder {
  private ReadAloudHomeActivity target;

  /**
   * The three click targets are kept so unbind can remove their listeners.
   */
  private View backBtnView;

  private View tvRightView;

  private View bookTitleLayoutView;

  public ReadAloudHomeActivity_ViewBinding(ReadAloudHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadAloudHomeActivity_ViewBinding(final ReadAloudHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mDoubleRecyclerView = Utils.findRequiredViewAsType(source, R.id.double_recycler_view, "field 'mDoubleRecyclerView'", RecyclerView.class);
    target.mBookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'mBookTitle'", TextView.class);
    // Only the stub is bound here; the activity looks up the views the stub inflates after it
    // inflates them.
    target.mSingleLayoutStub = Utils.findRequiredViewAsType(source, R.id.single_layout_stub, "field 'mSingleLayoutStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // DebouncingOnClickListener drops taps that follow another click too closely, so a quick
    // double tap on back runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    ReadAloudHomeActivity target = this.target;
    // Throws if unbind has already run, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mDoubleRecyclerView = null;
    target.mBookTitle = null;
    target.mSingleLayoutStub = null;

    // Each listener is cleared so the buttons no longer hold the activity after unbinding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    bookTitleLayoutView.setOnClickListener(null);
    bookTitleLayoutView = null;
  }
}
