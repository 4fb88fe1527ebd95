/*
 * Gives typed access to the three views of the fragment_math_calc_land layout under its
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind looks up the
 * views by id in turn and throws on the first absent one, and it calls the private constructor
 * only after all three are found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.mathCalculate.widget.MathKeyBoard;

public final class FragmentMathCalcLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examContent;

  @NonNull
  public final FrameLayout examLayout;

  @NonNull
  public final MathKeyBoard keyboard;

  private FragmentMathCalcLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examContent, @NonNull FrameLayout examLayout,
      @NonNull MathKeyBoard keyboard) {
    this.rootView = rootView;
    this.examContent = examContent;
    this.examLayout = examLayout;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathCalcLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathCalcLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflated root, not the parent, comes back to be bound.
    View root = inflater.inflate(R.layout.fragment_math_calc_land, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathCalcLandBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; for example, it
    // holds R.id.keyboard when only the keyboard is missing.
    missingId: {
      id = R.id.exam_content;
      TextView examContent = ViewBindings.findChildViewById(rootView, id);
      if (examContent == null) {
        break missingId;
      }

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

      return new FragmentMathCalcLandBinding((LinearLayout) rootView, examContent, examLayout,
          keyboard);
    }
    // Only reached by break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
