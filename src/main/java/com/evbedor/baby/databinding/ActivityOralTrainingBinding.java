/*
 * Binds the activity_oral_training layout, whose root is a RelativeLayout, to nineteen typed,
 * final view fields. inflate(inflater) delegates to the three-argument inflate. That method
 * inflates the layout detached, optionally adds the root to a parent, and passes the root to bind.
 * bind resolves each field's id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Only when all nineteen resolve does bind call the
 * private constructor. The fields keep pointing at the views found during bind, even if the tree
 * changes afterwards.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.NoScrollListView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public final class ActivityOralTrainingBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatImageView controller;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView ivModeSwitch;

  /**
   * Typed as the app's NoScrollListView, so the view with this id must be assignable to that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final RelativeLayout modeSwitch;

  @NonNull
  public final ImageView oralContinue;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView showTranslate;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final AppCompatImageView tbStop;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout translucentLayout;

  @NonNull
  public final TextView tvModeSwitch;

  /**
   * Like SineWave, this is a widget type from the com.evbedor.lib package, and the layout view
   * must be assignable to it.
   */
  @NonNull
  public final RoundProgressBar volumeProgress;

  @NonNull
  public final View zhezhao;

  /**
   * Takes the root plus nineteen views in the order bind resolves them. It is private, so only a
   * fully successful bind creates an instance.
   */
  private ActivityOralTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout buttonLayout,
      @NonNull AppCompatImageView controller, @NonNull TextView desc, @NonNull TextView exit,
      @NonNull ImageView ivModeSwitch, @NonNull NoScrollListView listView,
      @NonNull RelativeLayout modeSwitch, @NonNull ImageView oralContinue,
      @NonNull ProgressBar progressBar2, @NonNull TextView replay, @NonNull TextView showTranslate,
      @NonNull SineWave sineWave, @NonNull AppCompatImageView tbStop, @NonNull TextView title,
      @NonNull RelativeLayout translucentLayout, @NonNull TextView tvModeSwitch,
      @NonNull RoundProgressBar volumeProgress, @NonNull View zhezhao) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.controller = controller;
    this.desc = desc;
    this.exit = exit;
    this.ivModeSwitch = ivModeSwitch;
    this.listView = listView;
    this.modeSwitch = modeSwitch;
    this.oralContinue = oralContinue;
    this.progressBar2 = progressBar2;
    this.replay = replay;
    this.showTranslate = showTranslate;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.title = title;
    this.translucentLayout = translucentLayout;
    this.tvModeSwitch = tvModeSwitch;
    this.volumeProgress = volumeProgress;
    this.zhezhao = zhezhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself, which is
    // what bind needs. A non-null parent contributes only layout params here.
    View root = inflater.inflate(R.layout.activity_oral_training, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityOralTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks straight to the throw below, and id names the failing view. For
    // example, if the first five ids resolve and iv_mode_switch does not, id equals
    // R.id.iv_mode_switch when the message is built.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.controller;
      AppCompatImageView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.iv_mode_switch;
      ImageView ivModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSwitch == null) {
        break missingId;
      }

      id = R.id.listView;
      NoScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mode_switch;
      RelativeLayout modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.oral_continue;
      ImageView oralContinue = ViewBindings.findChildViewById(rootView, id);
      if (oralContinue == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.show_translate;
      TextView showTranslate = ViewBindings.findChildViewById(rootView, id);
      if (showTranslate == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      AppCompatImageView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translucent_layout;
      RelativeLayout translucentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translucentLayout == null) {
        break missingId;
      }

      id = R.id.tv_mode_switch;
      TextView tvModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSwitch == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // This is the last required lookup; passing it is the only way to reach the return below.
      id = R.id.zhezhao;
      View zhezhao = ViewBindings.findChildViewById(rootView, id);
      if (zhezhao == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityOralTrainingBinding((RelativeLayout) rootView, bottomLayout, buttonLayout,
          controller, desc, exit, ivModeSwitch, listView, modeSwitch, oralContinue, progressBar2,
          replay, showTranslate, sineWave, tbStop, title, translucentLayout, tvModeSwitch,
          volumeProgress, zhezhao);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
