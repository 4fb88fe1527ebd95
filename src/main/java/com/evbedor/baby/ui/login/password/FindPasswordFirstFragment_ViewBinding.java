/*
 * Connects FindPasswordFirstFragment's input field and next button to their views by id, and sets
 * those fields back to null on unbind. findRequiredViewAsType throws if a view is absent or of
 * another type. A second unbind throws because the target has already been cleared.
 */
package com.evbedor.baby.ui.login.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class FindPasswordFirstFragment_ViewBinding implements Unbinder {
  private FindPasswordFirstFragment target;

  public FindPasswordFirstFragment_ViewBinding(FindPasswordFirstFragment target, View source) {
    this.target = target;

    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    target.mRegisterNext = Utils.findRequiredViewAsType(source, R.id.register_next, "field 'mRegisterNext'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNum = null;
    target.mRegisterNext = null;
  }
}
