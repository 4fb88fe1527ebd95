/*
 * Wraps R.layout.item_word_train_range_filter, whose root is a single DrawableBackgroundText. bind
 * therefore does no id lookup and cannot report a missing view. tvRange and getRoot() are the same
 * object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemWordTrainRangeFilterBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundText rootView;

  @NonNull
  public final DrawableBackgroundText tvRange;

  private ItemWordTrainRangeFilterBinding(@NonNull DrawableBackgroundText rootView,
      @NonNull DrawableBackgroundText tvRange) {
    this.rootView = rootView;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public DrawableBackgroundText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTrainRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTrainRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_train_range_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTrainRangeFilterBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only failures; a null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than DrawableBackgroundText or a subclass throws
    // ClassCastException here.
    DrawableBackgroundText tvRange = (DrawableBackgroundText) rootView;

    return new ItemWordTrainRangeFilterBinding((DrawableBackgroundText) rootView, tvRange);
  }
}
