/*
 * Binds the dialog_test_report_share layout, rooted at a FrameLayout, to sixteen typed fields: six
 * ImageViews, three TextViews, four RelativeLayouts, one LinearLayout and two FrameLayouts.
 * inflate builds the view tree and passes it to bind. bind fetches each child by ID in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find. Callers
 * read the public final fields directly, and the binding keeps no other state.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogTestReportShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockInfoA;

  /**
   * flSign is not looked up by ID: bind fills it with the root itself, so flSign and getRoot()
   * refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flSign;

  /**
   * Unlike flSign, this FrameLayout is a descendant found by ID, so it is a different view from
   * the root.
   */
  @NonNull
  public final FrameLayout generateBitmap;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ImageView ivWeixinCircle;

  @NonNull
  public final ImageView shareImgBg;

  @NonNull
  public final TextView shareInfoAvgPoint;

  @NonNull
  public final TextView shareInfoNewsSignNum;

  @NonNull
  public final TextView shareInfoTitle;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found in the tree.
   */
  private DialogTestReportShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockInfoA, @NonNull FrameLayout flSign,
      @NonNull FrameLayout generateBitmap, @NonNull ImageView ivQq, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSina, @NonNull ImageView ivWeixin, @NonNull ImageView ivWeixinCircle,
      @NonNull ImageView shareImgBg, @NonNull TextView shareInfoAvgPoint,
      @NonNull TextView shareInfoNewsSignNum, @NonNull TextView shareInfoTitle,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareSina,
      @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle) {
    this.rootView = rootView;
    this.blockInfoA = blockInfoA;
    this.flSign = flSign;
    this.generateBitmap = generateBitmap;
    this.ivQq = ivQq;
    this.ivQrCode = ivQrCode;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.shareImgBg = shareImgBg;
    this.shareInfoAvgPoint = shareInfoAvgPoint;
    this.shareInfoNewsSignNum = shareInfoNewsSignNum;
    this.shareInfoTitle = shareInfoTitle;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added separately below, and a true
    // value there requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_test_report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestReportShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.block_info_a;
      LinearLayout blockInfoA = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoA == null) {
        break missingId;
      }

      // Filling flSign from the root involves no lookup and so cannot break out of the block, but
      // the cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout flSign = (FrameLayout) rootView;

      // The lookups then carry on in constructor-argument order, so a layout missing several views
      // reports the earliest one in this sequence, e.g. generate_bitmap before iv_qq.
      id = R.id.generate_bitmap;
      FrameLayout generateBitmap = ViewBindings.findChildViewById(rootView, id);
      if (generateBitmap == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      ImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      // share_img_bg is checked after all five icon ImageViews, so a missing icon is reported
      // ahead of a missing background image.
      id = R.id.share_img_bg;
      ImageView shareImgBg = ViewBindings.findChildViewById(rootView, id);
      if (shareImgBg == null) {
        break missingId;
      }

      id = R.id.share_info_avg_point;
      TextView shareInfoAvgPoint = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoAvgPoint == null) {
        break missingId;
      }

      id = R.id.share_info_news_sign_num;
      TextView shareInfoNewsSignNum = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoNewsSignNum == null) {
        break missingId;
      }

      id = R.id.share_info_title;
      TextView shareInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoTitle == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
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

      // The root goes in twice, once as rootView and once as flSign, which was cast earlier.
      return new DialogTestReportShareBinding((FrameLayout) rootView, blockInfoA, flSign,
          generateBitmap, ivQq, ivQrCode, ivSina, ivWeixin, ivWeixinCircle, shareImgBg,
          shareInfoAvgPoint, shareInfoNewsSignNum, shareInfoTitle, shareQq, shareSina, shareWeixin,
          shareWeixinCircle);
    }
    // id holds the last ID assigned before the break, so the message names exactly one view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
