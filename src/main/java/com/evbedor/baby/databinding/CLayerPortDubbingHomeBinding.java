/*
 * Binds the views of the c_layer_port_dubbing_home layout to typed fields. inflate creates the
 * layout and hands its root to bind, which requires 13 child ids under that root before calling
 * the private constructor. The returned object stores only those views and the root, and keeps no
 * other state. The layout shares ids such as k_play, k_pause and k_progress_bar with the exam
 * layout. Here, though, k_progress_bar is a SeekBar and k_switch_control_layer is also required.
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

/**
 * Implements ViewBinding, so getRoot is the single entry point for generic callers; the public
 * fields are final and assigned once.
 */
public final class CLayerPortDubbingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final AppCompatImageView iLayerPortT7Collect;

  @NonNull
  public final TextView iLayerPortT7Title;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  /**
   * The field comes from the id interact_Left_tv; the R.id constant used in bind keeps that
   * capital L, so searching for interact_left_tv will not find it.
   */
  @NonNull
  public final TextView interactLeftTv;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final AppCompatImageView kPause;

  @NonNull
  public final AppCompatImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  /**
   * Only bind calls this. Five parameters share the AppCompatImageView type and four share
   * TextView, so the call in bind must keep this exact order or views are wired to the wrong
   * fields without a compile error.
   */
  private CLayerPortDubbingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull AppCompatImageView iLayerPortT7Back,
      @NonNull LinearLayout iLayerPortT7Bottom, @NonNull AppCompatImageView iLayerPortT7Collect,
      @NonNull TextView iLayerPortT7Title, @NonNull LinearLayout iLayerPortT7Top,
      @NonNull TextView interactLeftTv, @NonNull TextView kDurationTv,
      @NonNull AppCompatImageView kPause, @NonNull AppCompatImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.iLayerPortT7Collect = iLayerPortT7Collect;
    this.iLayerPortT7Title = iLayerPortT7Title;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.interactLeftTv = interactLeftTv;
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

  /**
   * null and false give a detached root with no LayoutParams from any container; the caller must
   * add getRoot() to a parent to show it.
   */
  @NonNull
  public static CLayerPortDubbingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so bind sees the layout's own root, while a non-null
    // parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.c_layer_port_dubbing_home, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. A child found under the right id but of another
   * type fails with ClassCastException at its assignment instead of the missing-view message.
   */
  @NonNull
  public static CLayerPortDubbingHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so with block_play and k_switch_control_layer both absent the
      // error names block_play.
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_collect;
      AppCompatImageView iLayerPortT7Collect = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Collect == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_title;
      TextView iLayerPortT7Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Title == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_top;
      LinearLayout iLayerPortT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Top == null) {
        break missingId;
      }

      id = R.id.interact_Left_tv;
      TextView interactLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (interactLeftTv == null) {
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

      // Reached only when all 13 lookups returned views; the RelativeLayout cast of the root is
      // checked last.
      return new CLayerPortDubbingHomeBinding((RelativeLayout) rootView, blockPlay, iLayerPortT7Back,
          iLayerPortT7Bottom, iLayerPortT7Collect, iLayerPortT7Title, iLayerPortT7Top,
          interactLeftTv, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // id is left at the failed lookup, so the message names exactly one view, for example
    // com.evbedor.baby:id/k_play.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown text is the fixed prefix plus the qualified name, so a missing
    // k_switch_control_layer reads Missing required view with ID:
    // com.evbedor.baby:id/k_switch_control_layer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
