/*
 * Gives typed access to the twelve named child views of an inflated login layout, so callers do
 * not repeat view lookups. A caller either uses inflate, which inflates the layout resource and
 * passes the result to bind, or calls bind on a view it already holds. bind resolves every child
 * before the object is built, so a constructed instance never holds a null field. A missing child
 * instead ends in an exception that names its resource ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutOtherLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to LinearLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final AppCompatImageView ivPwd;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final LinearLayout linCenter;

  @NonNull
  public final LinearLayout linSlogan;

  @NonNull
  public final LinearLayout loginPassword;

  @NonNull
  public final LinearLayout loginQq;

  @NonNull
  public final LinearLayout loginWechat;

  @NonNull
  public final TextView tvLastLogin;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSwitchAcc;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutOtherLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull AppCompatImageView ivPwd, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivWeixin, @NonNull LinearLayout linCenter,
      @NonNull LinearLayout linSlogan, @NonNull LinearLayout loginPassword,
      @NonNull LinearLayout loginQq, @NonNull LinearLayout loginWechat,
      @NonNull TextView tvLastLogin, @NonNull TextView tvSlogan, @NonNull TextView tvSwitchAcc) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivPwd = ivPwd;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
    this.linCenter = linCenter;
    this.linSlogan = linSlogan;
    this.loginPassword = loginPassword;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
    this.tvLastLogin = tvLastLogin;
    this.tvSlogan = tvSlogan;
    this.tvSwitchAcc = tvSwitchAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets that parent supply the
    // root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_other_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id set to the view just searched for and uses break to jump past
    // the return to the error code below. The block returns only when all twelve lookups succeed.
    // For example, if cb_agreement is present but iv_pwd is absent, id holds R.id.iv_pwd when the
    // break runs.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      AppCompatImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.lin_center;
      LinearLayout linCenter = ViewBindings.findChildViewById(rootView, id);
      if (linCenter == null) {
        break missingId;
      }

      id = R.id.lin_slogan;
      LinearLayout linSlogan = ViewBindings.findChildViewById(rootView, id);
      if (linSlogan == null) {
        break missingId;
      }

      id = R.id.login_password;
      LinearLayout loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_qq;
      LinearLayout loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      LinearLayout loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.tv_last_login;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_switch_acc;
      TextView tvSwitchAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAcc == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after every lookup has succeeded, so a
      // missing child is reported before a wrong root type.
      return new LayoutOtherLoginBinding((LinearLayout) rootView, cbAgreement, ivPwd, ivQq,
          ivWeixin, linCenter, linSlogan, loginPassword, loginQq, loginWechat, tvLastLogin,
          tvSlogan, tvSwitchAcc);
    }
    // getResourceName turns the integer into the resource's full name, of the form
    // package:id/entry, so the message ends in id/iv_pwd in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
