/*
 * Inflates or wraps the act_word_follow_reading_word_detail layout and holds final, typed
 * references to its LinearLayout root and eighteen views beneath it. Both inflate overloads end in
 * bind, and bind can also be called directly on a tree that is already inflated. Only bind calls
 * the private constructor. The binding holds no state beyond these references, so each instance
 * belongs to one view tree and must be rebuilt when that tree is inflated again.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActWordFollowReadingWordDetailBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so that getRoot can return the concrete type; bind casts the
   * view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView ivAccent;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final RoundProgressBar recordProgress;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 viewpage2;

  /**
   * Only stores views that bind has already checked for null, so every field is set once here and
   * never changes afterwards.
   */
  private ActWordFollowReadingWordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull RelativeLayout bottom, @NonNull ImageView ivAccent,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlaying,
      @NonNull RelativeLayout layoutAvatar, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView recordBtn, @NonNull LinearLayout recordLayout,
      @NonNull RoundProgressBar recordProgress, @NonNull SineWave sineWave, @NonNull TextView tvNext,
      @NonNull TextView tvProgress, @NonNull TextView tvTip, @NonNull ViewPager2 viewpage2) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.bottom = bottom;
    this.ivAccent = ivAccent;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivPlaying = ivPlaying;
    this.layoutAvatar = layoutAvatar;
    this.progressBar = progressBar;
    this.recordBtn = recordBtn;
    this.recordLayout = recordLayout;
    this.recordProgress = recordProgress;
    this.sineWave = sineWave;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.viewpage2 = viewpage2;
  }

  /**
   * Returns the view passed to bind, narrowed from the View of the ViewBinding contract to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater does not turn the layout_ attributes of the XML root into
   * layout params.
   */
  @NonNull
  public static ActWordFollowReadingWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordFollowReadingWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the parent only supplies layout params
    // and the call returns the inflated layout instead of the parent.
    View root = inflater.inflate(R.layout.act_word_follow_reading_word_detail, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a view is missing the exception is thrown after the root has
    // already joined the parent.
    return bind(root);
  }

  /**
   * Looks up the eighteen ids in field order and returns a binding only when all of them are
   * found. Example: if a tree holds the first five views but has no ivBack, the sixth lookup
   * returns null and the break leaves ivBack's id in id. The message then ends with that id's full
   * resource name.
   */
  @NonNull
  public static ActWordFollowReadingWordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and not rootView itself, so each of
      // these views must sit below the root. The id is written before every lookup so that a break
      // leaves the failing id behind.
      id = R.id.anim_right_background;
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ivAccent;
      ImageView ivAccent = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RoundProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all eighteen lookups have passed.
      return new ActWordFollowReadingWordDetailBinding((LinearLayout) rootView,
          animRightBackground, animRightIcon, bottom, ivAccent, ivAvatar, ivBack, ivPlay, ivPlaying,
          layoutAvatar, progressBar, recordBtn, recordLayout, recordProgress, sineWave, tvNext,
          tvProgress, tvTip, viewpage2);
    }
    // Reached only through a break, so id is the first missing id in lookup order; getResourceName
    // formats it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
