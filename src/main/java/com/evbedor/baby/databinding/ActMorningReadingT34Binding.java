/*
 * Gives typed access to the views of the act_morning_reading_t34 layout, whose root is a
 * DrawerLayout. inflate builds the tree from that layout and hands it to bind; bind can also be
 * called on a tree inflated elsewhere. bind resolves the ids one by one and throws on the first
 * absent view, so the private constructor only ever receives a complete set. Compared with
 * ActMorningReadingT12Binding in this document, there is no playerBar, and sentencesPlayMode must
 * be an AppCompatImageView instead of any ImageView.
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

public final class ActMorningReadingT34Binding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; distinct from the public rootView field despite
   * the similar name.
   */
  @NonNull
  private final DrawerLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView detailMenu;

  /**
   * Holds the root itself rather than a child, as assigned in bind.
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
   * The LinearLayout with id root_view inside the tree, not the DrawerLayout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView sentencesPlayMode;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after checking each argument for null, so no field of a
   * constructed instance is ever null.
   */
  private ActMorningReadingT34Binding(@NonNull DrawerLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView detailMenu,
      @NonNull DrawerLayout drawerLayoutAd, @NonNull ImageView mp3Play,
      @NonNull TextView palyCurrentTime, @NonNull TextView palyEndTime,
      @NonNull ProgressBar playCache, @NonNull SeekBar playMp3Seekbar,
      @NonNull AppCompatImageView playerMenu, @NonNull AppCompatImageView playerNext,
      @NonNull AppCompatImageView playerPrev, @NonNull AppCompatCheckedTextView rate05,
      @NonNull AppCompatCheckedTextView rate08, @NonNull AppCompatCheckedTextView rate10,
      @NonNull AppCompatCheckedTextView rate12, @NonNull AppCompatCheckedTextView rate15,
      @NonNull AppCompatCheckedTextView rate20, @NonNull LinearLayout rateLayout,
      @NonNull LinearLayout rootView, @NonNull AppCompatImageView sentencesPlayMode,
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
  public static ActMorningReadingT34Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMorningReadingT34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the parent's layout
    // params on the root without a second attach. When attachToParent is true, parent has to be
    // non-null.
    View root = inflater.inflate(R.layout.act_morning_reading_t34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the addView, leaving the root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActMorningReadingT34Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies exactly the view that was not
    // found.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw; the lookups
    // run in field order, so the message names the earliest missing id in that order.
    missingId: {
      id = R.id.back_btn;
      // Returns null if no descendant has the id; a view of an incompatible class fails the
      // implicit cast to the declared type.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detail_menu;
      ImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
        break missingId;
      }

      // A cast, not a search: a root of any other class throws ClassCastException at this point,
      // before the ids that follow are checked.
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
      // rootView1 avoids clashing with the method parameter rootView, which is the whole tree.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.sentences_play_mode;
      AppCompatImageView sentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (sentencesPlayMode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after every lookup found its view; the root is passed twice, once for rootView_
      // and once for drawerLayoutAd.
      return new ActMorningReadingT34Binding((DrawerLayout) rootView, backBtn, detailMenu,
          drawerLayoutAd, mp3Play, palyCurrentTime, palyEndTime, playCache, playMp3Seekbar,
          playerMenu, playerNext, playerPrev, rate05, rate08, rate10, rate12, rate15, rate20,
          rateLayout, rootView1, sentencesPlayMode, title);
    }
    // The resource name, in package:type/entry form, makes the error name the missing view instead
    // of a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
