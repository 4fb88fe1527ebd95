/*
 * Wraps the ad_t5_t6_activity layout. inflate builds the view tree and passes its root to bind,
 * which looks up seven child views by id and stores them in final fields. bind stops at the first
 * id it cannot find, so any instance it returns has every view reference set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.EWListViewParentVP;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.media.video.jplayer.view.JVideoPlayerView;

public final class AdT5T6ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final JVideoPlayerView jvPlayer;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlKefu;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EWListViewParentVP vpContent;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private AdT5T6ActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull PagerSlidingTabStrip indicator, @NonNull JVideoPlayerView jvPlayer,
      @NonNull RelativeLayout rlBuy, @NonNull RelativeLayout rlKefu, @NonNull TextView tvPrice,
      @NonNull EWListViewParentVP vpContent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.indicator = indicator;
    this.jvPlayer = jvPlayer;
    this.rlBuy = rlBuy;
    this.rlKefu = rlKefu;
    this.tvPrice = tvPrice;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdT5T6ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdT5T6ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a given parent only supplies layout params. If
    // attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.ad_t5_t6_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdT5T6ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. The order of the lookups decides which view is reported when several are absent.
    missingId: {
      id = R.id.bottom_layout;
      // The lookup is generic, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.jv_player;
      JVideoPlayerView jvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (jvPlayer == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_kefu;
      RelativeLayout rlKefu = ViewBindings.findChildViewById(rootView, id);
      if (rlKefu == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vp_content;
      EWListViewParentVP vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Assumes the root itself is a LinearLayout; if it is not, the cast throws.
      return new AdT5T6ActivityBinding((LinearLayout) rootView, bottomLayout, indicator, jvPlayer,
          rlBuy, rlKefu, tvPrice, vpContent);
    }
    // Reached only through a break. The resource name makes the message readable: a missing
    // tv_price, for example, shows its package-qualified name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
