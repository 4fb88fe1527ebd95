/*
 * Binds the jv_plugin_group_port layout, whose RelativeLayout root holds two TextViews and a
 * MiddleView. The inflate overloads build the tree and call bind. bind resolves the three ids in
 * order and returns an immutable holder, or throws for the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public final class JvPluginGroupPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView interactLeftTv;

  @NonNull
  public final TextView jvPluginPortSubtitle;

  @NonNull
  public final MiddleView pluginPlayerMiddleView;

  private JvPluginGroupPortBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView interactLeftTv, @NonNull TextView jvPluginPortSubtitle,
      @NonNull MiddleView pluginPlayerMiddleView) {
    this.rootView = rootView;
    this.interactLeftTv = interactLeftTv;
    this.jvPluginPortSubtitle = jvPluginPortSubtitle;
    this.pluginPlayerMiddleView = pluginPlayerMiddleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginGroupPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginGroupPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is done manually after inflation, the returned root is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.jv_plugin_group_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginGroupPortBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The id keeps its mixed-case name interact_Left_tv, while the field is the camel-case
      // interactLeftTv.
      TextView interactLeftTv = ViewBindings.findChildViewById(rootView, R.id.interact_Left_tv);
      if (interactLeftTv == null) {
        id = R.id.interact_Left_tv;
        break missingId;
      }

      TextView jvPluginPortSubtitle = ViewBindings.findChildViewById(rootView, R.id.jv_plugin_port_subtitle);
      if (jvPluginPortSubtitle == null) {
        id = R.id.jv_plugin_port_subtitle;
        break missingId;
      }

      // This uses the same id as the landscape group's middle view; the lookup is confined to this
      // layout's root.
      MiddleView pluginPlayerMiddleView = ViewBindings.findChildViewById(rootView, R.id.plugin_player_middle_view);
      if (pluginPlayerMiddleView == null) {
        id = R.id.plugin_player_middle_view;
        break missingId;
      }

      // All three children were checked for null above, and the root is cast to RelativeLayout.
      return new JvPluginGroupPortBinding((RelativeLayout) rootView, interactLeftTv,
          jvPluginPortSubtitle, pluginPlayerMiddleView);
    }
    // Only reached via break, after id has been assigned the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
