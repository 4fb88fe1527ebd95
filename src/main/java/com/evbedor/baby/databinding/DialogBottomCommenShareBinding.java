/*
 * Holds typed references to the views of dialog_bottom_commen_share under a ConstraintLayout root.
 * These are six share targets, each with an AppCompatImageView icon and a RelativeLayout, plus a
 * cancel TextView. inflate creates the tree, and bind resolves all thirteen children by id. The
 * binding is built only when every lookup succeeds.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogBottomCommenShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each iv* icon field has a share* RelativeLayout field with the same suffix, such as ivQq and
   * shareQq.
   */
  @NonNull
  public final AppCompatImageView ivDingding;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivQqZone;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareQqZone;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  /**
   * This field is separate from the six share pairs. bind requires it like the others, so a layout
   * without a tv_cancel view cannot be bound.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The thirteen views arrive in the order bind collects them: six icons, then six
   * RelativeLayouts, then the cancel text. Only bind calls this constructor.
   */
  private DialogBottomCommenShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDingding, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivQqZone, @NonNull AppCompatImageView ivSina,
      @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivWeixinCircle,
      @NonNull RelativeLayout shareDingding, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareQqZone, @NonNull RelativeLayout shareSina,
      @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivQqZone = ivQqZone;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.shareDingding = shareDingding;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommenShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the code below can attach the view itself. A null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.dialog_bottom_commen_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommenShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icons first, then the RelativeLayouts, then cancel. Each lookup is independent
    // of the others, so this order only decides which id is reported when several are missing. For
    // instance, with both iv_sina and share_qq absent, the block stops at iv_sina, because icons
    // are checked before the RelativeLayouts.
    missingId: {
      id = R.id.iv_dingding;
      AppCompatImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
      if (ivDingding == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qq_zone;
      AppCompatImageView ivQqZone = ViewBindings.findChildViewById(rootView, id);
      if (ivQqZone == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      AppCompatImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      RelativeLayout shareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      RelativeLayout shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      RelativeLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      RelativeLayout shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new DialogBottomCommenShareBinding((ConstraintLayout) rootView, ivDingding, ivQq,
          ivQqZone, ivSina, ivWeixin, ivWeixinCircle, shareDingding, shareQq, shareQqZone,
          shareSina, shareWeixin, shareWeixinCircle, tvCancel);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // type is NullPointerException even though the view is absent rather than dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
