/*
 * Binds the item_connection_item layout. inflate turns the layout into a view tree, and bind finds
 * six child views by id and wraps them, with the LinearLayout root, in one holder whose fields
 * cannot be reassigned. Both inflate overloads end in bind, so every instance comes from bind and
 * holds a non-null view for each of the six ids.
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

public final class ItemConnectionItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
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

  /**
   * Private, so bind is the only way to build an instance, and bind passes no null argument.
   */
  private ItemConnectionItemBinding(@NonNull LinearLayout rootView,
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
  public static ItemConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. A parent that is given still supplies layout
    // params for the root. Passing attachToParent as true with a null parent makes parent.addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_connection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each failed lookup breaks out with id still holding the view it was looking for. For
    // example, if left_image is absent, isRight and left_content have already been found, id
    // equals R.id.left_image, and the message below names that resource.
    missingId: {
      id = R.id.isRight;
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

      // Throws ClassCastException if rootView is not a LinearLayout, for example a root inflated
      // from some other layout.
      return new ItemConnectionItemBinding((LinearLayout) rootView, isRight, leftContent, leftImage,
          middleSpace, rightContent, rightImage);
    }
    // getResourceName gives the readable "package:type/entry" name of the missing id, which tells
    // more in the crash message than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
