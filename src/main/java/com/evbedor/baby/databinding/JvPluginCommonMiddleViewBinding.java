/*
 * Binds the jv_plugin_common_middle_view layout: a RelativeLayout holding a JDropletLoadView,
 * three TextViews and one ImageView, exposed as final typed fields. Control runs from inflate to
 * bind. bind checks each id in declaration order and either returns a complete holder or throws
 * naming the first id it could not find. Nothing here holds state beyond the view references
 * captured at bind time.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.widget.JDropletLoadView;

public final class JvPluginCommonMiddleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor; it stays the same view instance for the holder's lifetime.
   */
  @NonNull
  public final JDropletLoadView jvPluginBufferingView;

  @NonNull
  public final TextView playControllerCenterBright;

  @NonNull
  public final ImageView playControllerCenterPlay;

  @NonNull
  public final TextView playControllerCenterTime;

  @NonNull
  public final TextView playControllerCenterVolume;

  private JvPluginCommonMiddleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull JDropletLoadView jvPluginBufferingView,
      @NonNull TextView playControllerCenterBright, @NonNull ImageView playControllerCenterPlay,
      @NonNull TextView playControllerCenterTime, @NonNull TextView playControllerCenterVolume) {
    this.rootView = rootView;
    this.jvPluginBufferingView = jvPluginBufferingView;
    this.playControllerCenterBright = playControllerCenterBright;
    this.playControllerCenterPlay = playControllerCenterPlay;
    this.playControllerCenterTime = playControllerCenterTime;
    this.playControllerCenterVolume = playControllerCenterVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginCommonMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginCommonMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the root, not the parent, is what bind receives.
    // Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jv_plugin_common_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginCommonMiddleViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go buffering view, bright, play, time, volume. The thrown message reflects only
      // the earliest missing one in that sequence.
      JDropletLoadView jvPluginBufferingView = ViewBindings.findChildViewById(rootView, R.id.jv_plugin_buffering_view);
      if (jvPluginBufferingView == null) {
        id = R.id.jv_plugin_buffering_view;
        break missingId;
      }

      TextView playControllerCenterBright = ViewBindings.findChildViewById(rootView, R.id.play_controller_center_bright);
      if (playControllerCenterBright == null) {
        id = R.id.play_controller_center_bright;
        break missingId;
      }

      // Of the five centre children this one is typed ImageView, not TextView. A layout that
      // changes its widget type would fail at the cast inside the lookup.
      ImageView playControllerCenterPlay = ViewBindings.findChildViewById(rootView, R.id.play_controller_center_play);
      if (playControllerCenterPlay == null) {
        id = R.id.play_controller_center_play;
        break missingId;
      }

      TextView playControllerCenterTime = ViewBindings.findChildViewById(rootView, R.id.play_controller_center_time);
      if (playControllerCenterTime == null) {
        id = R.id.play_controller_center_time;
        break missingId;
      }

      TextView playControllerCenterVolume = ViewBindings.findChildViewById(rootView, R.id.play_controller_center_volume);
      if (playControllerCenterVolume == null) {
        id = R.id.play_controller_center_volume;
        break missingId;
      }

      // Built only after all five lookups succeed, so no field is left null.
      return new JvPluginCommonMiddleViewBinding((RelativeLayout) rootView, jvPluginBufferingView,
          playControllerCenterBright, playControllerCenterPlay, playControllerCenterTime,
          playControllerCenterVolume);
    }
    // Any path here came from a break, which assigns id first, so id is never read uninitialised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
