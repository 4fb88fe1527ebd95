/*
 * Builds a typed holder for the bind-phone screen. inflate loads R.layout.activity_bind_phone and
 * hands the root to bind, which finds each required child by id and only then calls the private
 * constructor, so a binding never exists with a missing view. The root is kept as a LinearLayout
 * and returned by getRoot, and the fifteen public final fields give callers direct access to the
 * children without further lookups. If any id is absent, bind stops at the first one missing and
 * throws a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityBindPhoneBinding implements ViewBinding {

  /**
   * Layout root, reachable only through getRoot. bind casts the inflated view to LinearLayout, so
   * a layout with another root type fails with ClassCastException there.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText checkNum;

  @NonNull public final CheckBox hidePassword;

  @NonNull public final LinearLayout llBottom;

  @NonNull public final TextView logout;

  @NonNull public final TextView next;

  @NonNull public final LinearLayout passwordLayout;

  @NonNull public final TextView passwordTitle;

  @NonNull public final TextView sendNum;

  @NonNull public final TextView submit;

  @NonNull public final TextView title;

  @NonNull public final AppCompatImageView titleGoback;

  @NonNull public final View topStatusBar;

  @NonNull public final TextView tvDes;

  @NonNull public final EditText userNewNum;

  @NonNull public final EditText userPassword;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   * Fields are final and assigned exactly once here.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText checkNum,
      @NonNull CheckBox hidePassword, @NonNull LinearLayout llBottom, @NonNull TextView logout,
      @NonNull TextView next, @NonNull LinearLayout passwordLayout,
      @NonNull TextView passwordTitle, @NonNull TextView sendNum, @NonNull TextView submit,
      @NonNull TextView title, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull TextView tvDes, @NonNull EditText userNewNum,
      @NonNull EditText userPassword) {
    this.rootView = rootView;
    this.checkNum = checkNum;
    this.hidePassword = hidePassword;
    this.llBottom = llBottom;
    this.logout = logout;
    this.next = next;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
    this.sendNum = sendNum;
    this.submit = submit;
    this.title = title;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvDes = tvDes;
    this.userNewNum = userNewNum;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root. Parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the exception code below. Only a
    // complete set of lookups reaches the return inside it.
    missingId: {
      // Lookups go in alphabetical id order, so with several views missing the exception names the
      // first in that order; for example, with both logout and submit absent it reports logout.
      id = R.id.check_num;
      // The result type is inferred from the variable. A view with this id but an incompatible
      // class therefore fails with ClassCastException on this line rather than returning null.
      EditText checkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkNum == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.send_num;
      TextView sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.user_new_num;
      EditText userNewNum = ViewBindings.findChildViewById(rootView, id);
      if (userNewNum == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, checkNum, hidePassword, llBottom,
          logout, next, passwordLayout, passwordTitle, sendNum, submit, title, titleGoback,
          topStatusBar, tvDes, userNewNum, userPassword);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the message identify
    // the id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
