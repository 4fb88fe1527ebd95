/*
 * Wraps gradient_header, a layout with no id-bound children, so the binding holds only its root
 * View.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class GradientHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GradientHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater for layout params but attaches only through addView when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.gradient_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check bind makes is that the root itself is present.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GradientHeaderBinding(rootView);
  }
}
