/*
 * Wraps the ad_t7_player_bar layout, a LinearLayout root holding the playback controls: play and
 * pause images, position and duration text, a seek bar, a buffering bar and the remaining control
 * views. AdT7ActivityBinding.bind calls bind directly with the bar view it found, while inflate
 * builds the layout on its own. bind searches only inside the root it is given and checks
 * twenty-nine children in a fixed order. It throws on the first missing one, so a returned
 * instance has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class AdT7PlayerBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kDurationTv;

  /**
   * kPlay and kPause are separate images, and both are required; nothing in this binding chooses
   * which one is shown.
   */
  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * Typed as SeekBar, the draggable subclass of ProgressBar, unlike pBarBuffer below.
   */
  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final ProgressBar pBarBuffer;

  /**
   * A container and its icon (pBarDownIv) are held separately. The same pairing repeats for
   * pBarSkipMode, pBarSpeed, pBarSubtitleSize, pBarSudoku and pBarTiming.
   */
  @NonNull
  public final RelativeLayout pBarDown;

  @NonNull
  public final ImageView pBarDownIv;

  @NonNull
  public final TextView pBarDownText;

  @NonNull
  public final ImageView pBarMenu;

  @NonNull
  public final LinearLayout pBarMenuBlock;

  @NonNull
  public final ImageView pBarNext;

  @NonNull
  public final FrameLayout pBarPlayPause;

  @NonNull
  public final ImageView pBarPrev;

  @NonNull
  public final RelativeLayout pBarReadAfter;

  @NonNull
  public final ImageView pBarRecordAfterIv;

  @NonNull
  public final ImageView pBarSentencesPlayMode;

  @NonNull
  public final RelativeLayout pBarSkipMode;

  @NonNull
  public final ImageView pBarSkipModeIv;

  @NonNull
  public final RelativeLayout pBarSpeed;

  @NonNull
  public final ImageView pBarSpeedIv;

  @NonNull
  public final RelativeLayout pBarSubtitleSize;

  @NonNull
  public final ImageView pBarSubtitleSizeIv;

  @NonNull
  public final RelativeLayout pBarSudoku;

  @NonNull
  public final ImageView pBarSudokuIv;

  @NonNull
  public final RelativeLayout pBarTiming;

  @NonNull
  public final ImageView pBarTimingIv;

  @NonNull
  public final ImageView pBarVolume;

  @NonNull
  public final LinearLayout seekbarPlayContent;

  /**
   * Private and called only from bind, with arguments in the same order as the fields. If two
   * adjacent parameters of the same type were swapped, the code would still compile and the two
   * references would silently cross.
   */
  private AdT7PlayerBarBinding(@NonNull LinearLayout rootView, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull ProgressBar pBarBuffer,
      @NonNull RelativeLayout pBarDown, @NonNull ImageView pBarDownIv,
      @NonNull TextView pBarDownText, @NonNull ImageView pBarMenu,
      @NonNull LinearLayout pBarMenuBlock, @NonNull ImageView pBarNext,
      @NonNull FrameLayout pBarPlayPause, @NonNull ImageView pBarPrev,
      @NonNull RelativeLayout pBarReadAfter, @NonNull ImageView pBarRecordAfterIv,
      @NonNull ImageView pBarSentencesPlayMode, @NonNull RelativeLayout pBarSkipMode,
      @NonNull ImageView pBarSkipModeIv, @NonNull RelativeLayout pBarSpeed,
      @NonNull ImageView pBarSpeedIv, @NonNull RelativeLayout pBarSubtitleSize,
      @NonNull ImageView pBarSubtitleSizeIv, @NonNull RelativeLayout pBarSudoku,
      @NonNull ImageView pBarSudokuIv, @NonNull RelativeLayout pBarTiming,
      @NonNull ImageView pBarTimingIv, @NonNull ImageView pBarVolume,
      @NonNull LinearLayout seekbarPlayContent) {
    this.rootView = rootView;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.pBarBuffer = pBarBuffer;
    this.pBarDown = pBarDown;
    this.pBarDownIv = pBarDownIv;
    this.pBarDownText = pBarDownText;
    this.pBarMenu = pBarMenu;
    this.pBarMenuBlock = pBarMenuBlock;
    this.pBarNext = pBarNext;
    this.pBarPlayPause = pBarPlayPause;
    this.pBarPrev = pBarPrev;
    this.pBarReadAfter = pBarReadAfter;
    this.pBarRecordAfterIv = pBarRecordAfterIv;
    this.pBarSentencesPlayMode = pBarSentencesPlayMode;
    this.pBarSkipMode = pBarSkipMode;
    this.pBarSkipModeIv = pBarSkipModeIv;
    this.pBarSpeed = pBarSpeed;
    this.pBarSpeedIv = pBarSpeedIv;
    this.pBarSubtitleSize = pBarSubtitleSize;
    this.pBarSubtitleSizeIv = pBarSubtitleSizeIv;
    this.pBarSudoku = pBarSudoku;
    this.pBarSudokuIv = pBarSudokuIv;
    this.pBarTiming = pBarTiming;
    this.pBarTimingIv = pBarTimingIv;
    this.pBarVolume = pBarVolume;
    this.seekbarPlayContent = seekbarPlayContent;
  }

  /**
   * When this binding is built from AdT7ActivityBinding.bind, this is the view found there under
   * player_bar.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdT7PlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdT7PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach happens afterward and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_t7_player_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdT7PlayerBarBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; it is read only after a break, to build the error
    // message.
    int id;
    // Each lookup below follows the same pattern: store the id, search, break on null. Lookups run
    // in field order, so when several views are absent, the one earliest in this sequence is
    // reported.
    missingId: {
      id = R.id.k_duration_tv;
      // Searches only within the given root, so when this is called from AdT7ActivityBinding,
      // these ids must be inside the player bar, not elsewhere in the activity layout.
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      // A view under this id must be a SeekBar; a plain ProgressBar would pass the null check and
      // then fail with ClassCastException on this assignment.
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.p_bar_buffer;
      // Only ProgressBar is required here, so a plain progress bar or any subclass satisfies it.
      ProgressBar pBarBuffer = ViewBindings.findChildViewById(rootView, id);
      if (pBarBuffer == null) {
        break missingId;
      }

      id = R.id.p_bar_down;
      RelativeLayout pBarDown = ViewBindings.findChildViewById(rootView, id);
      if (pBarDown == null) {
        break missingId;
      }

      id = R.id.p_bar_down_iv;
      ImageView pBarDownIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarDownIv == null) {
        break missingId;
      }

      id = R.id.p_bar_down_text;
      TextView pBarDownText = ViewBindings.findChildViewById(rootView, id);
      if (pBarDownText == null) {
        break missingId;
      }

      id = R.id.p_bar_menu;
      ImageView pBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (pBarMenu == null) {
        break missingId;
      }

      id = R.id.p_bar_menu_block;
      // pBarMenu and pBarMenuBlock are distinct views of different classes, an ImageView and a
      // LinearLayout, and each is checked on its own.
      LinearLayout pBarMenuBlock = ViewBindings.findChildViewById(rootView, id);
      if (pBarMenuBlock == null) {
        break missingId;
      }

      id = R.id.p_bar_next;
      ImageView pBarNext = ViewBindings.findChildViewById(rootView, id);
      if (pBarNext == null) {
        break missingId;
      }

      id = R.id.p_bar_play_pause;
      // pBarPlayPause is a FrameLayout found separately from kPlay and kPause; the binding holds
      // all three without assuming how they nest.
      FrameLayout pBarPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (pBarPlayPause == null) {
        break missingId;
      }

      id = R.id.p_bar_prev;
      ImageView pBarPrev = ViewBindings.findChildViewById(rootView, id);
      if (pBarPrev == null) {
        break missingId;
      }

      id = R.id.p_bar_read_after;
      RelativeLayout pBarReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (pBarReadAfter == null) {
        break missingId;
      }

      id = R.id.p_bar_record_after_iv;
      ImageView pBarRecordAfterIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarRecordAfterIv == null) {
        break missingId;
      }

      id = R.id.p_bar_sentences_play_mode;
      // pBarSentencesPlayMode is an ImageView with no separate container field in this binding,
      // unlike the pair pBarSkipMode and pBarSkipModeIv.
      ImageView pBarSentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (pBarSentencesPlayMode == null) {
        break missingId;
      }

      id = R.id.p_bar_skip_mode;
      RelativeLayout pBarSkipMode = ViewBindings.findChildViewById(rootView, id);
      if (pBarSkipMode == null) {
        break missingId;
      }

      id = R.id.p_bar_skip_mode_iv;
      ImageView pBarSkipModeIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarSkipModeIv == null) {
        break missingId;
      }

      id = R.id.p_bar_speed;
      RelativeLayout pBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pBarSpeed == null) {
        break missingId;
      }

      id = R.id.p_bar_speed_iv;
      ImageView pBarSpeedIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarSpeedIv == null) {
        break missingId;
      }

      id = R.id.p_bar_subtitle_size;
      RelativeLayout pBarSubtitleSize = ViewBindings.findChildViewById(rootView, id);
      if (pBarSubtitleSize == null) {
        break missingId;
      }

      id = R.id.p_bar_subtitle_size_iv;
      ImageView pBarSubtitleSizeIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarSubtitleSizeIv == null) {
        break missingId;
      }

      id = R.id.p_bar_sudoku;
      RelativeLayout pBarSudoku = ViewBindings.findChildViewById(rootView, id);
      if (pBarSudoku == null) {
        break missingId;
      }

      id = R.id.p_bar_sudoku_iv;
      ImageView pBarSudokuIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarSudokuIv == null) {
        break missingId;
      }

      id = R.id.p_bar_timing;
      RelativeLayout pBarTiming = ViewBindings.findChildViewById(rootView, id);
      if (pBarTiming == null) {
        break missingId;
      }

      id = R.id.p_bar_timing_iv;
      ImageView pBarTimingIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarTimingIv == null) {
        break missingId;
      }

      id = R.id.p_bar_volume;
      ImageView pBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (pBarVolume == null) {
        break missingId;
      }

      id = R.id.seekbar_play_content;
      // This is the last lookup; reaching the return below means all twenty-nine views were found.
      LinearLayout seekbarPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayContent == null) {
        break missingId;
      }

      // The root cast requires the bar's top view to be a LinearLayout. Within
      // AdT7ActivityBinding, this means the view under player_bar must be one, or binding the
      // activity fails here.
      return new AdT7PlayerBarBinding((LinearLayout) rootView, kDurationTv, kPause, kPlay,
          kPositionTv, kProgressBar, pBarBuffer, pBarDown, pBarDownIv, pBarDownText, pBarMenu,
          pBarMenuBlock, pBarNext, pBarPlayPause, pBarPrev, pBarReadAfter, pBarRecordAfterIv,
          pBarSentencesPlayMode, pBarSkipMode, pBarSkipModeIv, pBarSpeed, pBarSpeedIv,
          pBarSubtitleSize, pBarSubtitleSizeIv, pBarSudoku, pBarSudokuIv, pBarTiming, pBarTimingIv,
          pBarVolume, seekbarPlayContent);
    }
    // Reached only through a break. getResourceName gives the package-qualified name, so a missing
    // p_bar_volume, for example, is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // When raised from AdT7ActivityBinding.bind, this exception passes through that method
    // uncaught, so the activity binding fails with this bar's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
