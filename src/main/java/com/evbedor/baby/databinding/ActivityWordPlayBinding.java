/*
 * Binds the word-play screen's inflated layout to typed fields, so callers reach its controls
 * without repeated lookups: navigation, the play and prev/next buttons, a ViewPager, a SineWave
 * and a RoundProgressBar. Both inflate methods inflate the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. The layout root is kept twice: as the private root that
 * getRoot returns and as the public rootView field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public final class ActivityWordPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout here and into rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout evaluationView;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPrev;

  /**
   * Not a child lookup: bind casts the layout root itself into this field, so it is the same
   * object as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RoundProgressBar volumeProgress;

  /**
   * Private so that only bind creates instances, and bind calls it only after it has checked that
   * every view is present.
   */
  private ActivityWordPlayBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout evaluationView, @NonNull AppCompatImageView goback,
      @NonNull ImageView menu, @NonNull ImageView play, @NonNull ImageView playerNext,
      @NonNull ImageView playerPrev, @NonNull LinearLayout rootView, @NonNull SineWave sineWave,
      @NonNull TextView tbStop, @NonNull TextView title, @NonNull ViewPager viewPager,
      @NonNull RoundProgressBar volumeProgress) {
    this.root = root;
    this.evaluationView = evaluationView;
    this.goback = goback;
    this.menu = menu;
    this.play = play;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.rootView = rootView;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.title = title;
    this.viewPager = viewPager;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityWordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true, inflate would return parent instead of the
    // layout root, and bind would search the wrong view. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_word_play, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break leaves this block without returning, so the code after it runs just for a
    // missing view.
    missingId: {
      id = R.id.evaluation_view;
      RelativeLayout evaluationView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationView == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout; the same cast is repeated for
      // the constructor's first argument.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      RoundProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      return new ActivityWordPlayBinding((LinearLayout) rootView, evaluationView, goback, menu,
          play, playerNext, playerPrev, rootView1, sineWave, tbStop, title, viewPager,
          volumeProgress);
    }
    // id still holds the last id tried, so the message names the missing view; for example, a
    // layout without sine_wave gives a message ending in id/sine_wave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
