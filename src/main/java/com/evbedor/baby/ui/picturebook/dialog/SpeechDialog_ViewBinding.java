// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.picturebook.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SpeechDialog's list, book pager, page arrows, position labels and close-detail view.
 * Clicks on the two arrows, the close-detail view and the close view are sent to onViewClicked.
 * unbind clears the fields and the click listeners.
 */
public class SpeechDialog_ViewBinding implements Unbinder {
  private SpeechDialog target;

  /**
   * These four views have click listeners set in the constructor and are kept so unbind can detach
   * them.
   */
  private View view7f0a0950;

  private View view7f0a0718;

  private View view7f0a01c8;

  private View view7f0a01c6;

  /**
   * Only the constructor that takes a source view exists, so the caller has to pass the dialog's
   * root view.
   */
  @UiThread
  public SpeechDialog_ViewBinding(final SpeechDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The pager field is typed as BookViewPager, so the view with this id must be of that class or
    // findRequiredViewAsType throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", BookViewPager.class);
    // A view that is both a field and a click source is found once, cast for the field, and reused
    // for its listener.
    view = Utils.findRequiredView(source, R.id.prev_pager, "field 'mPrevPager' and method 'onViewClicked'");
    target.mPrevPager = Utils.castView(view, R.id.prev_pager, "field 'mPrevPager'", AppCompatImageView.class);
    view7f0a0950 = view;
    // Every listener calls the same onViewClicked with the clicked view, so the dialog has to tell
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_pager, "field 'mNextPager' and method 'onViewClicked'");
    target.mNextPager = Utils.castView(view, R.id.next_pager, "field 'mNextPager'", AppCompatImageView.class);
    view7f0a0718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mFinishPosition = Utils.findRequiredViewAsType(source, R.id.finish_position, "field 'mFinishPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_detail, "field 'mCloseDetail' and method 'onViewClicked'");
    target.mCloseDetail = Utils.castView(view, R.id.close_detail, "field 'mCloseDetail'", TextView.class);
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view gets a listener but has no field on the dialog.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f0a01c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechDialog target = this.target;
    // Because target is cleared on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewPager = null;
    target.mPrevPager = null;
    target.mNextPager = null;
    target.mTvPosition = null;
    target.mFinishPosition = null;
    target.mCloseDetail = null;

    // Each anonymous listener captures the dialog as target, so removing the listeners drops that
    // reference.
    view7f0a0950.setOnClickListener(null);
    view7f0a0950 = null;
    view7f0a0718.setOnClickListener(null);
    view7f0a0718 = null;
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
    view7f0a01c6.setOnClickListener(null);
    view7f0a01c6 = null;
  }
}
