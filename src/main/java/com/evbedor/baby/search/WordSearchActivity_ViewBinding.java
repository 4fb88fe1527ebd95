/*
 * Connects the back button of WordSearchActivity to its onViewClicked method and removes that link
 * on unbind.
 */
package com.evbedor.baby.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class WordSearchActivity_ViewBinding implements Unbinder {
  private WordSearchActivity target;

  private View backBtnView;

  public WordSearchActivity_ViewBinding(WordSearchActivity target) {
    // Uses the window's decor view as the root when searching for the button.
    this(target, target.getWindow().getDecorView());
  }

  public WordSearchActivity_ViewBinding(final WordSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_btn is absent from the layout, naming the method in the error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener drops clicks that follow too closely, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
