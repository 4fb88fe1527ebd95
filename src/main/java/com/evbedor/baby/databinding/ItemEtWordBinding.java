/*
 * Binds the item_et_word layout, whose root is itself a NoFocusEditText with no looked-up
 * children, so the holder only stores and returns that root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.NoFocusEditText;

public final class ItemEtWordBinding implements ViewBinding {
  @NonNull
  private final NoFocusEditText rootView;

  private ItemEtWordBinding(@NonNull NoFocusEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NoFocusEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_et_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtWordBinding bind(@NonNull View rootView) {
    // No ID lookups happen here, so the only check is for a null view, which throws
    // NullPointerException with the message rootView. A non-null view that is not a
    // NoFocusEditText fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEtWordBinding((NoFocusEditText) rootView);
  }
}
