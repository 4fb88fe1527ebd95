/*
 * Gives typed access to the layout_exam_error_divider layout, whose only bound view is its
 * LinearLayout root. Each inflate overload builds the view and hands it to bind, which wraps the
 * root without looking up any children.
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

public final class LayoutExamErrorDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the single cast root for both fields.
   */
  @NonNull
  public final LinearLayout errorDivider;

  private LayoutExamErrorDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorDivider) {
    this.rootView = rootView;
    this.errorDivider = errorDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamErrorDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamErrorDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_exam_error_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamErrorDividerBinding bind(@NonNull View rootView) {
    // The cast below accepts null without throwing, so this check is the only thing that stops a
    // binding from being built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout errorDivider = (LinearLayout) rootView;

    return new LayoutExamErrorDividerBinding((LinearLayout) rootView, errorDivider);
  }
}
