/*
 * Holds typed references to the views of the item_math_exam_choice_img_gride layout, a
 * LinearLayout root with an isRight image, an item_index text and a rounded item image. The
 * inflate methods inflate that layout and forward to bind, which also serves views inflated
 * elsewhere. bind looks up the three children and exposes the root a second time as rootLayout. It
 * returns a binding only when all three children are found.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMathExamChoiceImgGrideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final AppCompatTextView itemIndex;

  @NonNull
  public final RoundedImageView ivItemImg;

  /**
   * Refers to the same LinearLayout as rootView, since bind assigns the root to both; changes made
   * through either affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemMathExamChoiceImgGrideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull AppCompatTextView itemIndex,
      @NonNull RoundedImageView ivItemImg, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemIndex = itemIndex;
    this.ivItemImg = ivItemImg;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathExamChoiceImgGrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathExamChoiceImgGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent only provides layout parameters, and
    // addView runs only when attachToParent is true, so a null parent is only accepted when it is
    // false.
    View root = inflater.inflate(R.layout.item_math_exam_choice_img_gride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathExamChoiceImgGrideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first sets id, so a break leaves the first missing child's id; with isRight
    // present but item_index absent, the error names item_index.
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

      id = R.id.iv_item_img;
      RoundedImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      // The root carries its own field besides getRoot; the cast fails with a ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemMathExamChoiceImgGrideBinding((LinearLayout) rootView, isRight, itemIndex,
          ivItemImg, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
