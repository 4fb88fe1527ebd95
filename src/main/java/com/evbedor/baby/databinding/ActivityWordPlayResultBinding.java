/*
 * Binds the word-play result screen's layout to typed fields: score, time, spelling and progress
 * text, the replay and share views, and a not_evaluation container. inflate loads the layout
 * unattached, adds it to a parent on request and hands the root to bind. bind looks up eleven
 * children by id in a fixed order and either constructs the binding or throws NullPointerException
 * naming the first absent id. getRoot and the public rootView field return the same LinearLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityWordPlayResultBinding implements ViewBinding {
  /**
   * Backs getRoot; the same view also sits in the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final ImageView menu;

  /**
   * A LinearLayout found by id, unlike rootView, which is the root itself and is never looked up.
   */
  @NonNull
  public final LinearLayout notEvaluation;

  @NonNull
  public final TextView recordProgress;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView replay2;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView wordSpelling;

  /**
   * Private: bind is the only caller, and it passes the root cast to LinearLayout twice, as root
   * and as rootView.
   */
  private ActivityWordPlayResultBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView goback, @NonNull ImageView menu,
      @NonNull LinearLayout notEvaluation, @NonNull TextView recordProgress,
      @NonNull TextView replay, @NonNull TextView replay2, @NonNull LinearLayout rootView,
      @NonNull TextView share, @NonNull TextView title, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull TextView wordSpelling) {
    this.root = root;
    this.goback = goback;
    this.menu = menu;
    this.notEvaluation = notEvaluation;
    this.recordProgress = recordProgress;
    this.replay = replay;
    this.replay2 = replay2;
    this.rootView = rootView;
    this.share = share;
    this.title = title;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.wordSpelling = wordSpelling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWordPlayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordPlayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that inflate returns the layout root, which bind needs, not parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_word_play_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordPlayResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of these lookups decides which id is reported when several are missing.
    missingId: {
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

      id = R.id.not_evaluation;
      LinearLayout notEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (notEvaluation == null) {
        break missingId;
      }

      id = R.id.record_progress;
      TextView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay2;
      TextView replay2 = ViewBindings.findChildViewById(rootView, id);
      if (replay2 == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.word_spelling;
      TextView wordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (wordSpelling == null) {
        break missingId;
      }

      return new ActivityWordPlayResultBinding((LinearLayout) rootView, goback, menu, notEvaluation,
          recordProgress, replay, replay2, rootView1, share, title, tvScore, tvTime, wordSpelling);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name ending in
    // id/<entry>, for example id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
