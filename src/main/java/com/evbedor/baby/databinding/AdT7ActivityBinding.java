/*
 * Wraps the ad_t7_activity layout, whose FrameLayout root holds a player view, two control layers,
 * a control group, subtitle frames and a nested player bar. inflate builds the tree and hands the
 * root to bind. bind finds each child by id, turns the player_bar view into its own
 * AdT7PlayerBarBinding, and stops at the first id it cannot find. The returned object exposes the
 * nested binding through playerBar rather than the bar's raw view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.LandT7ControlLayer;
import com.evbedor.baby.widget.PortT7ControlLayer;

public final class AdT7ActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandT7ControlLayer kCtrlLayerLand;

  @NonNull
  public final PortT7ControlLayer kCtrlLayerPort;

  /**
   * Nested binding for the player bar; its root view is reached through playerBar.getRoot().
   */
  @NonNull
  public final AdT7PlayerBarBinding playerBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout portSubtitle;

  @NonNull
  public final FrameLayout portSubtitleNo;

  @NonNull
  public final FrameLayout portSubtitleYes;

  @NonNull
  public final TextView subtitleLoadingTv;

  /**
   * Private; bind is the only caller, and calls it only after all lookups and the nested bind have
   * succeeded.
   */
  private AdT7ActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ControlGroupView kCtrlGroup, @NonNull LandT7ControlLayer kCtrlLayerLand,
      @NonNull PortT7ControlLayer kCtrlLayerPort, @NonNull AdT7PlayerBarBinding playerBar,
      @NonNull PlayerView playerView, @NonNull FrameLayout portSubtitle,
      @NonNull FrameLayout portSubtitleNo, @NonNull FrameLayout portSubtitleYes,
      @NonNull TextView subtitleLoadingTv) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerBar = playerBar;
    this.playerView = playerView;
    this.portSubtitle = portSubtitle;
    this.portSubtitleNo = portSubtitleNo;
    this.portSubtitleYes = portSubtitleYes;
    this.subtitleLoadingTv = subtitleLoadingTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdT7ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdT7ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ad_t7_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdT7ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContent is the root itself, not a child, so flContent and getRoot() return the same
      // object. A root of another class fails this cast before any lookup runs.
      FrameLayout flContent = (FrameLayout) rootView;
      // id is set before each search so that a break leaves it naming the missing view.
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandT7ControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortT7ControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_bar;
      View playerBar = ViewBindings.findChildViewById(rootView, id);
      if (playerBar == null) {
        break missingId;
      }
      // The nested bind checks the bar's own children and throws its own exception for any that is
      // absent. Such a failure surfaces here, before player_view is even searched, and names the
      // bar's child id.
      AdT7PlayerBarBinding binding_playerBar = AdT7PlayerBarBinding.bind(playerBar);

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.port_subtitle;
      FrameLayout portSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (portSubtitle == null) {
        break missingId;
      }

      id = R.id.port_subtitle_no;
      FrameLayout portSubtitleNo = ViewBindings.findChildViewById(rootView, id);
      if (portSubtitleNo == null) {
        break missingId;
      }

      id = R.id.port_subtitle_yes;
      FrameLayout portSubtitleYes = ViewBindings.findChildViewById(rootView, id);
      if (portSubtitleYes == null) {
        break missingId;
      }

      id = R.id.subtitle_loading_tv;
      TextView subtitleLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLoadingTv == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made for flContent on the same object.
      return new AdT7ActivityBinding((FrameLayout) rootView, flContent, kCtrlGroup, kCtrlLayerLand,
          kCtrlLayerPort, binding_playerBar, playerView, portSubtitle, portSubtitleNo,
          portSubtitleYes, subtitleLoadingTv);
    }
    // Reached only through a break; converts the stored numeric id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
