/*
 * Binds the activity_one_key_login layout, whose root is a ConstraintLayout, to sixteen typed
 * child fields. These cover the phone number and operator text, the login button, the agreement
 * checkbox with policy text, and alternative login icons. inflate produces the view tree and
 * forwards its root to bind. bind resolves each child by id in sequence and then builds the
 * instance, so all fields are non-null when a binding exists. The first unresolved id ends bind
 * with an exception carrying that id's resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as the public container field, since bind
   * uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changePhone;

  @NonNull
  public final CheckBox checkAgreement;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so container and getRoot return
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final ImageView loginHelp;

  @NonNull
  public final LinearLayout loginsContainer;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final ImageView passwordLogin;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wxLogin;

  private ActivityOneKeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changePhone, @NonNull CheckBox checkAgreement,
      @NonNull ConstraintLayout container, @NonNull TextView login,
      @NonNull ConstraintLayout loginContainer, @NonNull ImageView loginHelp,
      @NonNull LinearLayout loginsContainer, @NonNull TextView operatorText,
      @NonNull TextView otherLogin, @NonNull ImageView passwordLogin, @NonNull TextView phone,
      @NonNull LinearLayout policyContainer, @NonNull ImageView qqLogin,
      @NonNull TextView textPolicy, @NonNull TextView title, @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.changePhone = changePhone;
    this.checkAgreement = checkAgreement;
    this.container = container;
    this.login = login;
    this.loginContainer = loginContainer;
    this.loginHelp = loginHelp;
    this.loginsContainer = loginsContainer;
    this.operatorText = operatorText;
    this.otherLogin = otherLogin;
    this.passwordLogin = passwordLogin;
    this.phone = phone;
    this.policyContainer = policyContainer;
    this.qqLogin = qqLogin;
    this.textPolicy = textPolicy;
    this.title = title;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller receives an unattached root whose layout parameters were
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the addView below does it and
    // needs a non-null parent to avoid a NullPointerException.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being sought. If the search fails, the break
    // leaves that id available to the message built after the block.
    missingId: {
      id = R.id.changePhone;
      ImageView changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.checkAgreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      // Casting the root here means a root of any class other than ConstraintLayout throws
      // ClassCastException partway through binding. In that case the later lookups never run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      // A nested ConstraintLayout found by id. It is distinct from container, which is the root
      // cast above.
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_help;
      ImageView loginHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginHelp == null) {
        break missingId;
      }

      id = R.id.loginsContainer;
      // Lookups continue in this fixed order. With several views missing, only the earliest one in
      // this sequence is named.
      LinearLayout loginsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginsContainer == null) {
        break missingId;
      }

      id = R.id.operatorText;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.otherLogin;
      TextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.passwordLogin;
      ImageView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.policyContainer;
      LinearLayout policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.qqLogin;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.textPolicy;
      TextView textPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once for getRoot and
      // once as container.
      return new ActivityOneKeyLoginBinding((ConstraintLayout) rootView, changePhone, checkAgreement,
          container, login, loginContainer, loginHelp, loginsContainer, operatorText, otherLogin,
          passwordLogin, phone, policyContainer, qqLogin, textPolicy, title, wxLogin);
    }
    // Example: if qqLogin and wxLogin are both absent, the break happens at qqLogin. The message
    // then names R.id.qqLogin, and wxLogin is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
