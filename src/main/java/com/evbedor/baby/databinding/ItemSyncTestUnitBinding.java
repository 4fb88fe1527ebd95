/*
 * Binds the item_sync_test_unit layout: a LinearLayout with a lock icon, a RatingBar and three
 * TextViews named title, tested and no_test. inflate builds the tree and calls bind. bind resolves
 * the five children in the order lock, no_test, ratingBar, tested, title, which is alphabetical by
 * field name, and returns a holder only if all five exist. The first absent ID in that order is
 * the one named in the NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSyncTestUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lock, noTest, tested and ratingBar views are all kept; the binding sets no visibility or
   * state, so callers choose what to show.
   */
  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final TextView noTest;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tested;

  @NonNull
  public final TextView title;

  private ItemSyncTestUnitBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView lock,
      @NonNull TextView noTest, @NonNull RatingBar ratingBar, @NonNull TextView tested,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.lock = lock;
    this.noTest = noTest;
    this.ratingBar = ratingBar;
    this.tested = tested;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncTestUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncTestUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sync_test_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncTestUnitBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the exception with that view's ID.
    int id;
    missingId: {
      // Example: a layout lacking both ratingBar and title stops at ratingBar and the message
      // names that ID; title is never looked up.
      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.no_test;
      TextView noTest = ViewBindings.findChildViewById(rootView, id);
      if (noTest == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tested;
      TextView tested = ViewBindings.findChildViewById(rootView, id);
      if (tested == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children resolved; the cast still requires a LinearLayout root.
      return new ItemSyncTestUnitBinding((LinearLayout) rootView, lock, noTest, ratingBar, tested,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
