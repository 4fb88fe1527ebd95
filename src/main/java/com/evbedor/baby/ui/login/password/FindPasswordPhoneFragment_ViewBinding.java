/*
 * Connects the eight views FindPasswordPhoneFragment uses to its fields by id, and sets those
 * fields back to null on unbind. The fragment calls unbind from onDestroyView, after which its
 * network callbacks see mResend as null and return early. findRequiredViewAsType throws when a
 * view is missing or has another type, so the layout must contain all eight ids.
 */
package com.evbedor.baby.ui.login.password;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class FindPasswordPhoneFragment_ViewBinding implements Unbinder {
  private FindPasswordPhoneFragment target;

  public FindPasswordPhoneFragment_ViewBinding(FindPasswordPhoneFragment target, View source) {
    this.target = target;

    target.mPhoneDesc = Utils.findRequiredViewAsType(source, R.id.phone_desc, "field 'mPhoneDesc'", TextView.class);
    target.mEmailDesc = Utils.findRequiredViewAsType(source, R.id.email_desc, "field 'mEmailDesc'", TextView.class);
    target.mSecurityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'mSecurityCode'", EditText.class);
    target.mResend = Utils.findRequiredViewAsType(source, R.id.resend, "field 'mResend'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mHidePassword = Utils.findRequiredViewAsType(source, R.id.hide_password, "field 'mHidePassword'", CheckBox.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails with the exception above.
    this.target = null;

    target.mPhoneDesc = null;
    target.mEmailDesc = null;
    target.mSecurityCode = null;
    target.mResend = null;
    target.mPassword = null;
    target.mHidePassword = null;
    target.mUserName = null;
    target.mSubmit = null;
  }
}
