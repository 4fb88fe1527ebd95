/*
 * Binds the jv_plugin_group_land layout, a RelativeLayout with two TextViews, an ImageView, a
 * RightView, a Locker and a MiddleView. inflate creates the tree and defers to bind. bind resolves
 * the six ids in a fixed order, stops at the first absent one with a NullPointerException naming
 * it, and otherwise returns a holder whose final fields point into that tree.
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
import com.media.video.jplayer.plugin.common.MiddleView;
import com.media.video.jplayer.plugin.landscape.Locker;
import com.media.video.jplayer.plugin.landscape.RightView;

public final class JvPluginGroupLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView interactRightTv;

  @NonNull
  public final TextView jvPluginLandSubtitle;

  @NonNull
  public final ImageView lockLeft;

  @NonNull
  public final RightView pluginFullRightView;

  @NonNull
  public final Locker pluginLocker;

  @NonNull
  public final MiddleView pluginPlayerMiddleView;

  private JvPluginGroupLandBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView interactRightTv, @NonNull TextView jvPluginLandSubtitle,
      @NonNull ImageView lockLeft, @NonNull RightView pluginFullRightView,
      @NonNull Locker pluginLocker, @NonNull MiddleView pluginPlayerMiddleView) {
    this.rootView = rootView;
    this.interactRightTv = interactRightTv;
    this.jvPluginLandSubtitle = jvPluginLandSubtitle;
    this.lockLeft = lockLeft;
    this.pluginFullRightView = pluginFullRightView;
    this.pluginLocker = pluginLocker;
    this.pluginPlayerMiddleView = pluginPlayerMiddleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginGroupLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginGroupLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as a source of layout params during inflation. Attaching happens
    // afterward, and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.jv_plugin_group_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginGroupLandBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks: interact_right_tv, jv_plugin_land_subtitle, lock_left,
      // plugin_full_right_view, plugin_locker, plugin_player_middle_view. With several ids absent,
      // the earliest in this list is the one reported.
      TextView interactRightTv = ViewBindings.findChildViewById(rootView, R.id.interact_right_tv);
      if (interactRightTv == null) {
        id = R.id.interact_right_tv;
        break missingId;
      }

      TextView jvPluginLandSubtitle = ViewBindings.findChildViewById(rootView, R.id.jv_plugin_land_subtitle);
      if (jvPluginLandSubtitle == null) {
        id = R.id.jv_plugin_land_subtitle;
        break missingId;
      }

      ImageView lockLeft = ViewBindings.findChildViewById(rootView, R.id.lock_left);
      if (lockLeft == null) {
        id = R.id.lock_left;
        break missingId;
      }

      RightView pluginFullRightView = ViewBindings.findChildViewById(rootView, R.id.plugin_full_right_view);
      if (pluginFullRightView == null) {
        id = R.id.plugin_full_right_view;
        break missingId;
      }

      Locker pluginLocker = ViewBindings.findChildViewById(rootView, R.id.plugin_locker);
      if (pluginLocker == null) {
        id = R.id.plugin_locker;
        break missingId;
      }

      // The portrait group binding looks up this same id, but each lookup only searches below its
      // own root, so the two do not conflict.
      MiddleView pluginPlayerMiddleView = ViewBindings.findChildViewById(rootView, R.id.plugin_player_middle_view);
      if (pluginPlayerMiddleView == null) {
        id = R.id.plugin_player_middle_view;
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException even
      // when every child was found.
      return new JvPluginGroupLandBinding((RelativeLayout) rootView, interactRightTv,
          jvPluginLandSubtitle, lockLeft, pluginFullRightView, pluginLocker, pluginPlayerMiddleView);
    }
    // The raw id is converted to its resource name so the message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
