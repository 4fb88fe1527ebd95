// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.cancellation;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DeleteAccountWaitingActivity's title text and back button. The back click is forwarded to
 * onViewClicked along with the clicked view.
 */
public class DeleteAccountWaitingActivity_ViewBinding implements Unbinder {
  private DeleteAccountWaitingActivity target;

  private View view7f0a0ca7;

  @UiThread
  public DeleteAccountWaitingActivity_ViewBinding(DeleteAccountWaitingActivity target) {
    // This activity form searches the window's decor view, so it must run after the content view
    // is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteAccountWaitingActivity_ViewBinding(final DeleteAccountWaitingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    view7f0a0ca7 = view;
    // Debounced, so a click that arrives right after another is ignored.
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
    DeleteAccountWaitingActivity target = this.target;
    // A null target means the bindings were already cleared, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;

    // Clearing the listener stops the back button from calling into an activity that is no longer
    // bound.
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
  }
}
