/*
 * Holds typed references to the views of the dialog_redpacket layout, so callers can reach twenty
 * named children without repeated lookups. Instances come only from bind, which both inflate
 * overloads call after inflating the layout. bind resolves every required id beneath the root in a
 * fixed order and builds the object only when all of them are present. The root must be a
 * ConstraintLayout, and each reference is fixed once the binding is built.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot and receive the
 * inflated ConstraintLayout.
 */
public final class DialogRedpacketBinding implements ViewBinding {
  /**
   * The inflated layout's top view. getRoot returns it, and it is the same object bind starts
   * every child lookup from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both Group fields are ConstraintLayout helpers, so changing a group's visibility changes every
   * view it references. groupOpen and groupOpened therefore switch a whole set of views at once
   * rather than one view.
   */
  @NonNull
  public final Group groupOpen;

  @NonNull
  public final Group groupOpened;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgCoupon;

  @NonNull
  public final ImageView ivCongratulation;

  @NonNull
  public final ImageView ivFuli;

  @NonNull
  public final ImageView ivGlow1;

  @NonNull
  public final ImageView ivGlow2;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivOpened;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final ImageView ivVip;

  /**
   * A ConstraintLayout nested under the root, separate from rootView. Like layoutCoupon1, it is
   * found by its own id rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutCoupon1;

  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DialogRedpacketBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupOpen,
      @NonNull Group groupOpened, @NonNull ImageView ivBg, @NonNull ImageView ivBgCoupon,
      @NonNull ImageView ivCongratulation, @NonNull ImageView ivFuli, @NonNull ImageView ivGlow1,
      @NonNull ImageView ivGlow2, @NonNull ImageView ivOpen, @NonNull ImageView ivOpened,
      @NonNull ImageView ivUse, @NonNull ImageView ivVip, @NonNull ConstraintLayout layoutCoupon,
      @NonNull ConstraintLayout layoutCoupon1, @NonNull View lin1, @NonNull View lin2,
      @NonNull TextView tvCountDown, @NonNull TextView tvDes, @NonNull TextView tvMoney,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.groupOpen = groupOpen;
    this.groupOpened = groupOpened;
    this.ivBg = ivBg;
    this.ivBgCoupon = ivBgCoupon;
    this.ivCongratulation = ivCongratulation;
    this.ivFuli = ivFuli;
    this.ivGlow1 = ivGlow1;
    this.ivGlow2 = ivGlow2;
    this.ivOpen = ivOpen;
    this.ivOpened = ivOpened;
    this.ivUse = ivUse;
    this.ivVip = ivVip;
    this.layoutCoupon = layoutCoupon;
    this.layoutCoupon1 = layoutCoupon1;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.tvCountDown = tvCountDown;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedpacketBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: break missingId jumps past the return to the error path, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.groupOpen;
      Group groupOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupOpen == null) {
        break missingId;
      }

      id = R.id.groupOpened;
      Group groupOpened = ViewBindings.findChildViewById(rootView, id);
      if (groupOpened == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgCoupon;
      ImageView ivBgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCoupon == null) {
        break missingId;
      }

      id = R.id.ivCongratulation;
      ImageView ivCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (ivCongratulation == null) {
        break missingId;
      }

      id = R.id.ivFuli;
      ImageView ivFuli = ViewBindings.findChildViewById(rootView, id);
      if (ivFuli == null) {
        break missingId;
      }

      id = R.id.ivGlow1;
      ImageView ivGlow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGlow1 == null) {
        break missingId;
      }

      id = R.id.ivGlow2;
      ImageView ivGlow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGlow2 == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivOpened;
      ImageView ivOpened = ViewBindings.findChildViewById(rootView, id);
      if (ivOpened == null) {
        break missingId;
      }

      id = R.id.ivUse;
      ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutCoupon1;
      ConstraintLayout layoutCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon1 == null) {
        break missingId;
      }

      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Casting rootView throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogRedpacketBinding((ConstraintLayout) rootView, groupOpen, groupOpened, ivBg,
          ivBgCoupon, ivCongratulation, ivFuli, ivGlow1, ivGlow2, ivOpen, ivOpened, ivUse, ivVip,
          layoutCoupon, layoutCoupon1, lin1, lin2, tvCountDown, tvDes, tvMoney, tvYuan);
    }
    // Turns the id into its full resource name for the message, e.g. "com.evbedor.baby:id/tvMoney"
    // when tvMoney is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
