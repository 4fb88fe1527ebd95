/*
 * Gives typed access to the twelve views of the activity_account_security layout and to its
 * LinearLayout root. Both inflate overloads go through bind, which also accepts a root inflated
 * elsewhere. bind resolves the ids one by one in declaration order and builds the binding only if
 * none is missing. On the first absent id it throws a NullPointerException carrying that id's
 * resource name. After construction the fields never change, because all of them are final.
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

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout. A root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bind;

  @NonNull
  public final EditText checkNum;

  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView next;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final TextView sendNum;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Plain View type, so the lookup accepts any view class at this id.
   */
  @NonNull
  public final View topStatusBar;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull TextView bind,
      @NonNull EditText checkNum, @NonNull CheckBox hidePassword,
      @NonNull LinearLayout llPassword, @NonNull TextView logout, @NonNull TextView next,
      @NonNull EditText password, @NonNull EditText phoneNum, @NonNull TextView sendNum,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.bind = bind;
    this.checkNum = checkNum;
    this.hidePassword = hidePassword;
    this.llPassword = llPassword;
    this.logout = logout;
    this.next = next;
    this.password = password;
    this.phoneNum = phoneNum;
    this.sendNum = sendNum;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container is involved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself rather than parent.
    // bind relies on that to cast the root and search beneath it.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the twelve lookups decides which id gets reported when several are missing.
    // Reordering the steps changes the error message, not the success path.
    missingId: {
      id = R.id.bind;
      // A local variable in a static method, so it does not refer to the instance field of the
      // same name.
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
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

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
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

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.send_num;
      TextView sendNum = ViewBindings.findChildViewById(rootView, id);
      if (sendNum == null) {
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

      // Runs only when all twelve lookups found their views, which matches the NonNull contract of
      // every constructor parameter.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, bind, checkNum,
          hidePassword, llPassword, logout, next, password, phoneNum, sendNum, titleContent,
          titleGoback, topStatusBar);
    }
    // Example: if check_num is missing, the lookup for bind succeeds and the second lookup breaks
    // with id set to R.id.check_num. The remaining ten lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
