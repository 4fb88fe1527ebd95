/*
 * Wraps the item_star layout, whose root is itself an AppCompatImageView, so no child lookup is
 * needed. rootView and starView point to the same object; bind only checks for null and casts.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemStarBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Same instance as rootView, since the image is the whole layout.
   */
  @NonNull
  public final AppCompatImageView starView;

  private ItemStarBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView starView) {
    this.rootView = rootView;
    this.starView = starView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AppCompatImageView.
    AppCompatImageView starView = (AppCompatImageView) rootView;

    return new ItemStarBinding((AppCompatImageView) rootView, starView);
  }
}
