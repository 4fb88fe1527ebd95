/*
 * Binds the activity_oral_level3_train layout to 24 typed fields plus its RelativeLayout root.
 * inflate builds the view tree and passes it to bind. bind resolves every required child id in
 * field order and throws a NullPointerException naming the first one that is absent; otherwise it
 * hands all references to the private constructor. The resulting holder is immutable, with each
 * field final and non-null, and getRoot exposes the root. Several fields use custom widget classes
 * and SlidingUpPanelLayout, so the layout must declare those classes at the matching ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityOralLevel3TrainBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; unlike the other fields it is not looked up
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView dragTopBar;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView ivModeSwitch;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final AppCompatImageView leftBtn;

  @NonNull
  public final RelativeLayout modeSwitch;

  @NonNull
  public final ImageView oralContinue;

  @NonNull
  public final TextView oralTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final LinearLayout recyclerParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replay;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout translucentLayout;

  @NonNull
  public final TextView tvModeSwitch;

  @NonNull
  public final RoundProgressBar volumeProgress;

  @NonNull
  public final TextView wordsChinese;

  @NonNull
  public final ExtractWordEditText wordsEn;

  /**
   * Reached only from bind once all 24 lookups have returned non-null, so no field needs a later
   * null check.
   */
  private ActivityOralLevel3TrainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView dragTopBar,
      @NonNull LinearLayout dragView, @NonNull TextView exit, @NonNull ImageView imageBackground,
      @NonNull ImageView ivModeSwitch, @NonNull AnimationImageView ivPlay,
      @NonNull AppCompatImageView leftBtn, @NonNull RelativeLayout modeSwitch,
      @NonNull ImageView oralContinue, @NonNull TextView oralTitle, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView record, @NonNull TextView recordDesc,
      @NonNull LinearLayout recyclerParent, @NonNull RecyclerView recyclerView,
      @NonNull TextView replay, @NonNull SineWave sineWave,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RelativeLayout translucentLayout,
      @NonNull TextView tvModeSwitch, @NonNull RoundProgressBar volumeProgress,
      @NonNull TextView wordsChinese, @NonNull ExtractWordEditText wordsEn) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.dragTopBar = dragTopBar;
    this.dragView = dragView;
    this.exit = exit;
    this.imageBackground = imageBackground;
    this.ivModeSwitch = ivModeSwitch;
    this.ivPlay = ivPlay;
    this.leftBtn = leftBtn;
    this.modeSwitch = modeSwitch;
    this.oralContinue = oralContinue;
    this.oralTitle = oralTitle;
    this.progressBar = progressBar;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recyclerParent = recyclerParent;
    this.recyclerView = recyclerView;
    this.replay = replay;
    this.sineWave = sineWave;
    this.slidingLayout = slidingLayout;
    this.translucentLayout = translucentLayout;
    this.tvModeSwitch = tvModeSwitch;
    this.volumeProgress = volumeProgress;
    this.wordsChinese = wordsChinese;
    this.wordsEn = wordsEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralLevel3TrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; nothing gets attached, and the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralLevel3TrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given, which
    // bind relies on because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_oral_level3_train, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralLevel3TrainBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged on a break, so after the block it holds the id
    // that failed.
    int id;
    // Breaking out jumps past the return to the throw. Lookups run in field order, so if record
    // and words_en are both absent, only record is reported.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.drag_top_bar;
      ImageView dragTopBar = ViewBindings.findChildViewById(rootView, id);
      if (dragTopBar == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_mode_switch;
      ImageView ivModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSwitch == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // AnimationImageView, SineWave, RoundProgressBar and ExtractWordEditText are custom classes;
      // the layout must declare these classes or subclasses at their ids, or the generic return
      // fails its cast with ClassCastException.
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.left_btn;
      AppCompatImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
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

      id = R.id.oral_title;
      TextView oralTitle = ViewBindings.findChildViewById(rootView, id);
      if (oralTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.recycler_parent;
      LinearLayout recyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only bound here; no adapter or layout manager is set, so the caller
      // must supply both before it can show items.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // SlidingUpPanelLayout is found like any other child; bind only stores it and sets up no
      // panel state.
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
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

      id = R.id.words_chinese;
      TextView wordsChinese = ViewBindings.findChildViewById(rootView, id);
      if (wordsChinese == null) {
        break missingId;
      }

      id = R.id.words_en;
      ExtractWordEditText wordsEn = ViewBindings.findChildViewById(rootView, id);
      if (wordsEn == null) {
        break missingId;
      }

      // Only this step casts the root, after all children were found, so a missing child is
      // reported ahead of a wrong root type.
      return new ActivityOralLevel3TrainBinding((RelativeLayout) rootView, buttonLayout, dragTopBar,
          dragView, exit, imageBackground, ivModeSwitch, ivPlay, leftBtn, modeSwitch, oralContinue,
          oralTitle, progressBar, record, recordDesc, recyclerParent, recyclerView, replay,
          sineWave, slidingLayout, translucentLayout, tvModeSwitch, volumeProgress, wordsChinese,
          wordsEn);
    }
    // Looks up the name of the id left over from the failed lookup for the message; this call can
    // itself throw if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to a NullPointerException, so a layout change that drops any of these
    // 24 views fails at bind time rather than on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
