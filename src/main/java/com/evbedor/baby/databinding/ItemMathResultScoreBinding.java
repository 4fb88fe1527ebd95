/*
 * Binds the item_math_result_score layout, whose root is itself an AppCompatTextView, so bind
 * needs no child lookups and has no missing-ID case. getRoot and the answer field return the same
 * view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemMathResultScoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView answer;

  private ItemMathResultScoreBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView answer) {
    this.rootView = rootView;
    this.answer = answer;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_math_result_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathResultScoreBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the missing-ID handling, so a null root fails at once
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView, or this cast throws ClassCastException.
    AppCompatTextView answer = (AppCompatTextView) rootView;

    return new ItemMathResultScoreBinding((AppCompatTextView) rootView, answer);
  }
}
