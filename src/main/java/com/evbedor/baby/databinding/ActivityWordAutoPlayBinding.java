/*
 * Gives typed access to the views of the activity_word_auto_play layout so callers do not look
 * each one up by id. Both inflate overloads inflate that layout and hand the root to bind. bind
 * can also be called directly on a root that was inflated elsewhere. bind checks every required
 * child by id and builds the object only when all of them exist. Each instance holds final
 * references into the one view tree it was built from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Every public field is non-null once constructed, because bind creates an instance only after
 * every lookup has returned a view.
 */
public final class ActivityWordAutoPlayBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; typed LinearLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final TextView isReplay;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final ImageView ivWordPlayCycle;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final TextView menu;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView replayDesc;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes here.
   */
  private ActivityWordAutoPlayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull AppCompatImageView goback, @NonNull TextView isReplay, @NonNull ImageView ivTranslate,
      @NonNull ImageView ivWordPlayCycle, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull TextView menu, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
      @NonNull ProgressBar progress, @NonNull TextView replayDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.goback = goback;
    this.isReplay = isReplay;
    this.ivTranslate = ivTranslate;
    this.ivWordPlayCycle = ivWordPlayCycle;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menu = menu;
    this.play = play;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.progress = progress;
    this.replayDesc = replayDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while still returning the layout's own root, which bind needs; addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_word_auto_play, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordAutoPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is assigned before each lookup and the lookups run in a fixed order, so at a break id
    // still names the view that was absent; for example, if content is found but goback is not,
    // the message names goback and the later ids are never checked.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.is_replay;
      TextView isReplay = ViewBindings.findChildViewById(rootView, id);
      if (isReplay == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ivWordPlayCycle;
      ImageView ivWordPlayCycle = ViewBindings.findChildViewById(rootView, id);
      if (ivWordPlayCycle == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.replay_desc;
      TextView replayDesc = ViewBindings.findChildViewById(rootView, id);
      if (replayDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ActivityWordAutoPlayBinding((LinearLayout) rootView, content, goback, isReplay,
          ivTranslate, ivWordPlayCycle, lewanCommonTitle, menu, play, playerNext, playerPrev,
          progress, replayDesc, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
