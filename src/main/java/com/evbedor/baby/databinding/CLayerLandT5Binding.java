/*
 * Gives typed, final references to twenty child views of the c_layer_land_t5_map layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks each child up by id and calls the private constructor only after every lookup has
 * succeeded. A missing view stops binding with a NullPointerException that names that view's
 * resource. The fields never change after construction, and getRoot returns the view that was
 * passed to bind.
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
 * Only bind creates instances, so holding one means all twenty lookups succeeded; the object keeps
 * only these view references and no other state.
 */
public final class CLayerLandT5Binding implements ViewBinding {
  /**
   * The same view that was handed to bind, narrowed to RelativeLayout by the cast there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final AppCompatImageView iLayerLandT5Back;

  @NonNull
  public final FrameLayout iLayerLandT5BackView;

  @NonNull
  public final ImageView iLayerLandT5Download;

  @NonNull
  public final TextView iLayerLandT5FastForward;

  @NonNull
  public final ImageView iLayerLandT5LockView;

  /**
   * Typed as MiddleView, so the element with id i_layer_land_t5_middle_view must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MiddleView iLayerLandT5MiddleView;

  @NonNull
  public final TextView iLayerLandT5Rewind;

  @NonNull
  public final ImageView iLayerLandT5Share;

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

  @NonNull
  public final IndicatorSeekBar kProgressBar;

  @NonNull
  public final ImageView kSwitchControlLayer;

  private CLayerLandT5Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout blockPlay,
      @NonNull AppCompatImageView iLayerLandT5Back, @NonNull FrameLayout iLayerLandT5BackView,
      @NonNull ImageView iLayerLandT5Download, @NonNull TextView iLayerLandT5FastForward,
      @NonNull ImageView iLayerLandT5LockView, @NonNull MiddleView iLayerLandT5MiddleView,
      @NonNull TextView iLayerLandT5Rewind, @NonNull ImageView iLayerLandT5Share,
      @NonNull TextView iLayerLandT5Speed, @NonNull TextView iLayerLandT5Title,
      @NonNull LinearLayout kCtrlLayerPartBottom, @NonNull TextView kCtrlLayerPartTipsTv,
      @NonNull RelativeLayout kCtrlLayerPartTop, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull IndicatorSeekBar kProgressBar, @NonNull ImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerLandT5Back = iLayerLandT5Back;
    this.iLayerLandT5BackView = iLayerLandT5BackView;
    this.iLayerLandT5Download = iLayerLandT5Download;
    this.iLayerLandT5FastForward = iLayerLandT5FastForward;
    this.iLayerLandT5LockView = iLayerLandT5LockView;
    this.iLayerLandT5MiddleView = iLayerLandT5MiddleView;
    this.iLayerLandT5Rewind = iLayerLandT5Rewind;
    this.iLayerLandT5Share = iLayerLandT5Share;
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
   * For a binding made by inflate, this is the newly inflated layout root, never the parent it may
   * have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the XML root's layout parameters are not fitted
   * to any container, and the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static CLayerLandT5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static CLayerLandT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout parameters suited to
    // parent while still returning the inflated root; with attach set to true it would return
    // parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.c_layer_land_t5, parent, false);
    if (attachToParent) {
      // Adding the view manually after inflation gives the effect of attaching while keeping root
      // as the value that gets bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty ids in a fixed order and stops at the first miss, so the exception names
   * only that view even when several are absent. For example, if block_play is found but
   * i_layer_land_t5_back is not, id still holds R.id.i_layer_land_t5_back at the break, and the
   * message reports that resource name.
   */
  @NonNull
  public static CLayerLandT5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before checking for null. The block cannot end normally, because
    // its last statement returns.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_back;
      AppCompatImageView iLayerLandT5Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Back == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_back_view;
      FrameLayout iLayerLandT5BackView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5BackView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_download;
      ImageView iLayerLandT5Download = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Download == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_fast_forward;
      TextView iLayerLandT5FastForward = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5FastForward == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_lock_view;
      ImageView iLayerLandT5LockView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5LockView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_middle_view;
      MiddleView iLayerLandT5MiddleView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5MiddleView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_rewind;
      TextView iLayerLandT5Rewind = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Rewind == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t5_share;
      ImageView iLayerLandT5Share = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT5Share == null) {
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

      // Reached only when every lookup returned a view. The cast requires rootView itself to be a
      // RelativeLayout; any other root type throws ClassCastException here, even though all the
      // children were found.
      return new CLayerLandT5Binding((RelativeLayout) rootView, blockPlay, iLayerLandT5Back,
          iLayerLandT5BackView, iLayerLandT5Download, iLayerLandT5FastForward,
          iLayerLandT5LockView, iLayerLandT5MiddleView, iLayerLandT5Rewind, iLayerLandT5Share,
          iLayerLandT5Speed, iLayerLandT5Title, kCtrlLayerPartBottom, kCtrlLayerPartTipsTv,
          kCtrlLayerPartTop, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
