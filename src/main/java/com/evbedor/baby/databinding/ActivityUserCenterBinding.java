/*
 * Holds typed references to the views of the activity_user_center layout so callers can reach them
 * without repeated lookups. Every instance is built by bind. A caller either passes an already
 * inflated tree to bind, or calls one of the inflate methods, which inflate the layout and hand
 * its root to bind. bind looks up all 26 required children by id in a fixed order and calls the
 * private constructor only when every lookup succeeds. If any child is missing, no binding is
 * built and a NullPointerException naming the first missing id is thrown.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ToggleButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bindPhone;

  @NonNull
  public final ImageView bindPhoneArrow;

  @NonNull
  public final RelativeLayout bindQqContainer;

  @NonNull
  public final RelativeLayout bindWxContainer;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGradle;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llUserIcon;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final TextView syncData;

  @NonNull
  public final ToggleButton tbQq;

  @NonNull
  public final ToggleButton tbWeixin;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGradleName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RoundedImageView userIcon;

  private ActivityUserCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bindPhone, @NonNull ImageView bindPhoneArrow,
      @NonNull RelativeLayout bindQqContainer, @NonNull RelativeLayout bindWxContainer,
      @NonNull View dividerEmail, @NonNull View dividerPassword, @NonNull View dividerPhone,
      @NonNull LinearLayout llClass, @NonNull LinearLayout llEmail, @NonNull LinearLayout llGradle,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llUserIcon, @NonNull LinearLayout llUserName, @NonNull TextView logout,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull TextView syncData,
      @NonNull ToggleButton tbQq, @NonNull ToggleButton tbWeixin,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull TextView tvEmail, @NonNull TextView tvGradleName, @NonNull TextView tvPhone,
      @NonNull TextView tvUserName, @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.bindPhoneArrow = bindPhoneArrow;
    this.bindQqContainer = bindQqContainer;
    this.bindWxContainer = bindWxContainer;
    this.dividerEmail = dividerEmail;
    this.dividerPassword = dividerPassword;
    this.dividerPhone = dividerPhone;
    this.llClass = llClass;
    this.llEmail = llEmail;
    this.llGradle = llGradle;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llUserIcon = llUserIcon;
    this.llUserName = llUserName;
    this.logout = logout;
    this.rlDeleteAccount = rlDeleteAccount;
    this.syncData = syncData;
    this.tbQq = tbQq;
    this.tbWeixin = tbWeixin;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvEmail = tvEmail;
    this.tvGradleName = tvGradleName;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very object that was passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater cannot build layout parameters for the root, so the
    // root's layout_ attributes are dropped until the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so LayoutInflater can build
    // the root's layout parameters from it. Attaching is done separately below so the value handed
    // to bind is the inflated root itself rather than the parent, which is what inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with id still
    // set to that view's id, and that is the id the error message reports.
    int id;
    // Labeled block used as one exit for every failed lookup. Each null result breaks to the code
    // after the block, which throws; reaching the return inside the block means every view was
    // found.
    missingId: {
      // Lookups run in this fixed order, so if both bind_phone and logout were absent, the message
      // would name bind_phone, because the search stops at the first miss.
      id = R.id.bind_phone;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches. The result type comes from the variable, so
      // a view of another class under this id fails with ClassCastException here.
      RelativeLayout bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.bind_phone_arrow;
      ImageView bindPhoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneArrow == null) {
        break missingId;
      }

      id = R.id.bindQqContainer;
      RelativeLayout bindQqContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindQqContainer == null) {
        break missingId;
      }

      id = R.id.bindWxContainer;
      RelativeLayout bindWxContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindWxContainer == null) {
        break missingId;
      }

      id = R.id.divider_email;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.divider_password;
      View dividerPassword = ViewBindings.findChildViewById(rootView, id);
      if (dividerPassword == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_gradle;
      LinearLayout llGradle = ViewBindings.findChildViewById(rootView, id);
      if (llGradle == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_user_icon;
      LinearLayout llUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (llUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.sync_data;
      TextView syncData = ViewBindings.findChildViewById(rootView, id);
      if (syncData == null) {
        break missingId;
      }

      id = R.id.tb_qq;
      ToggleButton tbQq = ViewBindings.findChildViewById(rootView, id);
      if (tbQq == null) {
        break missingId;
      }

      id = R.id.tb_weixin;
      ToggleButton tbWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tbWeixin == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // The same id name is used in other layouts. The search is confined to this tree, so only
      // this layout's view is returned.
      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_gradle_name;
      TextView tvGradleName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradleName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so the constructor never receives
      // null. The cast of rootView to LinearLayout happens here.
      return new ActivityUserCenterBinding((LinearLayout) rootView, bindPhone, bindPhoneArrow,
          bindQqContainer, bindWxContainer, dividerEmail, dividerPassword, dividerPhone, llClass,
          llEmail, llGradle, llPassword, llPhone, llUserIcon, llUserName, logout, rlDeleteAccount,
          syncData, tbQq, tbWeixin, titleGoback, topStatusBar, tvEmail, tvGradleName, tvPhone,
          tvUserName, userIcon);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form. For
    // example, a missing logout view gives a name ending in id/logout. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view fails at bind time, instead of leaving a
    // null field to fail at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
