/*
 * Builds a holder for the item_hear_unit_content layout, whose root is a RelativeLayout with five
 * required children: a text button, a lock image, a RatingBar, a title and a plain View. Both
 * inflate overloads inflate the layout and route its root through bind, so they apply the same
 * checks. bind looks the children up one at a time and returns the holder only when all five
 * exist; otherwise it throws with the first absent ID. The fields are public and final, so callers
 * read views directly and cannot rebind them.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemHearUnitContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ItemHearUnitContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView button, @NonNull AppCompatImageView lock,
      @NonNull RatingBar ratingBar, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.lock = lock;
    this.ratingBar = ratingBar;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearUnitContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the attributes of the layout's root that depend on a container are not
    // resolved, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearUnitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hear_unit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearUnitContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order button, lock, ratingBar, title, view. If several are absent, only
    // the first in that order appears in the exception.
    missingId: {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, which keeps the constructor's
      // @NonNull parameters true. The cast needs a RelativeLayout root.
      return new ItemHearUnitContentBinding((RelativeLayout) rootView, button, lock, ratingBar,
          title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
