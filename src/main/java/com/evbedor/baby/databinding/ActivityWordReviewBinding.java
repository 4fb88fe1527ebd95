/*
 * Binds the word-review screen: a FrameLayout content area, back and menu icons, play and
 * prev/next buttons, title text, and the is_replay and replay_desc text views. inflate produces
 * the layout root, and bind resolves nine children by id in a fixed order. bind returns the
 * binding only when all of them exist and otherwise throws NullPointerException with the first
 * missing id's name. The root LinearLayout is exposed both through getRoot and through the public
 * rootView field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityWordReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final TextView isReplay;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPrev;

  @NonNull
  public final TextView replayDesc;

  /**
   * Not searched for: bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private; bind supplies each argument only after its lookup has succeeded.
   */
  private ActivityWordReviewBinding(@NonNull LinearLayout root, @NonNull FrameLayout content,
      @NonNull AppCompatImageView goback, @NonNull TextView isReplay, @NonNull ImageView menu,
      @NonNull ImageView play, @NonNull ImageView playerNext, @NonNull ImageView playerPrev,
      @NonNull TextView replayDesc, @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.goback = goback;
    this.isReplay = isReplay;
    this.menu = menu;
    this.play = play;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.replayDesc = replayDesc;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflating with no parent and no attach.
   */
  @NonNull
  public static ActivityWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout root; with true it would be parent, and the
    // lookups in bind would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_word_review, parent, false);
    if (attachToParent) {
      // NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If more than one view is missing, only the first in this order is reported.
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

      id = R.id.replay_desc;
      TextView replayDesc = ViewBindings.findChildViewById(rootView, id);
      if (replayDesc == null) {
        break missingId;
      }

      // Although it sits mid-sequence, this cast fails with ClassCastException, not the
      // missing-view exception, if the root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityWordReviewBinding((LinearLayout) rootView, content, goback, isReplay, menu,
          play, playerNext, playerPrev, replayDesc, rootView1, title);
    }
    // Only reached by a break; for example, without replay_desc the message ends in
    // id/replay_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
