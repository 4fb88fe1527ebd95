/*
 * Gives typed access to the activity_oral_level1_preview layout. The inflate overloads inflate it
 * and delegate to bind, which fetches five required children by id in a fixed order, casts the
 * root to LinearLayout and builds the holder. Any absent child stops binding with a
 * NullPointerException naming that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityOralLevel1PreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView rank;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child lookup: this is the layout root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView slowPlay;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityOralLevel1PreviewBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView rank, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull AppCompatImageView slowPlay,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.root = root;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.slowPlay = slowPlay;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOralLevel1PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralLevel1PreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind gets the inflated root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_oral_level1_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralLevel1PreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rank, recycler_view, slow_play, title_content and title_goback. The first null
    // leaves this block with id still set to that entry.
    missingId: {
      id = R.id.rank;
      AppCompatImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the recycler_view and slow_play checks, so a wrong root type throws
      // ClassCastException before slow_play is examined.
      LinearLayout rootView5 = (LinearLayout) rootView;

      id = R.id.slow_play;
      AppCompatImageView slowPlay = ViewBindings.findChildViewById(rootView, id);
      if (slowPlay == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      return new ActivityOralLevel1PreviewBinding((LinearLayout) rootView, rank, recyclerView,
          rootView5, slowPlay, titleContent, titleGoback);
    }
    // Example: if slow_play is absent, id still equals R.id.slow_play and the message ends with
    // id/slow_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
