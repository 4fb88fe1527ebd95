/*
 * Inflates or wraps the dialog_dictation_share layout and exposes each of its views as a typed
 * final field, so callers can reach views without repeated id lookups. Both inflate overloads pass
 * the new view to bind, which is the one place views are looked up. bind either returns an
 * instance with every field set or throws, so no field is ever left null. The outer LinearLayout
 * is stored twice: as the private root returned by getRoot and as the public flSign field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The layout's outermost element must be a LinearLayout, because bind casts the root to that type.
 */
public final class DialogDictationShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockInfoA;

  @NonNull
  public final LinearLayout blockInfoScore;

  @NonNull
  public final CardView card;

  /**
   * Not looked up by id: bind casts the root view itself and passes it here, so this field and
   * getRoot() refer to the same view.
   */
  @NonNull
  public final LinearLayout flSign;

  @NonNull
  public final FrameLayout generateBitmap;

  @NonNull
  public final RoundedImageView ivAvatar;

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
  public final RoundedImageView shareImgBg;

  @NonNull
  public final TextView shareInfoAvgPoint;

  @NonNull
  public final TextView shareInfoNewsSignNum;

  @NonNull
  public final TextView shareInfoScore;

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

  private DialogDictationShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockInfoA, @NonNull LinearLayout blockInfoScore,
      @NonNull CardView card, @NonNull LinearLayout flSign, @NonNull FrameLayout generateBitmap,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivQq, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSina, @NonNull ImageView ivWeixin, @NonNull ImageView ivWeixinCircle,
      @NonNull RoundedImageView shareImgBg, @NonNull TextView shareInfoAvgPoint,
      @NonNull TextView shareInfoNewsSignNum, @NonNull TextView shareInfoScore,
      @NonNull TextView shareInfoTitle, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareSina, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle) {
    this.rootView = rootView;
    this.blockInfoA = blockInfoA;
    this.blockInfoScore = blockInfoScore;
    this.card = card;
    this.flSign = flSign;
    this.generateBitmap = generateBitmap;
    this.ivAvatar = ivAvatar;
    this.ivQq = ivQq;
    this.ivQrCode = ivQrCode;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.shareImgBg = shareImgBg;
    this.shareInfoAvgPoint = shareInfoAvgPoint;
    this.shareInfoNewsSignNum = shareInfoNewsSignNum;
    this.shareInfoScore = shareInfoScore;
    this.shareInfoTitle = shareInfoTitle;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDictationShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams built from its layout attributes, and the
    // view is returned detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDictationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams. attachToRoot stays false, so
    // the call returns the layout root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_dictation_share, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDictationShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks to the code after the block, with id still set to
    // the view that was not found. Only a complete pass reaches the return inside the block.
    missingId: {
      id = R.id.block_info_a;
      // findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout blockInfoA = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoA == null) {
        break missingId;
      }

      id = R.id.block_info_score;
      LinearLayout blockInfoScore = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoScore == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or null check. A root of any other
      // class throws ClassCastException here, before the remaining views are checked.
      LinearLayout flSign = (LinearLayout) rootView;

      id = R.id.generate_bitmap;
      FrameLayout generateBitmap = ViewBindings.findChildViewById(rootView, id);
      if (generateBitmap == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.share_img_bg;
      RoundedImageView shareImgBg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.share_info_score;
      TextView shareInfoScore = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoScore == null) {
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

      // flSign is passed twice because the same root object serves as both rootView and the flSign
      // field.
      return new DialogDictationShareBinding(flSign, blockInfoA, blockInfoScore, card, flSign,
          generateBitmap, ivAvatar, ivQq, ivQrCode, ivSina, ivWeixin, ivWeixinCircle, shareImgBg,
          shareInfoAvgPoint, shareInfoNewsSignNum, shareInfoScore, shareInfoTitle, shareQq,
          shareSina, shareWeixin, shareWeixinCircle);
    }
    // Converts the numeric id to its resource name so the message names a view rather than a raw
    // integer. For example, a missing card view gives a name of the form package:id/card.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding is never partially built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
