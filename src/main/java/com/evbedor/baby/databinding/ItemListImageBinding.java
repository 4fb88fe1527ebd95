/*
 * Wraps one item_list_image layout whose root is a SquareLayout, and keeps a CheckBox, two
 * ImageViews and a plain View in final fields. inflate creates the tree and passes it to bind.
 * bind looks up cb_selected, iv_image, iv_is_gif and lay_mask in that order, and only when all
 * four exist does it build the binding. The first missing id is reported through a
 * NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.SquareLayout;

public final class ItemListImageBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsGif;

  /**
   * Typed as plain View, so any view class under lay_mask satisfies bind.
   */
  @NonNull
  public final View layMask;

  private ItemListImageBinding(@NonNull SquareLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull ImageView ivImage, @NonNull ImageView ivIsGif, @NonNull View layMask) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivImage = ivImage;
    this.ivIsGif = ivIsGif;
    this.layMask = layMask;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the SquareLayout itself; the optional addView below does
    // the attaching, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListImageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_is_gif;
      ImageView ivIsGif = ViewBindings.findChildViewById(rootView, id);
      if (ivIsGif == null) {
        break missingId;
      }

      id = R.id.lay_mask;
      View layMask = ViewBindings.findChildViewById(rootView, id);
      if (layMask == null) {
        break missingId;
      }

      // The cast requires the bound view to be a SquareLayout, the declared type of rootView.
      return new ItemListImageBinding((SquareLayout) rootView, cbSelected, ivImage, ivIsGif,
          layMask);
    }
    // Example: if iv_image is absent, the second lookup breaks with id equal to R.id.iv_image, and
    // getResourceName turns it into the package:id/iv_image text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
