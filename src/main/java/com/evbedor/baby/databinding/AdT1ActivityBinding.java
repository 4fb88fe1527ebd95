/*
 * Binds the ad_t1_activity layout, whose root is a DrawerLayout, to its child views: back and menu
 * buttons, a title, a player bar with play, previous, next and menu controls, two time labels, a
 * ProgressBar and a SeekBar. inflate inflates the layout and passes the root to bind. bind looks
 * up each child by id in a fixed order and throws on the first one not found. The root is exposed
 * twice, through getRoot and through drawerLayoutAd, while the public rootView field is a separate
 * child LinearLayout with id root_view.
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

public final class AdT1ActivityBinding implements ViewBinding {
  /**
   * Holds the layout root for getRoot. The trailing underscore keeps it apart from the public
   * rootView field, which refers to a child view.
   */
  @NonNull
  private final DrawerLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView detailMenu;

  /**
   * Same object as rootView_; bind sets it from the root itself rather than finding it by id.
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
  public final LinearLayout playerBar;

  @NonNull
  public final ImageView playerMenu;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPrev;

  /**
   * A LinearLayout found under the id root_view inside the drawer, not the root of the layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sentencesPlayMode;

  @NonNull
  public final TextView title;

  private AdT1ActivityBinding(@NonNull DrawerLayout rootView_, @NonNull AppCompatImageView backBtn,
      @NonNull ImageView detailMenu, @NonNull DrawerLayout drawerLayoutAd,
      @NonNull ImageView mp3Play, @NonNull TextView palyCurrentTime,
      @NonNull TextView palyEndTime, @NonNull ProgressBar playCache,
      @NonNull SeekBar playMp3Seekbar, @NonNull LinearLayout playerBar,
      @NonNull ImageView playerMenu, @NonNull ImageView playerNext, @NonNull ImageView playerPrev,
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
    this.playerBar = playerBar;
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
  public static AdT1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdT1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root only takes layout params from parent. The
    // manual addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_t1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdT1ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id at the view that could not be found, and
    // the code after the block reports it.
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

      // Not checked for null because the root is the drawer itself. This cast throws
      // ClassCastException if the layout's root is some other type.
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

      id = R.id.player_bar;
      LinearLayout playerBar = ViewBindings.findChildViewById(rootView, id);
      if (playerBar == null) {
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
      // Named rootView2 because the parameter already uses rootView. This is the child with id
      // root_view, and it ends up in the public rootView field.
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

      // The root is passed twice, once as the getRoot value and once as drawerLayoutAd, so both
      // fields point to the same DrawerLayout.
      return new AdT1ActivityBinding((DrawerLayout) rootView, backBtn, detailMenu, drawerLayoutAd,
          mp3Play, palyCurrentTime, palyEndTime, playCache, playMp3Seekbar, playerBar, playerMenu,
          playerNext, playerPrev, rootView2, sentencesPlayMode, title);
    }
    // Turns the id left by the failed lookup into its resource name. If both back_btn and title
    // are missing, only back_btn is reported, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
