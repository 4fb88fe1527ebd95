/*
 * Wraps the login layout's view tree in one object whose final fields hold each named child, so
 * callers reach the phone text, agreement checkbox, login buttons and policy text without doing
 * their own lookups. Both inflate overloads end in bind, and callers can also pass an already
 * inflated root to bind directly. bind resolves every child by id, then calls the private
 * constructor. Once built, the fields never change, and getRoot returns the LinearLayout root,
 * which is the same object held by container.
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

/**
 * The constructor is private, so an instance can only be built by bind, and only after every
 * lookup has succeeded; each public field is therefore non-null.
 */
public final class LayouOtherLoginNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changePhone;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final LinearLayout container;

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
  public final ImageView passwordLogin;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wxLogin;

  private LayouOtherLoginNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changePhone, @NonNull CheckBox checkAgreement,
      @NonNull LinearLayout container, @NonNull TextView login,
      @NonNull ConstraintLayout loginContainer, @NonNull ImageView loginHelp,
      @NonNull LinearLayout loginsContainer, @NonNull TextView operatorText,
      @NonNull ImageView passwordLogin, @NonNull TextView phone, @NonNull ImageView qqLogin,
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
    this.passwordLogin = passwordLogin;
    this.phone = phone;
    this.qqLogin = qqLogin;
    this.textPolicy = textPolicy;
    this.title = title;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes inflate return the layout root rather than the parent. The parent
    // is still passed so layout params are created for it, and any attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.layou_other_login_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing and bind throws, the root has already
    // been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static LayouOtherLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // exception below, with id still naming that view. Example: if changePhone and checkAgreement
    // are found but login is not, id equals R.id.login when the break fires.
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

      // This is not a lookup; the root itself is cast. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // The resource id is login_help while the field is loginHelp, so renaming that id in the
      // layout means changing this line as well.
      id = R.id.login_help;
      ImageView loginHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginHelp == null) {
        break missingId;
      }

      id = R.id.loginsContainer;
      LinearLayout loginsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginsContainer == null) {
        break missingId;
      }

      id = R.id.operatorText;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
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

      // Reached only when all thirteen lookups return views. The root is cast again here, so
      // rootView and container hold the same object.
      return new LayouOtherLoginNewBinding((LinearLayout) rootView, changePhone, checkAgreement,
          container, login, loginContainer, loginHelp, loginsContainer, operatorText, passwordLogin,
          phone, qqLogin, textPolicy, title, wxLogin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code that wants to handle a missing view has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
