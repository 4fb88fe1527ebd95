/*
 * Binds the dialog_bind_phone_state layout to typed final fields: a RelativeLayout root with five
 * text views, two images and a LinearLayout. inflate builds the tree and passes it to bind. bind
 * finds eight children by ID in order and takes the root itself as rlContent. It throws, naming
 * the first child that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogBindPhoneStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llError;

  /**
   * Same object as getRoot's result, because bind assigns the root to it. Hiding or resizing it
   * affects the whole root.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvIKonw;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with the root passed twice: once as rootView and once as rlContent.
   */
  private DialogBindPhoneStateBinding(@NonNull RelativeLayout rootView, @NonNull TextView des,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull LinearLayout llError,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvChangePhone,
      @NonNull TextView tvGoHome, @NonNull TextView tvIKonw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.des = des;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llError = llError;
    this.rlContent = rlContent;
    this.tvChangePhone = tvChangePhone;
    this.tvGoHome = tvGoHome;
    this.tvIKonw = tvIKonw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the RelativeLayout root that rlContent relies on.
    View root = inflater.inflate(R.layout.dialog_bind_phone_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      // This layout uses snake-case IDs such as iv_close, unlike the camel-case ivClose ID in the
      // no-balance dialog.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // Sits between lookups but sets no id and cannot break out. Only the cast can fail here,
      // with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      // The resource name tv_I_konw must match the layout exactly, including its case.
      id = R.id.tv_I_konw;
      TextView tvIKonw = ViewBindings.findChildViewById(rootView, id);
      if (tvIKonw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBindPhoneStateBinding((RelativeLayout) rootView, des, ivClose, ivIcon,
          llError, rlContent, tvChangePhone, tvGoHome, tvIKonw, tvTitle);
    }
    // Reports the first missing ID in lookup order: if des is absent, des is reported even when
    // later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
