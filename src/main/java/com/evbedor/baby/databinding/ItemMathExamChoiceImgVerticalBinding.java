/*
 * Holds typed references to the views of the item_math_exam_choice_img_vertical layout: a
 * LinearLayout root with an isRight image, an item_index text and a rounded item image. It binds
 * the same ids and field types as ItemMathExamChoiceImgGrideBinding, but inflates a different
 * layout. Both inflate methods finish in bind, which returns a binding only when all three
 * children exist and otherwise throws. The root is reachable through getRoot and through
 * rootLayout.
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

public final class ItemMathExamChoiceImgVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final AppCompatTextView itemIndex;

  @NonNull
  public final RoundedImageView ivItemImg;

  /**
   * Points to the same object as rootView; bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemMathExamChoiceImgVerticalBinding(@NonNull LinearLayout rootView,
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
  public static ItemMathExamChoiceImgVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathExamChoiceImgVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent's layout parameters still apply,
    // and attaching happens through addView only when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_math_exam_choice_img_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathExamChoiceImgVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup and the block is left at the first null, so the id in hand
    // names the missing view; if only iv_item_img is absent, the error names iv_item_img.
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

      // Casts the root rather than looking it up, so the root needs no id of its own, but must be
      // a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemMathExamChoiceImgVerticalBinding((LinearLayout) rootView, isRight, itemIndex,
          ivItemImg, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
