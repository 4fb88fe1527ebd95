/*
 * Binds the act_kewen_jingting_detail layout, whose root is a FrameLayout, to typed fields for its
 * image buttons, time texts, seek bar, progress bar and title. The root is held in a private field
 * called root, while the public rootView field is a LinearLayout child found by the root_view id,
 * so the two must not be confused. drawerLayoutAd is not looked up: it is the root itself, so it
 * and getRoot() refer to the same FrameLayout. bind resolves the other thirteen children by id
 * before constructing, and throws naming the first absent one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActKewenJingtingDetailBinding implements ViewBinding {
  /**
   * Top view of the bound tree. getRoot returns it, and drawerLayoutAd stores the same object
   * again.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView detailMenu;

  /**
   * Same object as root, so any change made through this field affects the root container itself,
   * not a child.
   */
  @NonNull
  public final FrameLayout drawerLayoutAd;

  @NonNull
  public final ImageView mp3Play;

  /**
   * Named after the paly_current_time id, which bind looks up with exactly that spelling;
   * palyEndTime follows paly_end_time the same way.
   */
  @NonNull
  public final TextView palyCurrentTime;

  @NonNull
  public final TextView palyEndTime;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final SeekBar playMp3Seekbar;

  @NonNull
  public final ImageView playerMenu;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPrev;

  /**
   * Not the root: this is a LinearLayout inside the tree, found by R.id.root_view. getRoot returns
   * the FrameLayout instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sentencesPlayMode;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match the call in bind, where root and drawerLayoutAd receive the same
   * view.
   */
  private ActKewenJingtingDetailBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView detailMenu,
      @NonNull FrameLayout drawerLayoutAd, @NonNull ImageView mp3Play,
      @NonNull TextView palyCurrentTime, @NonNull TextView palyEndTime,
      @NonNull ProgressBar playCache, @NonNull SeekBar playMp3Seekbar,
      @NonNull ImageView playerMenu, @NonNull ImageView playerNext, @NonNull ImageView playerPrev,
      @NonNull LinearLayout rootView, @NonNull ImageView sentencesPlayMode,
      @NonNull TextView title) {
    this.root = root;
    this.backBtn = backBtn;
    this.detailMenu = detailMenu;
    this.drawerLayoutAd = drawerLayoutAd;
    this.mp3Play = mp3Play;
    this.palyCurrentTime = palyCurrentTime;
    this.palyEndTime = palyEndTime;
    this.playCache = playCache;
    this.playMp3Seekbar = playMp3Seekbar;
    this.playerMenu = playerMenu;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.rootView = rootView;
    this.sentencesPlayMode = sentencesPlayMode;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActKewenJingtingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActKewenJingtingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the flag below, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_kewen_jingting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActKewenJingtingDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detail_menu;
      ImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
        break missingId;
      }

      // The root layout itself carries the drawer_layout_ad id.
      FrameLayout drawerLayoutAd = (FrameLayout) rootView;

      // The cast just above runs before the remaining lookups, so a root that is not a FrameLayout
      // fails with ClassCastException even if later ids are missing.
      id = R.id.mp3_play;
      ImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
        break missingId;
      }

      id = R.id.paly_current_time;
      TextView palyCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (palyCurrentTime == null) {
        break missingId;
      }

      id = R.id.paly_end_time;
      TextView palyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (palyEndTime == null) {
        break missingId;
      }

      id = R.id.play_cache;
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      id = R.id.play_mp3_seekbar;
      SeekBar playMp3Seekbar = ViewBindings.findChildViewById(rootView, id);
      if (playMp3Seekbar == null) {
        break missingId;
      }

      id = R.id.player_menu;
      ImageView playerMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
        break missingId;
      }

      id = R.id.player_next;
      ImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      ImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the method parameter already uses rootView. This value is what the
      // public rootView field stores.
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.sentences_play_mode;
      ImageView sentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (sentencesPlayMode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout again for the root field, giving the same object as
      // drawerLayoutAd.
      return new ActKewenJingtingDetailBinding((FrameLayout) rootView, backBtn, detailMenu,
          drawerLayoutAd, mp3Play, palyCurrentTime, palyEndTime, playCache, playMp3Seekbar,
          playerMenu, playerNext, playerPrev, rootView2, sentencesPlayMode, title);
    }
    // Example: if player_next is absent, id still holds R.id.player_next, so the message names
    // that id even though player_prev and later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
