/*
 * Gives typed access to the nine required children of the activity_change_bind_email layout: three
 * EditText inputs, three TextViews, a CheckBox, an image view and a plain View. inflate builds the
 * tree from the layout and passes the root to bind. bind finds each child by id, stops at the
 * first missing one, and creates the binding only after all nine are found. The fields and lookup
 * order match ActivityChangeBindPhoneBinding; only the inflated layout resource differs.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityChangeBindEmailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView beforeBindInfo;

  public final EditText checkNum;

  public final CheckBox hidePassword;

  public final TextView sendNum;

  public final TextView submit;

  public final AppCompatImageView titleGoback;

  /**
   * Kept as a plain View, so only View methods such as visibility or size are available on it
   * without a cast.
   */
  public final View topStatusBar;

  public final EditText userNewNum;

  public final EditText userPassword;

  private ActivityChangeBindEmailBinding(LinearLayout rootView, TextView beforeBindInfo,
      EditText checkNum, CheckBox hidePassword, TextView sendNum, TextView submit,
      AppCompatImageView titleGoback, View topStatusBar, EditText userNewNum,
      EditText userPassword) {
    this.rootView = rootView;
    this.beforeBindInfo = beforeBindInfo;
    this.checkNum = checkNum;
    this.hidePassword = hidePassword;
    this.sendNum = sendNum;
    this.submit = submit;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.userNewNum = userNewNum;
    this.userPassword = userPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeBindEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, inflation takes its LayoutParams but does not attach. Attaching is done by
   * addView only when attachToParent is true, and then a null parent throws a
   * NullPointerException.
   */
  public static ActivityChangeBindEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the field names alphabetically. When several ids are absent, the error
   * names only the earliest, for example before_bind_info rather than submit.
   */
  public static ActivityChangeBindEmailBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.before_bind_info;
      TextView beforeBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (beforeBindInfo == null) {
        break missingId;
      }

      id = R.id.check_num;
      EditText checkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkNum == null) {
        break missingId;
      }

      id = R.id.hide_password;
      CheckBox hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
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

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Any View with this id satisfies the lookup, whatever its class.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout. It
      // runs only once all nine children were found.
      return new ActivityChangeBindEmailBinding((LinearLayout) rootView, beforeBindInfo, checkNum,
          hidePassword, sendNum, submit, titleGoback, topStatusBar, userNewNum, userPassword);
    }
    // id holds the lookup that failed, and getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
