/*
 * Binds a layout whose only view is a RoundedImageView root. bind checks that the view is non-null
 * and casts it, so bookImage and rootView refer to the same object. inflate builds the view from
 * R.layout.item_yuwen_home_story and passes it to bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemYuwenHomeStoryBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView bookImage;

  private ItemYuwenHomeStoryBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView bookImage) {
    this.rootView = rootView;
    this.bookImage = bookImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenHomeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yuwen_home_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenHomeStoryBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. A root of any other class throws ClassCastException here.
    RoundedImageView bookImage = (RoundedImageView) rootView;

    return new ItemYuwenHomeStoryBinding((RoundedImageView) rootView, bookImage);
  }
}
