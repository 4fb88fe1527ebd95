/*
 * Binds the item_recite_word_practice_pic_option layout, whose root is a
 * DrawableBackgroundConstraintLayout that also serves as the bg field. Two children, a rounded
 * option image and a right-side image, are found by id. inflate feeds the inflated root to bind,
 * which casts it, resolves both children and calls a private constructor. If either child is
 * missing, bind throws and names it.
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

public final class ItemReciteWordPracticePicOptionBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  /**
   * bg and the root are the same instance, since bind passes the cast rootView for both.
   */
  @NonNull
  public final DrawableBackgroundConstraintLayout bg;

  @NonNull
  public final RoundedImageView ivOption;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * The constructor is private, so an instance always holds two found children and a root of the
   * expected type.
   */
  private ItemReciteWordPracticePicOptionBinding(
      @NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull DrawableBackgroundConstraintLayout bg, @NonNull RoundedImageView ivOption,
      @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivOption = ivOption;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordPracticePicOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordPracticePicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root rather than parent, which
    // the cast in bind requires.
    View root = inflater.inflate(R.layout.item_recite_word_practice_pic_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordPracticePicOptionBinding bind(@NonNull View rootView) {
    // The root type is checked first. A root of another type fails with ClassCastException before
    // any child is searched.
    DrawableBackgroundConstraintLayout bg = (DrawableBackgroundConstraintLayout) rootView;

    int id;
    // If ivOption is missing, id stays R.id.ivOption, and ivRight is never searched.
    missingId: {
      id = R.id.ivOption;
      RoundedImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Passing rootView as both root and bg keeps getRoot and bg pointing at one view.
      return new ItemReciteWordPracticePicOptionBinding((DrawableBackgroundConstraintLayout) rootView,
          bg, ivOption, ivRight);
    }
    // The absent view is reported by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
