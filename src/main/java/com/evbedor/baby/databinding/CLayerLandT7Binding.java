/*
 * Binds the views of the c_layer_land_t7 layout to typed fields, so callers reach each child
 * without their own lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up all 22 child ids under that root in a fixed order and builds the object only
 * once every lookup has succeeded. The private constructor just stores what bind found, so every
 * public field is set once and is non-null for the life of the binding. A missing child stops bind
 * with a NullPointerException naming that child's id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.media.video.jplayer.plugin.common.MiddleView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot; the public fields
 * are final, so a binding keeps pointing at the same view objects for its whole life.
 */
public final class CLayerLandT7Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is fixed by the RelativeLayout cast bind applies to the
   * view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockFunction;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final LinearLayout blockTime;

  @NonNull
  public final AppCompatImageView iLayerLandT7Back;

  @NonNull
  public final LinearLayout iLayerLandT7Bottom;

  @NonNull
  public final TextView iLayerLandT7BottomSubtitle;

  @NonNull
  public final ImageView iLayerLandT7EnCn;

  @NonNull
  public final MiddleView iLayerLandT7MiddleView;

  @NonNull
  public final TextView iLayerLandT7NextSentences;

  @NonNull
  public final TextView iLayerLandT7PrevSentences;

  @NonNull
  public final TextView iLayerLandT7Speed;

  @NonNull
  public final TextView iLayerLandT7Subtitle;

  @NonNull
  public final TextView iLayerLandT7Title;

  @NonNull
  public final LinearLayout iLayerLandT7Top;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final AppCompatImageView kLandRestart;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final ImageView kSwitchControlLayer;

  @NonNull
  public final ImageView lockLeft;

  /**
   * Only bind calls this, after each argument has been checked for null. The parameter order must
   * match the call in bind, and eight parameters share the TextView type, so a swapped pair would
   * still compile and wire the wrong view to a field.
   */
  private CLayerLandT7Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockFunction, @NonNull FrameLayout blockPlay,
      @NonNull LinearLayout blockTime, @NonNull AppCompatImageView iLayerLandT7Back,
      @NonNull LinearLayout iLayerLandT7Bottom, @NonNull TextView iLayerLandT7BottomSubtitle,
      @NonNull ImageView iLayerLandT7EnCn, @NonNull MiddleView iLayerLandT7MiddleView,
      @NonNull TextView iLayerLandT7NextSentences, @NonNull TextView iLayerLandT7PrevSentences,
      @NonNull TextView iLayerLandT7Speed, @NonNull TextView iLayerLandT7Subtitle,
      @NonNull TextView iLayerLandT7Title, @NonNull LinearLayout iLayerLandT7Top,
      @NonNull TextView kDurationTv, @NonNull AppCompatImageView kLandRestart,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull ImageView kSwitchControlLayer,
      @NonNull ImageView lockLeft) {
    this.rootView = rootView;
    this.blockFunction = blockFunction;
    this.blockPlay = blockPlay;
    this.blockTime = blockTime;
    this.iLayerLandT7Back = iLayerLandT7Back;
    this.iLayerLandT7Bottom = iLayerLandT7Bottom;
    this.iLayerLandT7BottomSubtitle = iLayerLandT7BottomSubtitle;
    this.iLayerLandT7EnCn = iLayerLandT7EnCn;
    this.iLayerLandT7MiddleView = iLayerLandT7MiddleView;
    this.iLayerLandT7NextSentences = iLayerLandT7NextSentences;
    this.iLayerLandT7PrevSentences = iLayerLandT7PrevSentences;
    this.iLayerLandT7Speed = iLayerLandT7Speed;
    this.iLayerLandT7Subtitle = iLayerLandT7Subtitle;
    this.iLayerLandT7Title = iLayerLandT7Title;
    this.iLayerLandT7Top = iLayerLandT7Top;
    this.kDurationTv = kDurationTv;
    this.kLandRestart = kLandRestart;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
    this.lockLeft = lockLeft;
  }

  /**
   * Returns the very view bind received; when inflate ran without attaching, the caller must add
   * this to a hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root from a container, and the
   * result stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static CLayerLandT7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerLandT7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed and attaching is done by hand below. A given parent still lets the
    // inflater create LayoutParams for the root, and bind receives the layout's own root instead
    // of the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.c_layer_land_t7, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that already holds this layout, for example one inflated elsewhere. Each
   * lookup is assigned to a local of the field's type, so a view of another type under the right
   * id fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public static CLayerLandT7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields are declared, so with both block_function
      // and lock_left absent the error names block_function.
      id = R.id.block_function;
      LinearLayout blockFunction = ViewBindings.findChildViewById(rootView, id);
      if (blockFunction == null) {
        break missingId;
      }

      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.block_time;
      LinearLayout blockTime = ViewBindings.findChildViewById(rootView, id);
      if (blockTime == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_back;
      AppCompatImageView iLayerLandT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_bottom;
      LinearLayout iLayerLandT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_bottom_subtitle;
      TextView iLayerLandT7BottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7BottomSubtitle == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_en_cn;
      ImageView iLayerLandT7EnCn = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7EnCn == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_middle_view;
      MiddleView iLayerLandT7MiddleView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7MiddleView == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_next_sentences;
      TextView iLayerLandT7NextSentences = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7NextSentences == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_prev_sentences;
      TextView iLayerLandT7PrevSentences = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7PrevSentences == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_speed;
      TextView iLayerLandT7Speed = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Speed == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_subtitle;
      TextView iLayerLandT7Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Subtitle == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_title;
      TextView iLayerLandT7Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Title == null) {
        break missingId;
      }

      id = R.id.i_layer_land_t7_top;
      LinearLayout iLayerLandT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerLandT7Top == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_land_restart;
      AppCompatImageView kLandRestart = ViewBindings.findChildViewById(rootView, id);
      if (kLandRestart == null) {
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
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      id = R.id.lock_left;
      ImageView lockLeft = ViewBindings.findChildViewById(rootView, id);
      if (lockLeft == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views. The RelativeLayout cast comes last, so a
      // root of another type fails here with ClassCastException after every child was already
      // found.
      return new CLayerLandT7Binding((RelativeLayout) rootView, blockFunction, blockPlay, blockTime,
          iLayerLandT7Back, iLayerLandT7Bottom, iLayerLandT7BottomSubtitle, iLayerLandT7EnCn,
          iLayerLandT7MiddleView, iLayerLandT7NextSentences, iLayerLandT7PrevSentences,
          iLayerLandT7Speed, iLayerLandT7Subtitle, iLayerLandT7Title, iLayerLandT7Top, kDurationTv,
          kLandRestart, kPause, kPlay, kPositionTv, kProgressBar, kSwitchControlLayer, lockLeft);
    }
    // id still holds the lookup that came back null, so only the first missing view is named, even
    // when several are absent. getResourceName gives a form such as com.evbedor.baby:id/lock_left.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName either returns a name or throws Resources.NotFoundException, so concat
    // always gets a real string to append to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
