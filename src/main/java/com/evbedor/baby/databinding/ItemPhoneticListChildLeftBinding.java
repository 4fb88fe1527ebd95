/*
 * Holds typed handles to the four AppCompatImageView children of the item_phonetic_list_child_left
 * layout, whose root is a RelativeLayout. Callers get an instance from either inflate overload or
 * by passing an existing view to bind. Every path ends in bind, which validates each child before
 * the private constructor runs, so a constructed binding always has all four references set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPhoneticListChildLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView pathRight;

  @NonNull
  public final AppCompatImageView pathRightBottom;

  @NonNull
  public final AppCompatImageView pathRightTop;

  @NonNull
  public final AppCompatImageView pathTop;

  private ItemPhoneticListChildLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView pathRight, @NonNull AppCompatImageView pathRightBottom,
      @NonNull AppCompatImageView pathRightTop, @NonNull AppCompatImageView pathTop) {
    this.rootView = rootView;
    this.pathRight = pathRight;
    this.pathRightBottom = pathRightBottom;
    this.pathRightTop = pathRightTop;
    this.pathTop = pathTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticListChildLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticListChildLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params. When attachToParent is
    // true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_phonetic_list_child_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticListChildLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each assignment casts the generic lookup result to AppCompatImageView, so a child of
      // another class throws ClassCastException instead of being reported as missing.
      id = R.id.path_right;
      AppCompatImageView pathRight = ViewBindings.findChildViewById(rootView, id);
      if (pathRight == null) {
        break missingId;
      }

      id = R.id.path_right_bottom;
      AppCompatImageView pathRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (pathRightBottom == null) {
        break missingId;
      }

      id = R.id.path_right_top;
      AppCompatImageView pathRightTop = ViewBindings.findChildViewById(rootView, id);
      if (pathRightTop == null) {
        break missingId;
      }

      id = R.id.path_top;
      AppCompatImageView pathTop = ViewBindings.findChildViewById(rootView, id);
      if (pathTop == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found. A wrong root type that also
      // lacks a child therefore reports the missing ID, not a ClassCastException.
      return new ItemPhoneticListChildLeftBinding((RelativeLayout) rootView, pathRight,
          pathRightBottom, pathRightTop, pathTop);
    }
    // id names the lookup that failed. For example, if path_right and path_right_bottom are found
    // but path_right_top is absent, the exception text ends with path_right_top's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
