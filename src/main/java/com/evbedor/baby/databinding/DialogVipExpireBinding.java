/*
 * Binds the dialog_vip_expire layout: a LinearLayout root and the three TextViews tv_cancel,
 * tv_expire_txt and tv_renew. inflate creates the tree and passes its root to bind. bind looks the
 * three views up in that order and builds the binding only when all of them exist, so callers can
 * set text or listeners on the fields without null checks.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogVipExpireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExpireTxt;

  @NonNull
  public final TextView tvRenew;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private DialogVipExpireBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvExpireTxt, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExpireTxt = tvExpireTxt;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the manual addView below decides
    // attachment, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExpireBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_expire_txt;
      TextView tvExpireTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTxt == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups have passed.
      return new DialogVipExpireBinding((LinearLayout) rootView, tvCancel, tvExpireTxt, tvRenew);
    }
    // For example, if tv_cancel and tv_expire_txt are found but tv_renew is absent, id last held
    // tv_renew, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
