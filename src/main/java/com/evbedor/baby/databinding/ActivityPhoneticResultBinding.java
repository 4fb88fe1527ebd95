/*
 * Wraps the activity_phonetic_result layout so callers reach its 22 required child views through
 * typed final fields instead of looking them up by ID. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds every child once and throws a NullPointerException naming
 * the first absent ID. Otherwise it stores the root and the children through the private
 * constructor, and getRoot later hands back that LinearLayout root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Only bind creates instances, so every public field is non-null once a binding exists. The fields
 * are final and refer to views inside the tree returned by getRoot, so holding a binding keeps
 * that whole tree reachable.
 */
public final class ActivityPhoneticResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * The four iv* image views and the four share* RelativeLayouts are looked up independently.
   * Nothing in this class links an icon to its share row beyond their names.
   */
  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final TextView phoneticTip;

  @NonNull
  public final AppCompatTextView replay;

  /**
   * replay and replay2 have distinct IDs and are both required, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final AppCompatTextView replay2;

  @NonNull
  public final AppCompatImageView resultIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout topBackground;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView topTitle1;

  /**
   * The constructor is private, so it receives only views that bind has already checked for null.
   * Many parameters share a type (six AppCompatImageView, six RelativeLayout), so the argument
   * order in bind must match this parameter order exactly. A swap would still compile but bind the
   * wrong views.
   */
  private ActivityPhoneticResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivSina, @NonNull AppCompatImageView ivWeixin,
      @NonNull AppCompatImageView ivWeixinCircle, @NonNull AppCompatTextView nextBtn,
      @NonNull TextView phoneticTip, @NonNull AppCompatTextView replay,
      @NonNull AppCompatTextView replay2, @NonNull AppCompatImageView resultIcon,
      @NonNull TextView resultText, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareSina, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle, @NonNull LinearLayout successLayout,
      @NonNull RelativeLayout tipLayout, @NonNull TextView titleContent,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout topBackground,
      @NonNull AppCompatTextView topTitle, @NonNull AppCompatTextView topTitle1) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.nextBtn = nextBtn;
    this.phoneticTip = phoneticTip;
    this.replay = replay;
    this.replay2 = replay2;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.successLayout = successLayout;
    this.tipLayout = tipLayout;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.topBackground = topBackground;
    this.topTitle = topTitle;
    this.topTitle1 = topTitle1;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container; the call behaves like
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent when it
    // attaches. Passing false keeps bind receiving the layout's own root, while a non-null parent
    // still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_phonetic_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneticResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first in the
      // sequence is reported; for example, back_btn is reported before iv_qq.
      id = R.id.back_btn;
      // The generic result is assigned to a typed local. If a view with this ID has an
      // incompatible class, this throws ClassCastException rather than yielding null.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.next_btn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phonetic_tip;
      TextView phoneticTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneticTip == null) {
        break missingId;
      }

      id = R.id.replay;
      AppCompatTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay2;
      AppCompatTextView replay2 = ViewBindings.findChildViewById(rootView, id);
      if (replay2 == null) {
        break missingId;
      }

      id = R.id.result_icon;
      AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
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

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_background;
      RelativeLayout topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_title1;
      AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root class throws
      // ClassCastException. The arguments follow the constructor's parameter order.
      return new ActivityPhoneticResultBinding((LinearLayout) rootView, backBtn, ivQq, ivSina,
          ivWeixin, ivWeixinCircle, nextBtn, phoneticTip, replay, replay2, resultIcon, resultText,
          shareQq, shareSina, shareWeixin, shareWeixinCircle, successLayout, tipLayout, titleContent,
          titleLayout, topBackground, topTitle, topTitle1);
    }
    // Reached only through a break. Example: if share_sina is absent, the lookups from back_btn
    // through share_qq succeed, and id is left as R.id.share_sina. getResourceName then returns a
    // name of the form package:id/share_sina, which is appended to the message. The views already
    // found are discarded with their locals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
