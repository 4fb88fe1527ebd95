/*
 * Binds the ad_t3_activity layout, rooted in a DrawerLayout, to its controls: back and detail-menu
 * buttons, a title, play, previous, next and menu images, a sentences play-mode image, two time
 * labels, a ProgressBar and a SeekBar. inflate inflates the layout and bind resolves it; bind
 * requires every listed child and throws a NullPointerException naming the first absent id. The
 * fields match those of the ad_t1_activity binding except that there is no playerBar.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class AdT3ActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView detailMenu;

  /**
   * Refers to the same DrawerLayout as rootView_; bind takes it from the root rather than
   * searching by id.
   */
  @NonNull
  public final DrawerLayout drawerLayoutAd;

  @NonNull
  public final ImageView mp3Play;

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
   * Child LinearLayout under id root_view, not the layout's root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sentencesPlayMode;

  @NonNull
  public final TextView title;

  private AdT3ActivityBinding(@NonNull DrawerLayout rootView_, @NonNull AppCompatImageView backBtn,
      @NonNull ImageView detailMenu, @NonNull DrawerLayout drawerLayoutAd,
      @NonNull ImageView mp3Play, @NonNull TextView palyCurrentTime,
      @NonNull TextView palyEndTime, @NonNull ProgressBar playCache,
      @NonNull SeekBar playMp3Seekbar, @NonNull ImageView playerMenu,
      @NonNull ImageView playerNext, @NonNull ImageView playerPrev,
      @NonNull LinearLayout rootView, @NonNull ImageView sentencesPlayMode,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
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
  public DrawerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdT3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdT3ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent only supplies layout params during
    // inflation. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_t3_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdT3ActivityBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the code breaks out of this labelled block with id still naming that
    // view, and control goes straight to building the error message.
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

      // Taken from the root by a cast with no lookup, so there is no null check. A root that is
      // not a DrawerLayout throws ClassCastException.
      DrawerLayout drawerLayoutAd = (DrawerLayout) rootView;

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
      // The local is named rootView2 to avoid clashing with the parameter; it becomes the public
      // rootView field.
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

      // All lookups have succeeded by this point, so every argument is non-null. The root appears
      // twice, as the root and as drawerLayoutAd.
      return new AdT3ActivityBinding((DrawerLayout) rootView, backBtn, detailMenu, drawerLayoutAd,
          mp3Play, palyCurrentTime, palyEndTime, playCache, playMp3Seekbar, playerMenu, playerNext,
          playerPrev, rootView2, sentencesPlayMode, title);
    }
    // If, say, mp3_play and title are both missing, the lookups stop at mp3_play and only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
