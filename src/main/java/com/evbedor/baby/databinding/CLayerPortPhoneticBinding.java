/*
 * Binds the views of the c_layer_port_phonetic layout to typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind searches for each of nine required ids in a fixed order and creates an
 * instance only when every one is found. If any is missing, it throws an exception naming the
 * first missing id. The instance holds only these references, and getRoot returns the
 * RelativeLayout they sit under.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class CLayerPortPhoneticBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the one accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final TextView interactLeftTv;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final AppCompatImageView kPause;

  @NonNull
  public final AppCompatImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null value for
   * every argument.
   */
  private CLayerPortPhoneticBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull LinearLayout iLayerPortT7Bottom,
      @NonNull TextView interactLeftTv, @NonNull TextView kDurationTv,
      @NonNull AppCompatImageView kPause, @NonNull AppCompatImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.interactLeftTv = interactLeftTv;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortPhoneticBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortPhoneticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With false, inflate returns the layout's own root, so
    // bind gets the right view. The parent is used only to resolve layout params, and attaching
    // happens in a separate step.
    View root = inflater.inflate(R.layout.c_layer_port_phonetic, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CLayerPortPhoneticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so when a search fails, id still holds the failed id. Searches
    // run over the root's descendants, never the root itself. Because of the fixed order, if both
    // block_play and k_play are absent, only block_play is reported.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.interact_Left_tv;
      TextView interactLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (interactLeftTv == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      // findChildViewById is generic, so the assignment casts the result. A view of another class
      // at k_pause causes a ClassCastException instead of the missing-view exception.
      AppCompatImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      AppCompatImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Binding a view of any other
      // class fails here with ClassCastException.
      return new CLayerPortPhoneticBinding((RelativeLayout) rootView, blockPlay,
          iLayerPortT7Bottom, interactLeftTv, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
