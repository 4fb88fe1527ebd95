/*
 * Binds the item_math_fill_kousuan layout, whose root is an AppCompatCheckedTextView and which
 * exposes nothing beyond that root. Both inflate overloads lead into bind, which can also wrap a
 * view inflated elsewhere.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemMathFillKousuanBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  private ItemMathFillKousuanBinding(@NonNull AppCompatCheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathFillKousuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathFillKousuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached separately, so passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_math_fill_kousuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathFillKousuanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemMathFillKousuanBinding((AppCompatCheckedTextView) rootView);
  }
}
