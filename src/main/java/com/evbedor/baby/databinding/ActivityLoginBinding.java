/*
 * Gives callers direct, typed references to the views of the login layout. A caller either
 * inflates the layout with one of the inflate methods or passes an already inflated root to bind.
 * Both routes end in bind, which looks up each required child by id and builds the instance
 * through the private constructor. Every view field is final and set once, so an instance stays
 * tied to the one view tree it was bound from. If any required child is absent, bind throws
 * instead of returning a partly filled object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Meets the ViewBinding contract by returning the ConstraintLayout captured in bind from getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkAgreement;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * a child lookup, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView des;

  /**
   * A ConstraintLayout Group; setting its visibility applies that visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final ProgressBar loginLoading;

  @NonNull
  public final LinearLayout loginsContainer;

  /**
   * The generic lookup in bind casts to this declared type, so the view in the layout must be an
   * AppCompatImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView moreBack;

  @NonNull
  public final TextView moreLogin;

  @NonNull
  public final ConstraintLayout moreLoginContainer;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final TextView passwordDes;

  @NonNull
  public final ImageView passwordLogin;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final EditText userAccount;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final ImageView wxLogin;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; it stores the
   * references unchecked and relies on bind having rejected nulls.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkAgreement, @NonNull ConstraintLayout container, @NonNull TextView des,
      @NonNull Group group1, @NonNull CheckBox hidePassword, @NonNull TextView login,
      @NonNull ConstraintLayout loginContainer, @NonNull ProgressBar loginLoading,
      @NonNull LinearLayout loginsContainer, @NonNull AppCompatImageView moreBack,
      @NonNull TextView moreLogin, @NonNull ConstraintLayout moreLoginContainer,
      @NonNull LinearLayout passwordContainer, @NonNull TextView passwordDes,
      @NonNull ImageView passwordLogin, @NonNull LinearLayout policyContainer,
      @NonNull ImageView qqLogin, @NonNull TextView textPolicy, @NonNull EditText userAccount,
      @NonNull EditText userPassword, @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.container = container;
    this.des = des;
    this.group1 = group1;
    this.hidePassword = hidePassword;
    this.login = login;
    this.loginContainer = loginContainer;
    this.loginLoading = loginLoading;
    this.loginsContainer = loginsContainer;
    this.moreBack = moreBack;
    this.moreLogin = moreLogin;
    this.moreLoginContainer = moreLoginContainer;
    this.passwordContainer = passwordContainer;
    this.passwordDes = passwordDes;
    this.passwordLogin = passwordLogin;
    this.policyContainer = policyContainer;
    this.qqLogin = qqLogin;
    this.textPolicy = textPolicy;
    this.userAccount = userAccount;
    this.userPassword = userPassword;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout attributes have no parent
    // from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with true the inflater would return parent instead of the
    // layout's own root, which bind needs to cast and search, while passing parent still lets the
    // root get matching layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; that root must be a ConstraintLayout, or the cast below
   * throws ClassCastException, but only after checkAgreement has been found.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, so one exit
    // serves every lookup; only the first missing view in this order is reported, and later ones
    // are never checked.
    missingId: {
      id = R.id.checkAgreement;
      // findChildViewById searches the root's descendants but not the root itself, so an id placed
      // on the root element would not be found this way.
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      // The container entry is the root element itself, which the child search cannot match, so it
      // is taken by casting instead of by lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_container;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.loginLoading;
      ProgressBar loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
        break missingId;
      }

      id = R.id.loginsContainer;
      LinearLayout loginsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginsContainer == null) {
        break missingId;
      }

      id = R.id.moreBack;
      AppCompatImageView moreBack = ViewBindings.findChildViewById(rootView, id);
      if (moreBack == null) {
        break missingId;
      }

      id = R.id.more_login;
      TextView moreLogin = ViewBindings.findChildViewById(rootView, id);
      if (moreLogin == null) {
        break missingId;
      }

      id = R.id.moreLoginContainer;
      ConstraintLayout moreLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreLoginContainer == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordDes;
      TextView passwordDes = ViewBindings.findChildViewById(rootView, id);
      if (passwordDes == null) {
        break missingId;
      }

      id = R.id.passwordLogin;
      ImageView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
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

      id = R.id.user_account;
      EditText userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point, which is what allows the fields to carry
      // @NonNull.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkAgreement, container, des,
          group1, hidePassword, login, loginContainer, loginLoading, loginsContainer, moreBack,
          moreLogin, moreLoginContainer, passwordContainer, passwordDes, passwordLogin,
          policyContainer, qqLogin, textPolicy, userAccount, userPassword, wxLogin);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into a package:type/entry name, so a missing des view is reported with a name ending in
    // id/des.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at bind time, not later when a null field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
