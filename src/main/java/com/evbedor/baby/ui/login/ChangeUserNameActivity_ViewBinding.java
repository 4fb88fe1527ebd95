/*
 * Binds ChangeUserNameActivity's annotated fields and back button to views in its layout. The
 * constructor looks up each required view by id, and a missing view fails with the quoted field or
 * method description. unbind later releases the fields and the listener.
 */
package com.evbedor.baby.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ChangeUserNameActivity_ViewBinding implements Unbinder {
  private ChangeUserNameActivity target;

  private View titleGobackView;

  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
    // With no explicit source view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserNameActivity_ViewBinding(final ChangeUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
    titleGobackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserNameActivity target = this.target;
    // Bindings can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mUserName = null;

    // Removing the listener stops the back view from keeping the released activity reachable.
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
  }
}
