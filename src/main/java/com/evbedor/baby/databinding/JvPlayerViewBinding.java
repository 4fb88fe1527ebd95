/*
 * Binds the jv_player_view layout, whose RelativeLayout root holds four typed children: a
 * LandscapePG, a PortraitPG, a JVideoView and a JSplashView. inflate builds the tree and delegates
 * to bind, which resolves the children one after another. bind returns the holder only when all
 * four exist; otherwise it throws with the name of the first one absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.group.PortraitPG;
import com.media.video.jplayer.view.JSplashView;
import com.media.video.jplayer.view.JVideoView;

public final class JvPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LandscapePG jvPluginGroupLand;

  @NonNull
  public final PortraitPG jvPluginGroupPort;

  @NonNull
  public final JVideoView jvideoView;

  @NonNull
  public final JSplashView splashView;

  private JvPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LandscapePG jvPluginGroupLand, @NonNull PortraitPG jvPluginGroupPort,
      @NonNull JVideoView jvideoView, @NonNull JSplashView splashView) {
    this.rootView = rootView;
    this.jvPluginGroupLand = jvPluginGroupLand;
    this.jvPluginGroupPort = jvPluginGroupPort;
    this.jvideoView = jvideoView;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching later gives the root the parent's layout params while still
    // handing the root, not the parent, to bind.
    View root = inflater.inflate(R.layout.jv_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPlayerViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order: land group, port group, video view, splash view. A layout
      // missing both plugin groups reports only jv_plugin_group_land.
      LandscapePG jvPluginGroupLand = ViewBindings.findChildViewById(rootView, R.id.jv_plugin_group_land);
      if (jvPluginGroupLand == null) {
        id = R.id.jv_plugin_group_land;
        break missingId;
      }

      PortraitPG jvPluginGroupPort = ViewBindings.findChildViewById(rootView, R.id.jv_plugin_group_port);
      if (jvPluginGroupPort == null) {
        id = R.id.jv_plugin_group_port;
        break missingId;
      }

      JVideoView jvideoView = ViewBindings.findChildViewById(rootView, R.id.jvideo_view);
      if (jvideoView == null) {
        id = R.id.jvideo_view;
        break missingId;
      }

      JSplashView splashView = ViewBindings.findChildViewById(rootView, R.id.splash_view);
      if (splashView == null) {
        id = R.id.splash_view;
        break missingId;
      }

      // Each child was checked for null before this line, so every @NonNull field holds a real
      // view. The root must be a RelativeLayout.
      return new JvPlayerViewBinding((RelativeLayout) rootView, jvPluginGroupLand,
          jvPluginGroupPort, jvideoView, splashView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
