/*
 * Binds the item_cn_position_photo layout: a RelativeLayout root containing a photo image and a
 * delete image. rlPhoto is the root view itself. bind looks up the two images by ID and throws,
 * naming the missing ID, if either is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemCnPositionPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final RelativeLayout rlPhoto;

  private ItemCnPositionPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivPhoto,
      @NonNull RelativeLayout rlPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.rlPhoto = rlPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnPositionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnPositionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; the optional attach requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cn_position_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnPositionPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete image is checked before the photo, so a layout lacking both reports iv_delete.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // rlPhoto aliases the root rather than being found by ID, so it cannot fail the lookup. It
      // and rootView are the same RelativeLayout.
      RelativeLayout rlPhoto = (RelativeLayout) rootView;

      return new ItemCnPositionPhotoBinding((RelativeLayout) rootView, ivDelete, ivPhoto, rlPhoto);
    }
    // Only reached via a break, so id is always one of the two image IDs here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
