/*
 * Wraps an item_list_cam layout whose root is a SquareLayout with no child views bound, so getRoot
 * is the only accessor. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.SquareLayout;

public final class ItemListCamBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  private ItemListCamBinding(@NonNull SquareLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCamBinding bind(@NonNull View rootView) {
    // The only lookup-free bind path: a null argument produces a NullPointerException whose
    // message is just the word rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than SquareLayout raises ClassCastException here.
    return new ItemListCamBinding((SquareLayout) rootView);
  }
}
