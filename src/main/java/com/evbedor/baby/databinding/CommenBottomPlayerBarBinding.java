/*
 * Binds the commen_bottom_player_bar layout to typed fields whose root is a RelativeLayout. The
 * inflate overloads inflate the layout and pass the root to bind. bind treats the root itself as
 * bottomLayout, then looks up eleven more required ids in order. It builds the instance only if
 * every view is found, and otherwise throws naming the first missing id. getRoot and bottomLayout
 * point to the same object, so changes through either one affect the same view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class CommenBottomPlayerBarBinding implements ViewBinding {
  /**
   * Same reference as bottomLayout. Both come from the single view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by a lookup: bind casts the root itself into this field, so it can never be reported
   * as missing.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatImageView mp3Play;

  @NonNull
  public final TextView palyCurrentTime;

  @NonNull
  public final TextView palyEndTime;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final RelativeLayout playLayout;

  /**
   * AppCompat subclass of SeekBar. The view at play_mp3_seek_bar must be this class or a subclass.
   */
  @NonNull
  public final AppCompatSeekBar playMp3SeekBar;

  @NonNull
  public final AppCompatImageView playerMenu;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final LinearLayout seekBarPlayContent;

  @NonNull
  public final AppCompatImageView sentencesPlayMode;

  /**
   * Private, so instances come only from bind. There, the rootView and bottomLayout arguments are
   * the same view.
   */
  private CommenBottomPlayerBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatImageView mp3Play,
      @NonNull TextView palyCurrentTime, @NonNull TextView palyEndTime,
      @NonNull ProgressBar playCache, @NonNull RelativeLayout playLayout,
      @NonNull AppCompatSeekBar playMp3SeekBar, @NonNull AppCompatImageView playerMenu,
      @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
      @NonNull LinearLayout seekBarPlayContent, @NonNull AppCompatImageView sentencesPlayMode) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.mp3Play = mp3Play;
    this.palyCurrentTime = palyCurrentTime;
    this.palyEndTime = palyEndTime;
    this.playCache = playCache;
    this.playLayout = playLayout;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerMenu = playerMenu;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.seekBarPlayContent = seekBarPlayContent;
    this.sentencesPlayMode = sentencesPlayMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommenBottomPlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and provides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommenBottomPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. bind then casts that root to
    // bottomLayout, which would be wrong if the parent were returned instead.
    View root = inflater.inflate(R.layout.commen_bottom_player_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommenBottomPlayerBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout root is this view, so it is cast directly rather than searched for.
      // findChildViewById searches only descendants and would never find the root.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      // From here on, id is updated before each lookup, so a failure leaves the offending id in
      // place. With mp3_play and player_menu both absent, the message names mp3_play.
      id = R.id.mp3_play;
      AppCompatImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
        break missingId;
      }

      id = R.id.paly_current_time;
      TextView palyCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (palyCurrentTime == null) {
        break missingId;
      }

      id = R.id.paly_end_time;
      TextView palyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (palyEndTime == null) {
        break missingId;
      }

      id = R.id.play_cache;
      // The generic result is cast to ProgressBar when assigned. A view of another class at
      // play_cache throws ClassCastException here.
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_mp3_seek_bar;
      AppCompatSeekBar playMp3SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playMp3SeekBar == null) {
        break missingId;
      }

      id = R.id.player_menu;
      AppCompatImageView playerMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
        break missingId;
      }

      id = R.id.player_next;
      AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.seek_bar_play_content;
      LinearLayout seekBarPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlayContent == null) {
        break missingId;
      }

      id = R.id.sentences_play_mode;
      AppCompatImageView sentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (sentencesPlayMode == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter. The same object fills both the root
      // and bottomLayout fields.
      return new CommenBottomPlayerBarBinding((RelativeLayout) rootView, bottomLayout, mp3Play,
          palyCurrentTime, palyEndTime, playCache, playLayout, playMp3SeekBar, playerMenu,
          playerNext, playerPrev, seekBarPlayContent, sentencesPlayMode);
    }
    // The failed id is turned into its full resource name so the exception points to the exact
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
