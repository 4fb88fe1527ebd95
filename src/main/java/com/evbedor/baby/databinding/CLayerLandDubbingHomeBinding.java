/*
 * Binds the c_layer_land_dubbing_home layout, whose RelativeLayout root holds a top bar with back,
 * title and collect views, and a bottom bar with play, pause, position, duration, a SeekBar and a
 * layer switch. Each child is exposed as a final typed field, filled once by the private
 * constructor. inflate creates the view tree and passes its root to bind, which resolves all
 * twelve children. bind creates the object only when every lookup succeeds, so all fields are
 * non-null, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class CLayerLandDubbingHomeBinding implements ViewBinding {
  /**
   * Given out by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 播放与暂停
   */
  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final AppCompatImageView iLayerLandT7Back;

  @NonNull
  public final LinearLayout iLayerLandT7Bottom;

  /**
   * 收藏
   */
  @NonNull
  public final AppCompatImageView iLayerLandT7Collect;

  @NonNull
  public final TextView iLayerLandT7Title;

  @NonNull
  public final LinearLayout iLayerLandT7Top;

  @NonNull
  public final TextView kDurationTv;

  /**
   * kPause and kPlay are separate views and both must exist for bind to succeed; this class sets
   * the visibility of neither, so showing one or the other is left to the code holding the
   * binding.
   */
  @NonNull
  public final AppCompatImageView kPause;

  @NonNull
  public final AppCompatImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * Only referenced here; its max, progress and change listener are not touched by this class.
   */
  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  private CLayerLandDubbingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull AppCompatImageView iLayerLandT7Back,
      @NonNull LinearLayout iLayerLandT7Bottom, @NonNull AppCompatImageView iLayerLandT7Collect,
      @NonNull TextView iLayerLandT7Title, @NonNull LinearLayout iLayerLandT7Top,
      @NonNull TextView kDurationTv, @NonNull AppCompatImageView kPause,
      @NonNull AppCompatImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerLandT7Back = iLayerLandT7Back;
    this.iLayerLandT7Bottom = iLayerLandT7Bottom;
    this.iLayerLandT7Collect = iLayerLandT7Collect;
    this.iLayerLandT7Title = iLayerLandT7Title;
    this.iLayerLandT7Top = iLayerLandT7Top;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerLandDubbingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params for the root, so the caller must size it
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerLandDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false because inflate would otherwise return the parent and bind
    // would search the wrong view; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.c_layer_land_dubbing_home, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CLayerLandDubbingHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // Twelve lookups run in field order and stop at the first miss; with k_pause and
    // k_switch_control_layer both absent, the exception names k_pause.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_back;
      AppCompatImageView iLayerLandT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_bottom;
      LinearLayout iLayerLandT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_collect;
      AppCompatImageView iLayerLandT7Collect = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Collect == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_title;
      TextView iLayerLandT7Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Title == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_top;
      LinearLayout iLayerLandT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Top == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      AppCompatImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      AppCompatImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind is given a root of another type,
      // even when all twelve children were found.
      return new CLayerLandDubbingHomeBinding((RelativeLayout) rootView, blockPlay,
          iLayerLandT7Back, iLayerLandT7Bottom, iLayerLandT7Collect, iLayerLandT7Title,
          iLayerLandT7Top, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // Resolves the numeric ID to its package:type/entry name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
