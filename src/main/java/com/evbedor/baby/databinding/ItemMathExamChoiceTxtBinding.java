/*
 * Holds typed references to the views of the item_math_exam_choice_txt layout: a LinearLayout root
 * with an isRight image, an item_desc text and an item_index text. Callers go through inflate,
 * which inflates the layout and calls bind, or call bind directly on an existing view. bind checks
 * the three children in order, returns a complete binding, and exposes the root a second time as
 * rootLayout. If any child is missing, it throws instead.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemMathExamChoiceTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatTextView itemIndex;

  /**
   * Same object as rootView, as bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemMathExamChoiceTxtBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull TextView itemDesc,
      @NonNull AppCompatTextView itemIndex, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemDesc = itemDesc;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathExamChoiceTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathExamChoiceTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the view joins it through addView only when
    // attachToParent is true, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.item_math_exam_choice_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathExamChoiceTxtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go isRight, item_desc, item_index, with id updated first each time; a break leaves
    // the id of the first view not found, so with isRight missing the error names isRight whatever
    // else is absent.
    missingId: {
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_index;
      AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      // The root is cast, not searched for, and fails with a ClassCastException if the layout root
      // is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemMathExamChoiceTxtBinding((LinearLayout) rootView, isRight, itemDesc, itemIndex,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
