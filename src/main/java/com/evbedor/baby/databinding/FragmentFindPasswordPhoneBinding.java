/*
 * Binds the fragment_find_password_phone layout, rooted at a LinearLayout, to typed fields for its
 * eight child views: text labels, two EditText inputs, a CheckBox and clickable text views. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each id in a fixed
 * order and builds the instance through the private constructor only when all eight lookups
 * succeed. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentFindPasswordPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailDesc;

  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phoneDesc;

  @NonNull
  public final TextView resend;

  @NonNull
  public final EditText securityCode;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView userName;

  /**
   * Private, so a binding can only be obtained through bind, which guarantees every field is
   * non-null.
   */
  private FragmentFindPasswordPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailDesc, @NonNull CheckBox hidePassword, @NonNull EditText password,
      @NonNull TextView phoneDesc, @NonNull TextView resend, @NonNull EditText securityCode,
      @NonNull TextView submit, @NonNull TextView userName) {
    this.rootView = rootView;
    this.emailDesc = emailDesc;
    this.hidePassword = hidePassword;
    this.password = password;
    this.phoneDesc = phoneDesc;
    this.resend = resend;
    this.securityCode = securityCode;
    this.submit = submit;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached manually, so the layout root, not the parent,
    // is what bind receives and getRoot later returns.
    View root = inflater.inflate(R.layout.fragment_find_password_phone, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordPhoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the first null breaks out. For example, with
    // email_desc, hide_password and password present but phone_desc absent, id is R.id.phone_desc
    // at the break and the later ids are never searched.
    missingId: {
      id = R.id.email_desc;
      TextView emailDesc = ViewBindings.findChildViewById(rootView, id);
      if (emailDesc == null) {
        break missingId;
      }

      id = R.id.hide_password;
      // The result is cast to CheckBox on assignment, so a view with this id of another class
      // throws ClassCastException rather than being reported as missing.
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_desc;
      TextView phoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (phoneDesc == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.security_code;
      EditText securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FragmentFindPasswordPhoneBinding((LinearLayout) rootView, emailDesc, hidePassword,
          password, phoneDesc, resend, securityCode, submit, userName);
    }
    // Runs only after a break, so id names exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
