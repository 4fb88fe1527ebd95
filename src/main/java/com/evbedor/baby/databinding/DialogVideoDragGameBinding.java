/*
 * Collects the views of the dialog_video_drag_game layout, a RelativeLayout root with nine
 * required descendants, into public final fields. The inflate overloads load the layout and hand
 * the root to bind. bind checks each descendant in a fixed order and either returns a fully filled
 * binding or throws, naming the first ID it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evbedor.baby.R;

public final class DialogVideoDragGameBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this reference unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBranch;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoDragGameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView ivBack, @NonNull ImageView ivBranch, @NonNull ImageView ivGuide,
      @NonNull ImageView ivRepeat, @NonNull LinearLayout layoutCoin,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvCoinCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivBack = ivBack;
    this.ivBranch = ivBranch;
    this.ivGuide = ivGuide;
    this.ivRepeat = ivRepeat;
    this.layoutCoin = layoutCoin;
    this.lottieAnim = lottieAnim;
    this.tvCoinCount = tvCoinCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDragGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so XML layout params on the root are not
    // applied and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDragGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while never attaching lets layout params resolve first;
    // attachToParent true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.dialog_video_drag_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDragGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run from frame to tv_title; if both frame and tv_title were absent, the error names
    // frame, because the break happens at the first failed check.
    missingId: {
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

      id = R.id.iv_branch;
      ImageView ivBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivBranch == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it is reached
      // only after all nine descendants were found.
      return new DialogVideoDragGameBinding((RelativeLayout) rootView, frame, ivBack, ivBranch,
          ivGuide, ivRepeat, layoutCoin, lottieAnim, tvCoinCount, tvTitle);
    }
    // Resolves the ID left in id to its resource name, so the message points at the layout entry
    // that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
