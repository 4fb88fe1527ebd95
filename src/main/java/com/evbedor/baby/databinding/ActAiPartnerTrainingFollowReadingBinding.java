/*
 * Gives typed access to the views of act_ai_partner_training_follow_reading. The inflate overloads
 * build the tree, bind finds twelve children by id in declaration order, and the private
 * constructor stores them with the root. Because bind stops at the first absent id, a binding
 * either holds every view or is never created.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.evbedor.baby.partner_training.view.HorizontalColorfulProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

/**
 * View binding of act_ai_partner_training_follow_reading, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActAiPartnerTrainingFollowReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Declared with the app's own widget types. The generic lookup in bind casts to these, so a
   * layout element of another class under the same id throws ClassCastException there.
   */
  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final HorizontalColorfulProgressBar progressBar;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final ImageView repeatPlay;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way to get a binding, and the null checks there are what back the
   * NonNull annotations.
   */
  private ActAiPartnerTrainingFollowReadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controller, @NonNull AppCompatImageView ivBack, @NonNull AnimationImageView ivPlay, @NonNull AppCompatImageView ivTip, @NonNull HorizontalColorfulProgressBar progressBar, @NonNull AppCompatImageView record, @NonNull ImageView repeatPlay, @NonNull RelativeLayout sineLayout, @NonNull SineWave sineWave, @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.controller = controller;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivTip = ivTip;
    this.progressBar = progressBar;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPartnerTrainingFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its layout_ attributes are not turned
    // into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPartnerTrainingFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than passed through. That way the inflater
    // returns the root of this layout and not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.act_ai_partner_training_follow_reading, parent, false);
    // A caller asking to attach must pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPartnerTrainingFollowReadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks the view up and breaks out on null. The break skips the
    // constructor and lands at the error lines below the block.
    missingId: {
      id = R.id.controller;
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The id progress_bar becomes the field progressBar, and the custom bar class is the type
      // expected at this id.
      id = R.id.progress_bar;
      HorizontalColorfulProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      ImageView repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's outer element is a LinearLayout. The lookups above
      // do not check this.
      return new ActAiPartnerTrainingFollowReadingBinding((LinearLayout) rootView, controller, ivBack, ivPlay, ivTip, progressBar, record, repeatPlay, sineLayout, sineWave, tvProgress, tvTitle, viewPager2);
    }
    // Resolves the failed id into a name, so a missing sine_wave gives a message ending in
    // id/sine_wave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
