/*
 * Binds the phone-binding layout, a LinearLayout root holding a close image, a bind action,
 * agreement text, an alternative-binding text and the phone text. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order, then builds the object through the
 * private constructor; if a child is absent, it throws a NullPointerException naming that child.
 * After construction the fields are final and non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindAgreement;

  @NonNull
  public final TextView tvBindOther;

  @NonNull
  public final TextView tvPhone;

  private LayoutBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvBind,
      @NonNull TextView tvBindAgreement, @NonNull TextView tvBindOther, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBind = tvBind;
    this.tvBindAgreement = tvBindAgreement;
    this.tvBindOther = tvBindOther;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate hand back the layout root. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in the order iv_close, tv_bind, tv_bind_agreement, tv_bind_other, tv_phone. If
      // two of them are missing, only the earlier one is named in the exception.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_agreement;
      TextView tvBindAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAgreement == null) {
        break missingId;
      }

      id = R.id.tv_bind_other;
      TextView tvBindOther = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOther == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children are found, so a root
      // of the wrong type shows up as ClassCastException only once every lookup has passed.
      return new LayoutBindPhoneBinding((LinearLayout) rootView, ivClose, tvBind, tvBindAgreement,
          tvBindOther, tvPhone);
    }
    // getResourceName expands id into its full resource name for the message; id is left at the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
