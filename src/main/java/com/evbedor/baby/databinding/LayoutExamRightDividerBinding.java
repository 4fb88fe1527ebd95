/*
 * Gives typed access to the layout_exam_right_divider layout, whose only bound view is its
 * LinearLayout root. Each inflate overload builds the view and hands it to bind, which wraps that
 * root with no child lookups.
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

public final class LayoutExamRightDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout rightDivider;

  private LayoutExamRightDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rightDivider) {
    this.rootView = rootView;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamRightDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamRightDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the attach can be done conditionally below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_exam_right_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamRightDividerBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so this check makes it fail here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rightDivider = (LinearLayout) rootView;

    return new LayoutExamRightDividerBinding((LinearLayout) rootView, rightDivider);
  }
}
