/*
 * Connects the fragment's play icon to onViewClicked through a debounced click listener, and
 * removes that listener again in unbind.
 */
package com.evbedor.baby.ui.hearing.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class HearingSentenceSortFragment_ViewBinding implements Unbinder {
  private HearingSentenceSortFragment target;

  private View view7f0a05ae;

  @UiThread
  public HearingSentenceSortFragment_ViewBinding(final HearingSentenceSortFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    view7f0a05ae = view;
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
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a05ae.setOnClickListener(null);
    view7f0a05ae = null;
  }
}
