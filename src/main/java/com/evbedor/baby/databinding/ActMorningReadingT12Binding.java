/*
 * Binds the views of the act_morning_reading_t12 layout to typed, final fields so callers reach
 * each widget without looking it up themselves. A caller either uses inflate, which builds the
 * view tree and passes it to bind, or calls bind on a tree it already has. Both paths end in the
 * private constructor. bind looks up each required id below the root, stops at the first one that
 * is absent and throws, so an instance exists only when every field holds a view. The root must be
 * a DrawerLayout, and that same object is also exposed as drawerLayoutAd.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActMorningReadingT12Binding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the tree, returned by getRoot. The trailing underscore keeps it
   * apart from the public rootView field, which is a LinearLayout child.
   */
  @NonNull
  private final DrawerLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView detailMenu;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot return the
   * same object.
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
  public final AppCompatImageView playerMenu;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final AppCompatCheckedTextView rate05;

  @NonNull
  public final AppCompatCheckedTextView rate08;

  @NonNull
  public final AppCompatCheckedTextView rate10;

  @NonNull
  public final AppCompatCheckedTextView rate12;

  @NonNull
  public final AppCompatCheckedTextView rate15;

  @NonNull
  public final AppCompatCheckedTextView rate20;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * A LinearLayout found by R.id.root_view somewhere below the root; it is not the root of the
   * tree, which only getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sentencesPlayMode;

  @NonNull
  public final TextView title;

  private ActMorningReadingT12Binding(@NonNull DrawerLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView detailMenu,
      @NonNull DrawerLayout drawerLayoutAd, @NonNull ImageView mp3Play,
      @NonNull TextView palyCurrentTime, @NonNull TextView palyEndTime,
      @NonNull ProgressBar playCache, @NonNull SeekBar playMp3Seekbar,
      @NonNull LinearLayout playerBar, @NonNull AppCompatImageView playerMenu,
      @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
      @NonNull AppCompatCheckedTextView rate05, @NonNull AppCompatCheckedTextView rate08,
      @NonNull AppCompatCheckedTextView rate10, @NonNull AppCompatCheckedTextView rate12,
      @NonNull AppCompatCheckedTextView rate15, @NonNull AppCompatCheckedTextView rate20,
      @NonNull LinearLayout rateLayout, @NonNull LinearLayout rootView,
      @NonNull ImageView sentencesPlayMode, @NonNull TextView title) {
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
    this.rate05 = rate05;
    this.rate08 = rate08;
    this.rate10 = rate10;
    this.rate12 = rate12;
    this.rate15 = rate15;
    this.rate20 = rate20;
    this.rateLayout = rateLayout;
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
  public static ActMorningReadingT12Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMorningReadingT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done separately just below, so the root is added at most once. A caller passing true for
    // attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.act_morning_reading_t12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActMorningReadingT12Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a failed lookup it still names that view, and
    // the throw below reports it.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, so control
    // reaches the throw only when a view is missing. Ids are checked in field order and only the
    // first absent one is reported: if mp3_play and title were both missing, id holds
    // R.id.mp3_play at the break.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns null when nothing below rootView has this id. Because the result
      // is assigned to a typed local, a view of an unrelated class fails with ClassCastException
      // instead of giving null.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detail_menu;
      ImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a DrawerLayout fails here
      // with ClassCastException before the later ids are checked.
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
      AppCompatImageView playerMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
        break missingId;
      }

      id = R.id.player_next;
      AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.rate_05;
      AppCompatCheckedTextView rate05 = ViewBindings.findChildViewById(rootView, id);
      if (rate05 == null) {
        break missingId;
      }

      id = R.id.rate_08;
      AppCompatCheckedTextView rate08 = ViewBindings.findChildViewById(rootView, id);
      if (rate08 == null) {
        break missingId;
      }

      id = R.id.rate_10;
      AppCompatCheckedTextView rate10 = ViewBindings.findChildViewById(rootView, id);
      if (rate10 == null) {
        break missingId;
      }

      id = R.id.rate_12;
      AppCompatCheckedTextView rate12 = ViewBindings.findChildViewById(rootView, id);
      if (rate12 == null) {
        break missingId;
      }

      id = R.id.rate_15;
      AppCompatCheckedTextView rate15 = ViewBindings.findChildViewById(rootView, id);
      if (rate15 == null) {
        break missingId;
      }

      id = R.id.rate_20;
      AppCompatCheckedTextView rate20 = ViewBindings.findChildViewById(rootView, id);
      if (rate20 == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter rootView already holds the whole tree; this
      // LinearLayout goes into the rootView field.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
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

      // Reached only when all lookups succeeded; the same root object is passed as both rootView_
      // and drawerLayoutAd.
      return new ActMorningReadingT12Binding((DrawerLayout) rootView, backBtn, detailMenu,
          drawerLayoutAd, mp3Play, palyCurrentTime, palyEndTime, playCache, playMp3Seekbar,
          playerBar, playerMenu, playerNext, playerPrev, rate05, rate08, rate10, rate12, rate15,
          rate20, rateLayout, rootView1, sentencesPlayMode, title);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
