/*
 * Gives typed access to the two views of the fragment_math_calc_port layout under its LinearLayout
 * root. inflate builds the view tree and passes its root to bind. bind looks up exam_layout and
 * then keyboard, throws on the first one that is absent, and only then calls the private
 * constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.mathCalculate.widget.MathKeyBoard;

public final class FragmentMathCalcPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout examLayout;

  @NonNull
  public final MathKeyBoard keyboard;

  private FragmentMathCalcPortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout examLayout, @NonNull MathKeyBoard keyboard) {
    this.rootView = rootView;
    this.examLayout = examLayout;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathCalcPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathCalcPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_math_calc_port, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathCalcPortBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If exam_layout is absent, the block breaks with id equal to R.id.exam_layout, and keyboard
    // is never looked up.
    missingId: {
      id = R.id.exam_layout;
      FrameLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.keyboard;
      MathKeyBoard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentMathCalcPortBinding((LinearLayout) rootView, examLayout, keyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
