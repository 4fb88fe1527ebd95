/*
 * Holds typed references to the activity_exam_video_player layout, whose root is a LinearLayout.
 * Eight required children are kept in public final fields, among them the kmedia PlayerView and
 * ControlGroupView and a LandT5MapControlLayer. The inflate overloads inflate the layout without
 * attaching it, add it to the given parent if asked, then call bind. bind resolves the ids in
 * declaration order and throws a NullPointerException naming the first one it cannot find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.media.video.LandT5MapControlLayer;

public final class ActivityExamVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView curtainIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandT5MapControlLayer kCtrlLayerLand;

  @NonNull
  public final FrameLayout kShutterT5;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView splashIv;

  @NonNull
  public final FrameLayout webLayout;

  private ActivityExamVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView curtainIv, @NonNull ImageView iconIv, @NonNull ControlGroupView kCtrlGroup,
      @NonNull LandT5MapControlLayer kCtrlLayerLand, @NonNull FrameLayout kShutterT5,
      @NonNull PlayerView playerView, @NonNull ImageView splashIv,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.curtainIv = curtainIv;
    this.iconIv = iconIv;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kShutterT5 = kShutterT5;
    this.playerView = playerView;
    this.splashIv = splashIv;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_exam_video_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the id being searched, so a break
      // reports the first absent view.
      id = R.id.curtain_iv;
      ImageView curtainIv = ViewBindings.findChildViewById(rootView, id);
      if (curtainIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      // findChildViewById casts to the declared variable type without a check, so a view of
      // another class under this id throws ClassCastException at this assignment.
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandT5MapControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_shutter_t5;
      FrameLayout kShutterT5 = ViewBindings.findChildViewById(rootView, id);
      if (kShutterT5 == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityExamVideoPlayerBinding((LinearLayout) rootView, curtainIv, iconIv,
          kCtrlGroup, kCtrlLayerLand, kShutterT5, playerView, splashIv, webLayout);
    }
    // For example, if splash_iv is absent but every earlier view exists, id holds R.id.splash_iv
    // and the message ends with com.evbedor.baby:id/splash_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
