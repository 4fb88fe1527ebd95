/*
 * Holds typed references to the nine required child views of the activity_math_land_calc_detail
 * layout, under a RelativeLayout root. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up every child by id and only then calls the private constructor, so every
 * instance has all fields filled. A missing child stops bind with a NullPointerException naming
 * that id, and a root of another type fails the RelativeLayout cast.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityMathLandCalcDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ProgressBar blockProgressBar;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView continueRight;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatImageView resultIcon;

  @NonNull
  public final AppCompatImageView tipToast;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private ActivityMathLandCalcDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ProgressBar blockProgressBar,
      @NonNull Chronometer chronometer, @NonNull FrameLayout container,
      @NonNull AppCompatImageView continueRight, @NonNull AppCompatImageView ivTip,
      @NonNull AppCompatImageView resultIcon, @NonNull AppCompatImageView tipToast,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.blockProgressBar = blockProgressBar;
    this.chronometer = chronometer;
    this.container = container;
    this.continueRight = continueRight;
    this.ivTip = ivTip;
    this.resultIcon = resultIcon;
    this.tipToast = tipToast;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathLandCalcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathLandCalcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching is left to the addView below when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.activity_math_land_calc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathLandCalcDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, which skips the return. Lookups after the first failure never run. For example, if
    // both chronometer and tip_toast are absent, back_btn and block_progress_bar are found, the
    // break happens at chronometer, and only that id is reported.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.block_progress_bar;
      ProgressBar blockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockProgressBar == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continue_right;
      AppCompatImageView continueRight = ViewBindings.findChildViewById(rootView, id);
      if (continueRight == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.result_icon;
      AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.tip_toast;
      AppCompatImageView tipToast = ViewBindings.findChildViewById(rootView, id);
      if (tipToast == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast is reached only after all nine lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityMathLandCalcDetailBinding((RelativeLayout) rootView, backBtn,
          blockProgressBar, chronometer, container, continueRight, ivTip, resultIcon, tipToast,
          topLayout);
    }
    // getResourceName gives the qualified form, e.g. "com.evbedor.baby:id/chronometer" when the
    // chronometer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
