/*
 * Binds the dialog_playlist layout, a LinearLayout holding three text views and a RecyclerView.
 * inflate creates the tree and hands the root to bind, which finds cancel, play_mode,
 * recycler_view and sort by id in that order and either returns a binding with all four set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sort;

  private DialogPlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView playMode, @NonNull RecyclerView recyclerView, @NonNull TextView sort) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.playMode = playMode;
    this.recyclerView = recyclerView;
    this.sort = sort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since the view is added here
      // rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the root cast to LinearLayout is the last check
      // that can fail.
      return new DialogPlaylistBinding((LinearLayout) rootView, cancel, playMode, recyclerView,
          sort);
    }
    // If recycler_view were absent, id would still be R.id.recycler_view here, and the message
    // would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
