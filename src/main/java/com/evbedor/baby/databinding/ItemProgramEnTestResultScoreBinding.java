/*
 * Binds the item_program_en_test_result_score layout, whose root is itself the AppCompatTextView
 * exposed as answer. There are no children to search, so bind only checks for null and casts.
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

public final class ItemProgramEnTestResultScoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView answer;

  /**
   * rootView and answer are passed the same object by bind, so getRoot() and answer always refer
   * to one view.
   */
  private ItemProgramEnTestResultScoreBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemProgramEnTestResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, and adds the view to parent only on request. A null parent is
   * allowed only when attachToParent is false.
   */
  @NonNull
  public static ItemProgramEnTestResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_en_test_result_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramEnTestResultScoreBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming rootView, rather than
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, since the layout's root view must be the
    // answer text view.
    AppCompatTextView answer = (AppCompatTextView) rootView;

    return new ItemProgramEnTestResultScoreBinding((AppCompatTextView) rootView, answer);
  }
}
