/*
 * Wraps the item_math_fill_checked_textview layout, whose root is a single CheckedTextView and
 * which exposes no child views. Callers inflate it through either inflate overload, which both end
 * in bind, or pass an already inflated view to bind directly.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemMathFillCheckedTextviewBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemMathFillCheckedTextviewBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathFillCheckedTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathFillCheckedTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching
    // happens through addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_math_fill_checked_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathFillCheckedTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    return new ItemMathFillCheckedTextviewBinding((CheckedTextView) rootView);
  }
}
