/*
 * Binds the item_teach layout, a LinearLayout root with one required child, tv_teach, of type
 * ExtractWordEditText. Both inflate overloads hand the inflated root to bind, which checks that
 * child and wraps the pair in a binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText tvTeach;

  /**
   * The constructor is private, so bind is the only way in, after tv_teach has been checked.
   */
  private ItemTeachBinding(@NonNull LinearLayout rootView,
      @NonNull ExtractWordEditText tvTeach) {
    this.rootView = rootView;
    this.tvTeach = tvTeach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The view under tv_teach must be an ExtractWordEditText or a subclass, or this assignment
      // throws ClassCastException.
      ExtractWordEditText tvTeach = ViewBindings.findChildViewById(rootView, R.id.tv_teach);
      if (tvTeach == null) {
        id = R.id.tv_teach;
        break missingId;
      }

      return new ItemTeachBinding((LinearLayout) rootView, tvTeach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised when tv_teach is absent, with its resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
