/*
 * Binds a DeleteAccountActivity to its views: it sets the title text field and attaches debouncing
 * click listeners on the back and next views, and both listeners call the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view, so it must run
 * after the activity has set its content view. unbind clears the field and both listeners and can
 * succeed only once per binding.
 */
package com.evbedor.baby.ui.cancellation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  private DeleteAccountActivity target;

  /**
   * Kept so unbind can detach the listener from title_goback.
   */
  private View view2131365031;

  /**
   * Kept so unbind can detach the listener from the next view.
   */
  private View view2131363863;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    view2131365031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131363863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;

    view2131365031.setOnClickListener(null);
    view2131365031 = null;
    view2131363863.setOnClickListener(null);
    view2131363863 = null;
  }
}
