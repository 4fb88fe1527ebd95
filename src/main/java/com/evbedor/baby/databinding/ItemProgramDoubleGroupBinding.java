/*
 * Exposes the item_program_double_group layout, whose FrameLayout root holds an arrow image and a
 * name text. inflate creates the tree and delegates to bind, which finds both children and builds
 * the binding only if both are present.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemProgramDoubleGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView listItemGenreArrow;

  @NonNull
  public final TextView listItemGenreName;

  /**
   * Only bind calls this, with both children already found.
   */
  private ItemProgramDoubleGroupBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView listItemGenreArrow, @NonNull TextView listItemGenreName) {
    this.rootView = rootView;
    this.listItemGenreArrow = listItemGenreArrow;
    this.listItemGenreName = listItemGenreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDoubleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView only when attachToParent is true. A null parent
   * is allowed only with false.
   */
  @NonNull
  public static ItemProgramDoubleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_double_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDoubleGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // list_item_genre_arrow is checked before list_item_genre_name, so if both are absent only the
    // arrow is reported.
    missingId: {
      id = R.id.list_item_genre_arrow;
      AppCompatImageView listItemGenreArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemGenreArrow == null) {
        break missingId;
      }

      id = R.id.list_item_genre_name;
      TextView listItemGenreName = ViewBindings.findChildViewById(rootView, id);
      if (listItemGenreName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemProgramDoubleGroupBinding((FrameLayout) rootView, listItemGenreArrow,
          listItemGenreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
