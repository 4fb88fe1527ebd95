/*
 * Gives typed, final references to twenty child views of the c_layer_land_t5_map layout, whose
 * root is a RelativeLayout. Its structure matches CLayerLandT5Binding, but five lookups use map_
 * ids (back, fast forward, notes, rewind, share), and a notes view takes the place of the download
 * view. Both inflate overloads inflate c_layer_land_t5_map and hand the root to bind, which checks
 * each id in turn before calling the private constructor. A missing view throws a
 * NullPointerException naming that view, and the fields stay fixed once the object is built.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.IndicatorSeekBar;
import com.media.video.jplayer.plugin.common.MiddleView;

/**
 * An instance exists only after bind has found all twenty views, so code that holds one can use
 * every field without checking for null.
 */
public final class CLayerLandT5MapBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to RelativeLayout by the cast there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final FrameLayout iLayerLandT5BackView;

  @NonNull
  public final ImageView iLayerLandT5LockView;

  /**
   * Bound from i_layer_land_t5_map_back, not i_layer_land_t5_back, so this layout must define the
   * map_ id for binding to succeed.
   */
  @NonNull
  public final AppCompatImageView iLayerLandT5MapBack;

  @NonNull
  public final TextView iLayerLandT5MapFastForward;

  @NonNull
  public final ImageView iLayerLandT5MapNotes;

  @NonNull
  public final TextView iLayerLandT5MapRewind;

  @NonNull
  public final ImageView iLayerLandT5MapShare;

  /**
   * Typed as MiddleView, so the element with id i_layer_land_t5_middle_view must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MiddleView iLayerLandT5MiddleView;

  @NonNull
  public final TextView iLayerLandT5Speed;

  @NonNull
  public final TextView iLayerLandT5Title;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final TextView kCtrlLayerPartTipsTv;

  @NonNull
  public final RelativeLayout kCtrlLayerPartTop;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * The layout element must be an IndicatorSeekBar or a subclass; any other type fails at the
   * assignment in bind.
   */
  @NonNull
  public final IndicatorSeekBar kProgressBar;

  @NonNull
  public final ImageView kSwitchControlLayer;

  /**
   * Private; bind is the only caller, and it runs only after all twenty lookups returned non-null
   * views.
   */
  private CLayerLandT5MapBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout blockPlay,
      @NonNull FrameLayout iLayerLandT5BackView, @NonNull ImageView iLayerLandT5LockView,
      @NonNull AppCompatImageView iLayerLandT5MapBack, @NonNull TextView iLayerLandT5MapFastForward,
      @NonNull ImageView iLayerLandT5MapNotes, @NonNull TextView iLayerLandT5MapRewind,
      @NonNull ImageView iLayerLandT5MapShare, @NonNull MiddleView iLayerLandT5MiddleView,
      @NonNull TextView iLayerLandT5Speed, @NonNull TextView iLayerLandT5Title,
      @NonNull LinearLayout kCtrlLayerPartBottom, @NonNull TextView kCtrlLayerPartTipsTv,
      @NonNull RelativeLayout kCtrlLayerPartTop, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull IndicatorSeekBar kProgressBar, @NonNull ImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerLandT5BackView = iLayerLandT5BackView;
    this.iLayerLandT5LockView = iLayerLandT5LockView;
    this.iLayerLandT5MapBack = iLayerLandT5MapBack;
    this.iLayerLandT5MapFastForward = iLayerLandT5MapFastForward;
    this.iLayerLandT5MapNotes = iLayerLandT5MapNotes;
    this.iLayerLandT5MapRewind = iLayerLandT5MapRewind;
    this.iLayerLandT5MapShare = iLayerLandT5MapShare;
    this.iLayerLandT5MiddleView = iLayerLandT5MiddleView;
    this.iLayerLandT5Speed = iLayerLandT5Speed;
    this.iLayerLandT5Title = iLayerLandT5Title;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartTipsTv = kCtrlLayerPartTipsTv;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  /**
   * Returns the root given to bind; after inflate with a parent, this is the inflated layout, not
   * the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's XML layout parameters are not fitted to a
   * container until the caller adds getRoot somewhere.
   */
  @NonNull
  public static CLayerLandT5MapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in NullPointerException from parent.addView; a
   * null parent is valid only with attachToParent false.
   */
  @NonNull
  public static CLayerLandT5MapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the inflater returns the layout root rather than parent,
    // which is the view bind has to search. Passing parent still lets layout parameters be built
    // for it.
    View root = inflater.inflate(R.layout.c_layer_land_t5_map, parent, false);
    if (attachToParent) {
      // Attaching manually here gives the same placement as attaching during inflation while
      // keeping root as the bound view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty ids in alphabetical order, and the first one missing decides the error. For
   * example, if i_layer_land_t5_map_notes is absent, the checks for block_play through
   * i_layer_land_t5_map_fast_forward pass, and id holds R.id.i_layer_land_t5_map_notes when the
   * break happens, so the message names that resource.
   */
  @NonNull
  public static CLayerLandT5MapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block's last statement is a return, so the code after the block runs only when a break
    // has left id set to a missing view.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_back_view;
      FrameLayout iLayerLandT5BackView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5BackView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_lock_view;
      ImageView iLayerLandT5LockView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5LockView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_map_back;
      AppCompatImageView iLayerLandT5MapBack = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MapBack == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_map_fast_forward;
      TextView iLayerLandT5MapFastForward = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MapFastForward == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_map_notes;
      ImageView iLayerLandT5MapNotes = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MapNotes == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_map_rewind;
      TextView iLayerLandT5MapRewind = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MapRewind == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_map_share;
      ImageView iLayerLandT5MapShare = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MapShare == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_middle_view;
      MiddleView iLayerLandT5MiddleView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MiddleView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_speed;
      TextView iLayerLandT5Speed = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Speed == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_title;
      TextView iLayerLandT5Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Title == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_tips_tv;
      TextView kCtrlLayerPartTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartTipsTv == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_top;
      RelativeLayout kCtrlLayerPartTop = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartTop == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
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
      IndicatorSeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast needs rootView itself to be a
      // RelativeLayout; a root of another type throws ClassCastException here.
      return new CLayerLandT5MapBinding((RelativeLayout) rootView, blockPlay, iLayerLandT5BackView,
          iLayerLandT5LockView, iLayerLandT5MapBack, iLayerLandT5MapFastForward,
          iLayerLandT5MapNotes, iLayerLandT5MapRewind, iLayerLandT5MapShare, iLayerLandT5MiddleView,
          iLayerLandT5Speed, iLayerLandT5Title, kCtrlLayerPartBottom, kCtrlLayerPartTipsTv,
          kCtrlLayerPartTop, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // getResourceName maps the numeric id kept from the failed lookup to its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
