/*
 * Binds the activity_photo_share layout, with a ConstraintLayout root, to typed fields, one of
 * which is itself a binding for a nested layout rather than a view. inflate builds the layout and
 * hands the root to bind. bind finds each required child by ID in order, wraps the qr_code_layout
 * child with ViewQrcodeShareBinding.bind, and creates the object through the private constructor
 * only after all nineteen lookups succeed. The first absent ID ends binding with an exception
 * naming it, so no partly filled binding is returned.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPhotoShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppCompatImageView ivDingding;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final ViewQrcodeShareBinding qrCodeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final RoundedImageView sharePic;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each view argument is
   * non-null.
   */
  private ActivityPhotoShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout contentView, @NonNull AppCompatImageView ivDingding,
      @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivSina,
      @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivWeixinCircle,
      @NonNull ViewQrcodeShareBinding qrCodeLayout, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout shareDingding, @NonNull RoundedImageView sharePic,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareSina,
      @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle,
      @NonNull TextView userDesc, @NonNull TextView userName, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardView = cardView;
    this.contentView = contentView;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.qrCodeLayout = qrCodeLayout;
    this.scrollView = scrollView;
    this.shareDingding = shareDingding;
    this.sharePic = sharePic;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.userDesc = userDesc;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens with addView afterwards,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id is set to the ID being sought, so a break leaves id naming the first
    // missing view and skips the remaining searches.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.qr_code_layout;
      // Found as a plain View because it is the root of a nested layout; the typed wrapper is
      // built on the next line.
      View qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so ViewQrcodeShareBinding.bind runs before
      // scroll_view and the later children are searched, and anything it throws propagates out of
      // this method unhandled.
      ViewQrcodeShareBinding binding_qrCodeLayout = ViewQrcodeShareBinding.bind(qrCodeLayout);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_pic;
      // The variable type selects RoundedImageView for the generic lookup; a view of another class
      // under share_pic raises ClassCastException instead of the missing-view error.
      RoundedImageView sharePic = ViewBindings.findChildViewById(rootView, id);
      if (sharePic == null) {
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

      id = R.id.user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw qrCodeLayout view; the cast of
      // the root throws ClassCastException if it is not a ConstraintLayout.
      return new ActivityPhotoShareBinding((ConstraintLayout) rootView, backBtn, cardView,
          contentView, ivDingding, ivQq, ivSina, ivWeixin, ivWeixinCircle, binding_qrCodeLayout,
          scrollView, shareDingding, sharePic, shareQq, shareSina, shareWeixin, shareWeixinCircle,
          userDesc, userName, userPic);
    }
    // For example, if every view down to user_name exists but user_pic does not, id is
    // R.id.user_pic and the message ends with its full name in package:id/user_pic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
