/*
 * Wraps the activity_word_sentence_detail layout in typed, final references to fifteen of its
 * child views plus the ConstraintLayout root. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each child beneath that root and hands them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, as long as
 * the root is a ConstraintLayout and every listed ID exists under it. A returned binding therefore
 * always has every field filled.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.view.SwipeBufferView;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ActivityWordSentenceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers receive it typed as ConstraintLayout; bind
   * produces this type by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final SwipeBufferView kCtrlLayerPartBuffer;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout title;

  /**
   * Declared as plain View, so any widget carrying this ID satisfies the lookup, whereas the more
   * specific fields throw ClassCastException at their assignment in bind if the layout uses
   * another class for that ID.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ExtractWordTextView tvSentence;

  @NonNull
  public final TextView tvSentenceCn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument for null
   * before calling this.
   */
  private ActivityWordSentenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ControlGroupView kCtrlGroup,
      @NonNull SwipeBufferView kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull ControlLayerView kCtrlLayerPort, @NonNull ImageView kPause,
      @NonNull ImageView kPlay, @NonNull PlayerView playerView, @NonNull ConstraintLayout title,
      @NonNull View topStatusBar, @NonNull ExtractWordTextView tvSentence,
      @NonNull TextView tvSentenceCn, @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.playerView = playerView;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvSentence = tvSentence;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's own root rather than the
    // parent; a non-null parent still lets the inflater generate fitting layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_word_sentence_detail, parent, false);
    // Callers passing true must also supply a parent, since addView is invoked on it directly and
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordSentenceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path below,
    // and id is reassigned before each lookup so it names the view that was not found; for
    // example, if ivBack is found but k_ctrl_group is not, id still holds R.id.k_ctrl_group when
    // the block exits.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_buffer;
      SwipeBufferView kCtrlLayerPartBuffer = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBuffer == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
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

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      ExtractWordTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSentenceCn;
      TextView tvSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCn == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout, because the lookups only search below the root.
      return new ActivityWordSentenceDetailBinding((ConstraintLayout) rootView, ivBack, kCtrlGroup,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPort, kPause, kPlay, playerView,
          title, topStatusBar, tvSentence, tvSentenceCn, tvSource, tvTitle);
    }
    // Only a break reaches this point; the local name reuses the label's name, which Java allows
    // because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
