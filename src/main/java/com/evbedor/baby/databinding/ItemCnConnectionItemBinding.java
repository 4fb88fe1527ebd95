/*
 * Binds the item_cn_connection_item layout: a LinearLayout root with text, image and spacer
 * children. The inflate overloads inflate detached and optionally add the root to a parent, then
 * delegate to bind. bind resolves all five children in order and throws if any is absent, so every
 * public field is non-null once construction succeeds.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCnConnectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView leftContent;

  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final Space middleSpace;

  @NonNull
  public final AppCompatTextView rightContent;

  @NonNull
  public final RoundedImageView rightImage;

  private ItemCnConnectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView leftContent, @NonNull RoundedImageView leftImage,
      @NonNull Space middleSpace, @NonNull AppCompatTextView rightContent,
      @NonNull RoundedImageView rightImage) {
    this.rootView = rootView;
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
  public static ItemCnConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnConnectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; a caller passing
    // attachToParent true must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cn_connection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnConnectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the ID whose lookup failed. That lets the code after the
    // block name exactly which view the layout lacks.
    missingId: {
      id = R.id.left_content;
      AppCompatTextView leftContent = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_image;
      RoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even after all five children are found.
      return new ItemCnConnectionItemBinding((LinearLayout) rootView, leftContent, leftImage,
          middleSpace, rightContent, rightImage);
    }
    // Only reached through a break, when id is the first ID in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
