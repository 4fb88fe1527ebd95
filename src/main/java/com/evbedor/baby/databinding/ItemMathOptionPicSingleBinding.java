/*
 * Holds typed references to the option image, index text, check image and root LinearLayout of one
 * item_math_option_pic_single layout, so callers can use them without repeated lookups. Both
 * inflate overloads create the layout and pass it to bind. bind can also be called directly on a
 * view inflated elsewhere. It looks up each child by ID and returns an immutable holder, or throws
 * an exception naming the first child it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemMathOptionPicSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final AppCompatTextView itemIndex;

  /**
   * This is the same object as the root view, because bind fills it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView wordPic;

  private ItemMathOptionPicSingleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull AppCompatTextView itemIndex,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatImageView wordPic) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathOptionPicSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathOptionPicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is done
    // separately below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_math_option_pic_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathOptionPicSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_index;
      AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      // The cast sits between the second and third lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only after isRight and item_index were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.word_pic;
      AppCompatImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      return new ItemMathOptionPicSingleBinding((LinearLayout) rootView, isRight, itemIndex,
          rootLayout, wordPic);
    }
    // id still holds the first ID that failed. For example, if item_index is absent, the message
    // names that resource and word_pic is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
