/*
 * Holds typed references to the views of the activity_share_pic_manager layout so that callers can
 * reach them without their own id lookups. A binding comes from inflate, which inflates the layout
 * and hands its root to bind, or from calling bind directly on a view tree that already exists.
 * bind finds each required id under the root, casts the root itself to ConstraintLayout and wraps
 * the share_bottom view in a ShareBottomBinding. If any view is missing, no binding is returned
 * and a NullPointerException is thrown instead. Every field is final and set once, in the private
 * constructor that only bind calls.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 分享
 */
public final class ActivitySharePicManagerBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. It is the same object as rootLayout, because bind
   * passes the one root view in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomSymbol;

  @NonNull
  public final View cardBackground;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundedImageView image;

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

  /**
   * This field is not found by id like the other views. bind casts the root view itself to
   * ConstraintLayout and stores it here, so it aliases the value that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView screenLayout;

  /**
   * Holds a nested binding rather than a View. bind finds the share_bottom view and passes it to
   * ShareBottomBinding.bind, so the views inside that bottom section are reached through this
   * object.
   */
  @NonNull
  public final ShareBottomBinding shareBottom;

  @NonNull
  public final TextView shareContinueSign;

  @NonNull
  public final TextView shareContinueSignTitle;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final TextView shareEn;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final TextView shareTodayStudyTimes;

  @NonNull
  public final TextView shareTodayStudyTimesTitle;

  @NonNull
  public final TextView shareTotalSignDay;

  @NonNull
  public final TextView shareTotalStudyTimes;

  @NonNull
  public final TextView shareTotalStudyTimesTitle;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final AppCompatImageView topSymbol;

  @NonNull
  public final TextView totalSign;

  @NonNull
  public final View translateView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View userIconLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  private ActivitySharePicManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomSymbol, @NonNull View cardBackground, @NonNull TextView cn,
      @NonNull TextView date, @NonNull RoundedImageView image, @NonNull AppCompatImageView ivDingding,
      @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivSina,
      @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivWeixinCircle,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView screenLayout,
      @NonNull ShareBottomBinding shareBottom, @NonNull TextView shareContinueSign,
      @NonNull TextView shareContinueSignTitle, @NonNull TextView shareDesc,
      @NonNull RelativeLayout shareDingding, @NonNull TextView shareEn,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareSina,
      @NonNull TextView shareTodayStudyTimes, @NonNull TextView shareTodayStudyTimesTitle,
      @NonNull TextView shareTotalSignDay, @NonNull TextView shareTotalStudyTimes,
      @NonNull TextView shareTotalStudyTimesTitle, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle, @NonNull AppCompatImageView topSymbol,
      @NonNull TextView totalSign, @NonNull View translateView, @NonNull TextView tvCancel,
      @NonNull View userIconLayout, @NonNull TextView userName, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.bottomSymbol = bottomSymbol;
    this.cardBackground = cardBackground;
    this.cn = cn;
    this.date = date;
    this.image = image;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.rootLayout = rootLayout;
    this.screenLayout = screenLayout;
    this.shareBottom = shareBottom;
    this.shareContinueSign = shareContinueSign;
    this.shareContinueSignTitle = shareContinueSignTitle;
    this.shareDesc = shareDesc;
    this.shareDingding = shareDingding;
    this.shareEn = shareEn;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareTodayStudyTimes = shareTodayStudyTimes;
    this.shareTodayStudyTimesTitle = shareTodayStudyTimesTitle;
    this.shareTotalSignDay = shareTotalSignDay;
    this.shareTotalStudyTimes = shareTotalStudyTimes;
    this.shareTotalStudyTimesTitle = shareTotalStudyTimesTitle;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.topSymbol = topSymbol;
    this.totalSign = totalSign;
    this.translateView = translateView;
    this.tvCancel = tvCancel;
    this.userIconLayout = userIconLayout;
    this.userName = userName;
    this.userPic = userPic;
  }

  /**
   * Returns the top-level ConstraintLayout from the layout. inflate attaches it to a parent only
   * when attachToParent is true, so otherwise the caller must show or add this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Under LayoutInflater rules, the root element's
   * layout_ attributes then have no parent from which to build layout params.
   */
  @NonNull
  public static ActivitySharePicManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is still used during inflation, so the root gets layout params
   * suited to that parent type, whether or not attachToParent is set.
   */
  @NonNull
  public static ActivitySharePicManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind needs because it casts that view to ConstraintLayout. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_share_pic_manager, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on
    // parent with no null check first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, bottom_symbol first and user_pic last. Only the first
   * missing id in that order is reported, even if several are absent. The root must be a
   * ConstraintLayout, or the casts further down throw ClassCastException. The view passed in
   * becomes the binding's root, and each looked-up view is searched for beneath it.
   */
  @NonNull
  public static ActivitySharePicManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id of the lookup
      // that failed. That is what the error message after the block reads.
      id = R.id.bottom_symbol;
      AppCompatImageView bottomSymbol = ViewBindings.findChildViewById(rootView, id);
      if (bottomSymbol == null) {
        break missingId;
      }

      id = R.id.card_background;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Needs no lookup or null check, because the root is already in hand and must be non-null.
      // This cast fails before any later lookup runs if the layout's root is some other ViewGroup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.screen_layout;
      CardView screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      // Looked up only as a plain View, because its type does not matter here. It is handed
      // straight to the nested binding below.
      id = R.id.share_bottom;
      View shareBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining share_* lookups. Whatever that call does with
      // the share_bottom subtree happens before those views are checked.
      ShareBottomBinding binding_shareBottom = ShareBottomBinding.bind(shareBottom);

      id = R.id.share_continue_sign;
      TextView shareContinueSign = ViewBindings.findChildViewById(rootView, id);
      if (shareContinueSign == null) {
        break missingId;
      }

      id = R.id.share_continue_sign_title;
      TextView shareContinueSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareContinueSignTitle == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_en;
      TextView shareEn = ViewBindings.findChildViewById(rootView, id);
      if (shareEn == null) {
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

      id = R.id.share_today_study_times;
      TextView shareTodayStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (shareTodayStudyTimes == null) {
        break missingId;
      }

      id = R.id.share_today_study_times_title;
      TextView shareTodayStudyTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTodayStudyTimesTitle == null) {
        break missingId;
      }

      id = R.id.share_total_sign_day;
      TextView shareTotalSignDay = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalSignDay == null) {
        break missingId;
      }

      id = R.id.share_total_study_times;
      TextView shareTotalStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalStudyTimes == null) {
        break missingId;
      }

      id = R.id.share_total_study_times_title;
      TextView shareTotalStudyTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalStudyTimesTitle == null) {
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

      id = R.id.top_symbol;
      AppCompatImageView topSymbol = ViewBindings.findChildViewById(rootView, id);
      if (topSymbol == null) {
        break missingId;
      }

      id = R.id.total_sign;
      TextView totalSign = ViewBindings.findChildViewById(rootView, id);
      if (totalSign == null) {
        break missingId;
      }

      id = R.id.translateView;
      View translateView = ViewBindings.findChildViewById(rootView, id);
      if (translateView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.user_icon_layout;
      View userIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIconLayout == null) {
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

      // Runs only when all lookups succeeded. rootView is cast once more for the root parameter,
      // so the first and twelfth arguments are the same object.
      return new ActivitySharePicManagerBinding((ConstraintLayout) rootView, bottomSymbol,
          cardBackground, cn, date, image, ivDingding, ivQq, ivSina, ivWeixin, ivWeixinCircle,
          rootLayout, screenLayout, binding_shareBottom, shareContinueSign, shareContinueSignTitle,
          shareDesc, shareDingding, shareEn, shareQq, shareSina, shareTodayStudyTimes,
          shareTodayStudyTimesTitle, shareTotalSignDay, shareTotalStudyTimes,
          shareTotalStudyTimesTitle, shareWeixin, shareWeixinCircle, topSymbol, totalSign,
          translateView, tvCancel, userIconLayout, userName, userPic);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // bottom_symbol is found but card_background is not, id still holds R.id.card_background and
    // the message ends with com.evbedor.baby:id/card_background.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown from here, never as a null field
    // later on. Callers therefore either get a fully populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
