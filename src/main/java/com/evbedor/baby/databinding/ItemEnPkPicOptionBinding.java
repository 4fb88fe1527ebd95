/*
 * Binds the item_en_pk_pic_option layout, whose root is a DrawableBackgroundConstraintLayout,
 * exposing the ivOption RoundedImageView and the ivResult image. The root is stored twice, as the
 * private rootView and as the public pkOption field, so getRoot and pkOption refer to the same
 * object. inflate and bind follow one path: two child lookups, then construction.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEnPkPicOptionBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivOption;

  @NonNull
  public final AppCompatImageView ivResult;

  /**
   * pkOption is the root view itself, not a child found by id.
   */
  @NonNull
  public final DrawableBackgroundConstraintLayout pkOption;

  private ItemEnPkPicOptionBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull RoundedImageView ivOption, @NonNull AppCompatImageView ivResult,
      @NonNull DrawableBackgroundConstraintLayout pkOption) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.ivResult = ivResult;
    this.pkOption = pkOption;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnPkPicOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnPkPicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind requires to be a
    // DrawableBackgroundConstraintLayout.
    View root = inflater.inflate(R.layout.item_en_pk_pic_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnPkPicOptionBinding bind(@NonNull View rootView) {
    int id;
    // Only ivOption and ivResult are looked up; if either is missing, id is left set to it and
    // control jumps to the throw.
    missingId: {
      id = R.id.ivOption;
      RoundedImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ivResult;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the root's
      // children, not the root itself.
      DrawableBackgroundConstraintLayout pkOption = (DrawableBackgroundConstraintLayout) rootView;

      return new ItemEnPkPicOptionBinding((DrawableBackgroundConstraintLayout) rootView, ivOption,
          ivResult, pkOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
