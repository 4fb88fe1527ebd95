/*
 * Binds a SpeechResultFragment to its layout. The constructor puts the finish-count and score text
 * views into the fragment's fields. It then routes clicks on the close, replay and next-page views
 * to the fragment's single onViewClicked handler, which receives the clicked view. unbind detaches
 * those listeners and drops every reference.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class SpeechResultFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private SpeechResultFragment target;

  private View view7f09026f;

  private View view7f09033d;

  private View view7f090377;

  /**
   * Each lookup fails at once if source lacks the id or the view has the wrong type.
   */
  public SpeechResultFragment_ViewBinding(final SpeechResultFragment target, View source) {
    this.target = target;

    View view;
    target.mTvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'mTvFinishCount'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_page, "method 'onViewClicked'");
    view7f09026f = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page, "method 'onViewClicked'");
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechResultFragment target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFinishCount = null;
    target.mTvScore = null;

    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
  }
}
