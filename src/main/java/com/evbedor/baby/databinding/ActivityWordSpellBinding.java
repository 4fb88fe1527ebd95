/*
 * Wraps the activity_word_spell layout, whose root is a RelativeLayout, in six typed child fields.
 * inflate builds the tree and delegates to bind, which looks up each child under the root and
 * throws if any is absent. A returned binding therefore never holds a null view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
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

public final class ActivityWordSpellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so only bind creates instances, after confirming each view was found.
   */
  private ActivityWordSpellBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometer, @NonNull FrameLayout container,
      @NonNull AppCompatImageView exit, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout top, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.container = container;
    this.exit = exit;
    this.progressBar = progressBar;
    this.top = top;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached tree, typically handed to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed false keeps the return value as the layout root; a given parent only supplies layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_word_spell, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordSpellBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Each break leaves id holding the ID whose lookup returned null; for example, if chronometer
    // and container exist but exit does not, the message names exit's resource.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException, since the
      // lookups above only search beneath it.
      return new ActivityWordSpellBinding((RelativeLayout) rootView, chronometer, container, exit,
          progressBar, top, tvProgress);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
