/*
 * Binds the answer image item, whose layout is a single RoundedImageView with no children; bind
 * treats the root itself as the image, so imageView and getRoot return the same object.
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

public final class ItemAnswerImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView imageView;

  private ItemAnswerImageBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the RoundedImageView itself as the returned
    // view, which bind casts directly.
    View root = inflater.inflate(R.layout.item_answer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerImageBinding bind(@NonNull View rootView) {
    // With no child to search for, an explicit null check stands in for the id lookup used by the
    // other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root of another type fails here with ClassCastException.
    RoundedImageView imageView = (RoundedImageView) rootView;

    return new ItemAnswerImageBinding((RoundedImageView) rootView, imageView);
  }
}
