/*
 * Binds the jv_plugin_land_bottom_view layout, a LinearLayout holding a SeekBar, a TextView, a
 * JVPSwitcher and five ImageViews. inflate creates the tree and passes the root to bind. bind
 * resolves each child in declaration order. The root itself also fills jvPluginLandBottomView, so
 * that field and getRoot refer to one object. The holder is returned only when all eight lookups
 * succeed; otherwise the first absent id is reported in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.widget.JVPSwitcher;

public final class JvPluginLandBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar jvControllerProgress;

  @NonNull
  public final TextView jvControllerTimeTv;

  @NonNull
  public final JVPSwitcher jvLandBottomSwitcher;

  @NonNull
  public final ImageView jvLandDownload;

  @NonNull
  public final ImageView jvNextIv;

  @NonNull
  public final ImageView jvPauseIv;

  /**
   * Holds the root itself, not a child, so it is the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout jvPluginLandBottomView;

  @NonNull
  public final ImageView jvShrink;

  @NonNull
  public final ImageView rewIv;

  private JvPluginLandBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar jvControllerProgress, @NonNull TextView jvControllerTimeTv,
      @NonNull JVPSwitcher jvLandBottomSwitcher, @NonNull ImageView jvLandDownload,
      @NonNull ImageView jvNextIv, @NonNull ImageView jvPauseIv,
      @NonNull LinearLayout jvPluginLandBottomView, @NonNull ImageView jvShrink,
      @NonNull ImageView rewIv) {
    this.rootView = rootView;
    this.jvControllerProgress = jvControllerProgress;
    this.jvControllerTimeTv = jvControllerTimeTv;
    this.jvLandBottomSwitcher = jvLandBottomSwitcher;
    this.jvLandDownload = jvLandDownload;
    this.jvNextIv = jvNextIv;
    this.jvPauseIv = jvPauseIv;
    this.jvPluginLandBottomView = jvPluginLandBottomView;
    this.jvShrink = jvShrink;
    this.rewIv = rewIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginLandBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginLandBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. Passing the
    // parent still supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.jv_plugin_land_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginLandBottomViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run progress, time text, switcher, download, next, pause, shrink, rewind. The
      // exception names only the first absent id in that order.
      SeekBar jvControllerProgress = ViewBindings.findChildViewById(rootView, R.id.jv_controller_progress);
      if (jvControllerProgress == null) {
        id = R.id.jv_controller_progress;
        break missingId;
      }

      TextView jvControllerTimeTv = ViewBindings.findChildViewById(rootView, R.id.jv_controller_time_tv);
      if (jvControllerTimeTv == null) {
        id = R.id.jv_controller_time_tv;
        break missingId;
      }

      JVPSwitcher jvLandBottomSwitcher = ViewBindings.findChildViewById(rootView, R.id.jv_land_bottom_switcher);
      if (jvLandBottomSwitcher == null) {
        id = R.id.jv_land_bottom_switcher;
        break missingId;
      }

      ImageView jvLandDownload = ViewBindings.findChildViewById(rootView, R.id.jv_land_download);
      if (jvLandDownload == null) {
        id = R.id.jv_land_download;
        break missingId;
      }

      ImageView jvNextIv = ViewBindings.findChildViewById(rootView, R.id.jv_next_iv);
      if (jvNextIv == null) {
        id = R.id.jv_next_iv;
        break missingId;
      }

      ImageView jvPauseIv = ViewBindings.findChildViewById(rootView, R.id.jv_pause_iv);
      if (jvPauseIv == null) {
        id = R.id.jv_pause_iv;
        break missingId;
      }

      // No lookup or null check: the root is already known to be non-null, and the cast throws
      // ClassCastException if it is not a LinearLayout.
      LinearLayout jvPluginLandBottomView = (LinearLayout) rootView;

      ImageView jvShrink = ViewBindings.findChildViewById(rootView, R.id.jv_shrink);
      if (jvShrink == null) {
        id = R.id.jv_shrink;
        break missingId;
      }

      ImageView rewIv = ViewBindings.findChildViewById(rootView, R.id.rew_iv);
      if (rewIv == null) {
        id = R.id.rew_iv;
        break missingId;
      }

      // The root is cast again here and passed both as the private root and as
      // jvPluginLandBottomView.
      return new JvPluginLandBottomViewBinding((LinearLayout) rootView, jvControllerProgress,
          jvControllerTimeTv, jvLandBottomSwitcher, jvLandDownload, jvNextIv, jvPauseIv,
          jvPluginLandBottomView, jvShrink, rewIv);
    }
    // id is assigned on every break path before this line, so the name lookup always has a real
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
