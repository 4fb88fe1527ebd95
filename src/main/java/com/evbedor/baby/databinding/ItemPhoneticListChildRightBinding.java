/*
 * Mirrors the left-hand child binding for the item_phonetic_list_child_right layout: a
 * RelativeLayout root with four AppCompatImageView children, here path_left, path_left_bottom,
 * path_left_short_top and path_left_top. inflate feeds the new view tree to bind, which looks the
 * children up in that order and throws on the first one that is absent. The constructor is reached
 * only when all four are found.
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

public final class ItemPhoneticListChildRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView pathLeft;

  @NonNull
  public final AppCompatImageView pathLeftBottom;

  @NonNull
  public final AppCompatImageView pathLeftShortTop;

  @NonNull
  public final AppCompatImageView pathLeftTop;

  private ItemPhoneticListChildRightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView pathLeft, @NonNull AppCompatImageView pathLeftBottom,
      @NonNull AppCompatImageView pathLeftShortTop, @NonNull AppCompatImageView pathLeftTop) {
    this.rootView = rootView;
    this.pathLeft = pathLeft;
    this.pathLeftBottom = pathLeftBottom;
    this.pathLeftShortTop = pathLeftShortTop;
    this.pathLeftTop = pathLeftTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticListChildRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticListChildRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and attachment is a separate
    // addView call, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phonetic_list_child_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticListChildRightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.path_left;
      AppCompatImageView pathLeft = ViewBindings.findChildViewById(rootView, id);
      if (pathLeft == null) {
        break missingId;
      }

      id = R.id.path_left_bottom;
      AppCompatImageView pathLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (pathLeftBottom == null) {
        break missingId;
      }

      // The generic lookup is cast to AppCompatImageView on assignment, so a path_left_short_top
      // view of another class fails with ClassCastException rather than the missing-view message.
      id = R.id.path_left_short_top;
      AppCompatImageView pathLeftShortTop = ViewBindings.findChildViewById(rootView, id);
      if (pathLeftShortTop == null) {
        break missingId;
      }

      id = R.id.path_left_top;
      AppCompatImageView pathLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (pathLeftTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup has succeeded.
      return new ItemPhoneticListChildRightBinding((RelativeLayout) rootView, pathLeft,
          pathLeftBottom, pathLeftShortTop, pathLeftTop);
    }
    // id keeps the last ID attempted. For example, with path_left and path_left_bottom present and
    // path_left_short_top absent, the message names path_left_short_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
