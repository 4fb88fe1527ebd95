/*
 * Binds the c_layer_port_t5 layout's fourteen required views to public final fields on an instance
 * that getRoot ties to the RelativeLayout root. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing tree to bind. bind checks each id in declaration order
 * and builds the instance only if all are present. Otherwise it throws a NullPointerException
 * naming the first absent id. The fields mix platform widgets, AppCompat widgets and the external
 * MiddleView class. Each field's declared class must match the widget at that id in the layout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public final class CLayerPortT5Binding implements ViewBinding {
  /**
   * Root of the bound tree. It is never searched itself, because every lookup starts from its
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iLayerPortT5Back;

  /**
   * Declared as plain View, so any widget at this id binds without a cast failure.
   */
  @NonNull
  public final View iLayerPortT5BackView;

  @NonNull
  public final ImageView iLayerPortT5Download;

  /**
   * MiddleView comes from an imported library. Binding needs that class on the classpath and a
   * matching view in the layout.
   */
  @NonNull
  public final MiddleView iLayerPortT5MiddleView;

  @NonNull
  public final ImageView iLayerPortT5Share;

  @NonNull
  public final RelativeLayout kCtrlLayerPartBottom;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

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
  public final ImageView kSwitchControlLayer;

  /**
   * Takes every view already found, so the fields are never null after construction.
   */
  private CLayerPortT5Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iLayerPortT5Back, @NonNull View iLayerPortT5BackView,
      @NonNull ImageView iLayerPortT5Download, @NonNull MiddleView iLayerPortT5MiddleView,
      @NonNull ImageView iLayerPortT5Share, @NonNull RelativeLayout kCtrlLayerPartBottom,
      @NonNull FrameLayout kCtrlLayerPartMiddle, @NonNull TextView kCtrlLayerPartTipsTv,
      @NonNull RelativeLayout kCtrlLayerPartTop, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull ImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.iLayerPortT5Back = iLayerPortT5Back;
    this.iLayerPortT5BackView = iLayerPortT5BackView;
    this.iLayerPortT5Download = iLayerPortT5Download;
    this.iLayerPortT5MiddleView = iLayerPortT5MiddleView;
    this.iLayerPortT5Share = iLayerPortT5Share;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPartTipsTv = kCtrlLayerPartTipsTv;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortT5Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the layout's own root. Passing true would return the parent,
    // and the RelativeLayout cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.c_layer_port_t5, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the tree is fully built before it joins parent.
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CLayerPortT5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Fourteen lookups in fixed order. Each one records its id before searching, so the first
    // failure leaves that id in place for the message below.
    missingId: {
      id = R.id.i_layer_port_t5_back;
      AppCompatImageView iLayerPortT5Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_back_view;
      // Only presence is checked here. Because the type is View, no cast can fail on this line.
      View iLayerPortT5BackView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5BackView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_download;
      ImageView iLayerPortT5Download = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Download == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_middle_view;
      // The generic result is cast to MiddleView on assignment. A different class at this id
      // throws ClassCastException rather than reaching the missing-id path.
      MiddleView iLayerPortT5MiddleView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5MiddleView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t5_share;
      ImageView iLayerPortT5Share = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT5Share == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_bottom;
      RelativeLayout kCtrlLayerPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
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

      // R.id constants are app-wide, so this id can also appear in other layouts. Only views under
      // this root are searched.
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

      id = R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // The final cast assumes the layout's root element is a RelativeLayout, matching the field
      // and getRoot types.
      return new CLayerPortT5Binding((RelativeLayout) rootView, iLayerPortT5Back,
          iLayerPortT5BackView, iLayerPortT5Download, iLayerPortT5MiddleView, iLayerPortT5Share,
          kCtrlLayerPartBottom, kCtrlLayerPartMiddle, kCtrlLayerPartTipsTv, kCtrlLayerPartTop,
          kDurationTv, kPause, kPlay, kPositionTv, kSwitchControlLayer);
    }
    // Reached only by a break. The numeric id is resolved to its resource name so the message
    // reads, for example, package:id/k_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
