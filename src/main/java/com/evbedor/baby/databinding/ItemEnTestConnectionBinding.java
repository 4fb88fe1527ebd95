/*
 * Binds a layout with a LinearLayout root that holds text views and rounded image views for a left
 * and a right side, a Space between them and an AppCompatImageView. RoundedImageView comes from
 * the makeramen library, so the lookups expect that exact class. Both inflate methods end in bind.
 * bind checks six ids in order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEnTestConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final Space middleSpace;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final RoundedImageView rightImage;

  private ItemEnTestConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull TextView leftContent,
      @NonNull RoundedImageView leftImage, @NonNull Space middleSpace,
      @NonNull TextView rightContent, @NonNull RoundedImageView rightImage) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.leftContent = leftContent;
    this.leftImage = leftImage;
    this.middleSpace = middleSpace;
    this.rightContent = rightContent;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnTestConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnTestConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams; attaching happens below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_en_test_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnTestConnectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.isRight;
      // findChildViewById returns the view typed as the variable declares it. A view with this id
      // but an unrelated class therefore fails with ClassCastException at this assignment rather
      // than giving null.
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_image;
      RoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.middle_space;
      // Even the Space, which draws nothing, is required: a layout without middle_space makes bind
      // throw.
      Space middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      id = R.id.right_content;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_image;
      RoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The passed view itself becomes the root; it must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemEnTestConnectionBinding((LinearLayout) rootView, isRight, leftContent,
          leftImage, middleSpace, rightContent, rightImage);
    }
    // Example: if isRight, left_content and left_image are found but middle_space is not, id still
    // holds R.id.middle_space. The exception message then ends with that name, and right_content
    // and right_image are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
