/*
 * Binds the dialog_video_interaction_no_title layout to fourteen public view fields, so callers
 * can reach its views without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent. Only a complete set of views reaches the private constructor, so every field
 * is set once and none is null. The root also serves as layoutDialogBg, so that field and getRoot
 * return the same RelativeLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.SignalView;
import com.evbedor.lib.widget.SineWave;

public final class DialogVideoInteractionNoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the app's SignalView; the lookup in bind is assigned straight to this type, so a
   * layout with another view class at iv_play fails there with ClassCastException.
   */
  @NonNull
  public final SignalView ivPlay;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final RelativeLayout layoutDialogBg;

  @NonNull
  public final LinearLayout layoutDialogContent;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final LinearLayout linRepeat;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final View viewMask;

  /**
   * Private, so instances come only from bind after every view has been found; it just stores the
   * references with no further checks.
   */
  private DialogVideoInteractionNoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull SignalView ivPlay, @NonNull AppCompatImageView ivRecord,
      @NonNull LinearLayout layoutCoin, @NonNull RelativeLayout layoutDialogBg,
      @NonNull LinearLayout layoutDialogContent, @NonNull LinearLayout layoutRecord,
      @NonNull LinearLayout linRepeat, @NonNull LottieAnimationView lottieAnim,
      @NonNull RecyclerView rvOptions, @NonNull ScrollView scrollContent,
      @NonNull SineWave sineWave, @NonNull TextView tvCoinCount, @NonNull TextView tvRecordDesc,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.layoutCoin = layoutCoin;
    this.layoutDialogBg = layoutDialogBg;
    this.layoutDialogContent = layoutDialogContent;
    this.layoutRecord = layoutRecord;
    this.linRepeat = linRepeat;
    this.lottieAnim = lottieAnim;
    this.rvOptions = rvOptions;
    this.scrollContent = scrollContent;
    this.sineWave = sineWave;
    this.tvCoinCount = tvCoinCount;
    this.tvRecordDesc = tvRecordDesc;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInteractionNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInteractionNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent,
    // and bind receives that root in both cases; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_video_interaction_no_title, parent, false);
    // Attachment is done here by hand, so when attachToParent is true parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInteractionNoTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_play;
      SignalView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      // No lookup here, because layoutDialogBg is the root itself and is cast directly; id keeps
      // its previous value, and a root that is not a RelativeLayout throws ClassCastException at
      // this point instead of the missing-view error.
      RelativeLayout layoutDialogBg = (RelativeLayout) rootView;

      id = R.id.layout_dialog_content;
      LinearLayout layoutDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogContent == null) {
        break missingId;
      }

      id = R.id.layout_record;
      LinearLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.lin_repeat;
      LinearLayout linRepeat = ViewBindings.findChildViewById(rootView, id);
      if (linRepeat == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_record_desc;
      TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDesc == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is cast again to fill the
      // private root field.
      return new DialogVideoInteractionNoTitleBinding((RelativeLayout) rootView, ivPlay, ivRecord,
          layoutCoin, layoutDialogBg, layoutDialogContent, layoutRecord, linRepeat, lottieAnim,
          rvOptions, scrollContent, sineWave, tvCoinCount, tvRecordDesc, viewMask);
    }
    // id holds the last id assigned before the break. For example, if iv_play is found but
    // iv_record is absent, the message names iv_record. getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view this binding expects fails on the first bind, not later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
