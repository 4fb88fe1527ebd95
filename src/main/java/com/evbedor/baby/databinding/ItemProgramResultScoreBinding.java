/*
 * Wraps the item_program_result_score layout, whose root is itself a single AppCompatTextView. The
 * inflate overloads and bind all produce an instance in which the root and the answer field are
 * the same view.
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

public final class ItemProgramResultScoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView answer;

  private ItemProgramResultScoreBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemProgramResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so a given parent supplies layout params; true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_program_result_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramResultScoreBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only missing-view case. It is reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the answer view, so both constructor arguments are one object. A root of another
    // type throws ClassCastException.
    AppCompatTextView answer = (AppCompatTextView) rootView;

    return new ItemProgramResultScoreBinding((AppCompatTextView) rootView, answer);
  }
}
