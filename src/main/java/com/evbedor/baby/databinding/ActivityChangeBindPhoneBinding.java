/*
 * Gives typed access to the nine required children of the activity_change_bind_phone layout: three
 * EditText inputs, three TextViews, a CheckBox, an image view and a plain View. Either inflate
 * overload creates the tree and hands its root to bind. bind checks each id in turn and builds the
 * binding only if none is missing. Its fields and lookup order are the same as
 * ActivityChangeBindEmailBinding, but it reads a separate layout, so either layout can change
 * without affecting the other class.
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

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView beforeBindInfo;

  public final EditText checkNum;

  public final CheckBox hidePassword;

  public final TextView sendNum;

  public final TextView submit;

  public final AppCompatImageView titleGoback;

  /**
   * Bound as a plain View, so any view class carrying this id in the layout is accepted.
   */
  public final View topStatusBar;

  public final EditText userNewNum;

  public final EditText userPassword;

  private ActivityChangeBindPhoneBinding(LinearLayout rootView, TextView beforeBindInfo,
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

  public static ActivityChangeBindPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation because attachToRoot is false. It must
   * be non-null when attachToParent is true, since addView is then called on it.
   */
  public static ActivityChangeBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks before_bind_info first and user_password last, in field-name order. If check_num and
   * user_password are both absent, the exception names check_num.
   */
  public static ActivityChangeBindPhoneBinding bind(View rootView) {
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
      // The lookup checks only the id, not the view's type, since the target is declared as View.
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

      // The root is cast to LinearLayout only after every child is found. A different root class
      // throws ClassCastException here.
      return new ActivityChangeBindPhoneBinding((LinearLayout) rootView, beforeBindInfo, checkNum,
          hidePassword, sendNum, submit, titleGoback, topStatusBar, userNewNum, userPassword);
    }
    // Only a break reaches this line, so id is the missing one. Its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
