/*
 * Wraps the act_morning_reading_home layout: an audio-state image view, a back image, a list, a
 * text view with the id run, and a refresh layout. The two inflate overloads produce the view
 * tree, and bind turns it into a binding. bind resolves the five ids in declaration order,
 * throwing at the first that is not found. Here ivBack is a plain ImageView, not an
 * AppCompatImageView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * View binding of act_morning_reading_home, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActMorningReadingHomeBinding implements ViewBinding {
  /**
   * Reached via getRoot; bind's cast guarantees this field holds a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioStateImageView ivAudioStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView run;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  private ActMorningReadingHomeBinding(@NonNull LinearLayout rootView, @NonNull AudioStateImageView ivAudioStatus, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView run, @NonNull RecyclerRefreshLayout srLayout) {
    this.rootView = rootView;
    this.ivAudioStatus = ivAudioStatus;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.run = run;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMorningReadingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMorningReadingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params here. Attaching happens separately below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_morning_reading_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMorningReadingHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id holding that lookup's id. If iv_audio_status,
    // ivBack and recycler_view resolve but run does not, the exception names run, and sr_layout is
    // never looked up.
    missingId: {
      id = R.id.iv_audio_status;
      AudioStateImageView ivAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatus == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.run;
      TextView run = ViewBindings.findChildViewById(rootView, id);
      if (run == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // All five lookups succeeded. Casting the root to LinearLayout throws ClassCastException for
      // any other root type.
      return new ActMorningReadingHomeBinding((LinearLayout) rootView, ivAudioStatus, ivBack, recyclerView, run, srLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
