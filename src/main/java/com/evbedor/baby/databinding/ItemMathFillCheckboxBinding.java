/*
 * Wraps the item_math_fill_checkbox layout, whose root is a single CheckBox. bind has no children
 * to look up, so the binding exposes only that root through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

/**
 * 讲义习题 填写选项
 */
public final class ItemMathFillCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * The CheckBox is the whole layout, so it is the only field.
   */
  private ItemMathFillCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathFillCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathFillCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_math_fill_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathFillCheckboxBinding bind(@NonNull View rootView) {
    // Checked even though the parameter is annotated, so a null argument fails with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox fails here with a ClassCastException.
    return new ItemMathFillCheckboxBinding((CheckBox) rootView);
  }
}
