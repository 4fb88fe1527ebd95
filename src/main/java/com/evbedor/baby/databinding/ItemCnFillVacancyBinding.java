/*
 * Wraps the item_cn_fill_vacancy layout, whose root is a FillEditText and which has no other bound
 * views. The binding therefore holds only that root.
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

public final class ItemCnFillVacancyBinding implements ViewBinding {
  @NonNull
  private final FillEditText rootView;

  private ItemCnFillVacancyBinding(@NonNull FillEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FillEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnFillVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnFillVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FillEditText itself. Attaching happens afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_cn_fill_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnFillVacancyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check here; a root of any other class throws ClassCastException.
    return new ItemCnFillVacancyBinding((FillEditText) rootView);
  }
}
