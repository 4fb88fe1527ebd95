/*
 * Binds the item_math_fill_vacancy layout, whose root is a FillEditText that is also published as
 * etFill. Inflation goes through the two inflate overloads into bind, which performs no child
 * lookups.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.FillEditText;

public final class ItemMathFillVacancyBinding implements ViewBinding {
  @NonNull
  private final FillEditText rootView;

  /**
   * Same object as the root view, so getRoot() and etFill are interchangeable.
   */
  @NonNull
  public final FillEditText etFill;

  private ItemMathFillVacancyBinding(@NonNull FillEditText rootView,
      @NonNull FillEditText etFill) {
    this.rootView = rootView;
    this.etFill = etFill;
  }

  @Override
  @NonNull
  public FillEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathFillVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathFillVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent this fails at addView, because the inflater
    // itself is never asked to attach.
    View root = inflater.inflate(R.layout.item_math_fill_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathFillVacancyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the edit field, so no id lookup is needed; a root that is not a
    // FillEditText throws ClassCastException.
    FillEditText etFill = (FillEditText) rootView;

    return new ItemMathFillVacancyBinding((FillEditText) rootView, etFill);
  }
}
