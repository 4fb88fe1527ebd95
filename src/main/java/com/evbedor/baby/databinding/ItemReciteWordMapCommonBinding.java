/*
 * Wraps the item_recite_word_map_common layout, which has a RelativeLayout root, and exposes eight
 * of its children as final fields. These are four plain Views, a centre layout and text, an image
 * and a RatingBar. Inflation through either inflate method, or a direct bind call, finds each
 * child by id in a fixed order, then builds the binding through a private constructor. A failed
 * lookup ends with an exception naming that id, and no binding is created.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemReciteWordMapCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView isRecycle;

  @NonNull
  public final View leftView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  /**
   * The constructor only stores its arguments. Its callers guarantee non-null values, because bind
   * builds an instance only after every lookup succeeds.
   */
  private ItemReciteWordMapCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull RelativeLayout centerLayout, @NonNull TextView centerText,
      @NonNull ImageView isRecycle, @NonNull View leftView, @NonNull RatingBar ratingBar,
      @NonNull View rightView, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.centerLayout = centerLayout;
    this.centerText = centerText;
    this.isRecycle = isRecycle;
    this.leftView = leftView;
    this.ratingBar = ratingBar;
    this.rightView = rightView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view passed to bind, cast to RelativeLayout when the binding was built.
    return rootView;
  }

  @NonNull
  public static ItemReciteWordMapCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment, so the caller places
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordMapCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself rather than parent, so bind
    // searches the right view. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_recite_word_map_common, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so a null parent is accepted only while attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordMapCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled break skips straight to the error path, leaving id set to the failed lookup.
    // Only the first missing view in this order is ever reported.
    missingId: {
      id = R.id.bottom_view;
      // The four side views are typed as View, so any view class under these ids is accepted. The
      // typed lookups below need a matching class, or the assignment throws ClassCastException.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center_layout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.is_recycle;
      ImageView isRecycle = ViewBindings.findChildViewById(rootView, id);
      if (isRecycle == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight children are found. A root of a
      // different type throws ClassCastException here.
      return new ItemReciteWordMapCommonBinding((RelativeLayout) rootView, bottomView, centerLayout,
          centerText, isRecycle, leftView, ratingBar, rightView, topView);
    }
    // For example, if every lookup up to is_recycle succeeds and left_view is absent, id holds
    // R.id.left_view. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
