/*
 * Gives typed access to six required children of the activity_change_password layout: three
 * EditText inputs, a TextView, an image view and a plain View. Both inflate overloads create the
 * tree and hand the root to bind. bind checks the ids in field-name order and throws on the first
 * one that is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText newPassword;

  public final EditText oldPassword;

  public final EditText rePassword;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  /**
   * Declared as a plain View, so only View methods such as visibility or size are available
   * without a cast.
   */
  public final View topStatusBar;

  private ActivityChangePasswordBinding(LinearLayout rootView, EditText newPassword,
      EditText oldPassword, EditText rePassword, TextView titleContent,
      AppCompatImageView titleGoback, View topStatusBar) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.rePassword = rePassword;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView. Otherwise the
   * parent only shapes the root's LayoutParams.
   */
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up new_password, old_password, re_password, title_content, title_goback and
   * top_status_bar in that order. If old_password and title_content are both missing, the message
   * names old_password.
   */
  public static ActivityChangePasswordBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.re_password;
      EditText rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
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

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout,
      // after all six lookups have passed.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, newPassword, oldPassword,
          rePassword, titleContent, titleGoback, topStatusBar);
    }
    // id is the last value tried, which is the missing one. Its full resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
