/*
 * Wraps the item_sync_fill_vacancy layout, whose root is a FillEditText. It has no child fields;
 * callers reach the view only through getRoot.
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

public final class ItemSyncFillVacancyBinding implements ViewBinding {
  @NonNull
  private final FillEditText rootView;

  private ItemSyncFillVacancyBinding(@NonNull FillEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FillEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncFillVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncFillVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_sync_fill_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncFillVacancyBinding bind(@NonNull View rootView) {
    // Casting null would succeed and give a binding with a null root, so the null check comes
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the inflated root to be a FillEditText; otherwise ClassCastException.
    return new ItemSyncFillVacancyBinding((FillEditText) rootView);
  }
}
