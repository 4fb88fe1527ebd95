/*
 * Collects the views of the dialog_video_car_game layout into one object, with a public final
 * field for each of twenty-one required descendants and the ConstraintLayout root returned by
 * getRoot. The inflate overloads load the layout and pass the root to bind. bind looks up each
 * descendant by ID in a fixed order and builds the instance only after every one is found. If a
 * view is absent, the lookup stops at the first missing ID and throws an exception naming that
 * resource, so a caller never holds a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.SignalView;

public final class DialogVideoCarGameBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout only after all descendants are
   * found, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignalView audioIcon;

  @NonNull
  public final ConstraintLayout audioPlay;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ConstraintLayout ivPierLeft;

  @NonNull
  public final ConstraintLayout ivPierRight;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final ImageView leftPierBottom;

  @NonNull
  public final ImageView leftPierTop;

  @NonNull
  public final RelativeLayout linFailed;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ImageView rightPierBottom;

  @NonNull
  public final ImageView rightPierTop;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvRebuild;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView water;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor just stores the references.
   */
  private DialogVideoCarGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignalView audioIcon, @NonNull ConstraintLayout audioPlay,
      @NonNull TextView audioText, @NonNull FrameLayout frame, @NonNull ImageView ivBack,
      @NonNull ImageView ivCar, @NonNull ImageView ivCloud, @NonNull ConstraintLayout ivPierLeft,
      @NonNull ConstraintLayout ivPierRight, @NonNull LinearLayout layoutCoin,
      @NonNull ImageView leftPierBottom, @NonNull ImageView leftPierTop,
      @NonNull RelativeLayout linFailed, @NonNull LottieAnimationView lottieAnim,
      @NonNull ImageView rightPierBottom, @NonNull ImageView rightPierTop,
      @NonNull TextView tvCoinCount, @NonNull TextView tvRebuild, @NonNull TextView tvText,
      @NonNull TextView tvTitle, @NonNull ImageView water) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.audioPlay = audioPlay;
    this.audioText = audioText;
    this.frame = frame;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.ivCloud = ivCloud;
    this.ivPierLeft = ivPierLeft;
    this.ivPierRight = ivPierRight;
    this.layoutCoin = layoutCoin;
    this.leftPierBottom = leftPierBottom;
    this.leftPierTop = leftPierTop;
    this.linFailed = linFailed;
    this.lottieAnim = lottieAnim;
    this.rightPierBottom = rightPierBottom;
    this.rightPierTop = rightPierTop;
    this.tvCoinCount = tvCoinCount;
    this.tvRebuild = tvRebuild;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.water = water;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference bind received, so changes made through it show in the live
    // layout.
    return rootView;
  }

  @NonNull
  public static DialogVideoCarGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params declared on the XML root are
    // not applied; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with attach set to false, so the XML layout params resolve against
    // parent while adding the view stays under the caller's control below.
    View root = inflater.inflate(R.layout.dialog_video_car_game, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCarGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the next ID in id before its lookup; if audio_icon is found but audio_play
    // is not, the break at the second check leaves id equal to R.id.audio_play and nothing after
    // it is searched.
    missingId: {
      id = R.id.audio_icon;
      // findChildViewById returns null when no descendant has the ID; a view with the ID but of
      // another class raises ClassCastException at this assignment instead of taking the break.
      SignalView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_play;
      ConstraintLayout audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.audio_text;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_pier_left;
      ConstraintLayout ivPierLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPierLeft == null) {
        break missingId;
      }

      id = R.id.iv_pier_right;
      ConstraintLayout ivPierRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPierRight == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.left_pier_bottom;
      ImageView leftPierBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftPierBottom == null) {
        break missingId;
      }

      id = R.id.left_pier_top;
      ImageView leftPierTop = ViewBindings.findChildViewById(rootView, id);
      if (leftPierTop == null) {
        break missingId;
      }

      id = R.id.lin_failed;
      RelativeLayout linFailed = ViewBindings.findChildViewById(rootView, id);
      if (linFailed == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.right_pier_bottom;
      ImageView rightPierBottom = ViewBindings.findChildViewById(rootView, id);
      if (rightPierBottom == null) {
        break missingId;
      }

      id = R.id.right_pier_top;
      ImageView rightPierTop = ViewBindings.findChildViewById(rootView, id);
      if (rightPierTop == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_rebuild;
      TextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuild == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.water;
      ImageView water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast is the last check made.
      return new DialogVideoCarGameBinding((ConstraintLayout) rootView, audioIcon, audioPlay,
          audioText, frame, ivBack, ivCar, ivCloud, ivPierLeft, ivPierRight, layoutCoin,
          leftPierBottom, leftPierTop, linFailed, lottieAnim, rightPierBottom, rightPierTop,
          tvCoinCount, tvRebuild, tvText, tvTitle, water);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example a name
    // ending in id/water when only the final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get the same exception type whichever view is missing; only the message tells the
    // cases apart, and it names only the first gap in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
