/*
 * Binds the fragment_p_book_category_list layout, whose LinearLayout root is the only view it
 * keeps, with no child IDs looked up. Callers inflate through either overload or wrap an existing
 * view with bind, then reach the tree through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

/**
 * A view binding for {@fragment_p_book_category_list} layout with the correct
 * package name, class name, and fields' name.
 */
public final class FragmentPBookCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPBookCategoryListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPBookCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPBookCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_p_book_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPBookCategoryListBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation, and a null root fails here with
    // the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPBookCategoryListBinding((LinearLayout) rootView);
  }
}
