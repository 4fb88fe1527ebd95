/*
 * Gives typed access to the views of the fragment_math_choose layout, whose root is a
 * NestedScrollView. inflate builds the view tree and hands its root to bind, which looks up seven
 * children by id in order. Three of them are included layouts, and each is wrapped in its own
 * nested binding by that binding's bind. The first absent view ends the lookups with an exception,
 * and the private constructor is reached only once all seven are found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentMathChooseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding built from the view found under analysis_layout, not that view itself.
   */
  @NonNull
  public final LayoutMathExamAnalysisBinding analysisLayout;

  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  private FragmentMathChooseBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutMathExamAnalysisBinding analysisLayout,
      @NonNull LayoutExamErrorDividerBinding errorLayout, @NonNull TextView examTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultText, @NonNull LayoutExamRightDividerBinding rightLayout) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.errorLayout = errorLayout;
    this.examTitle = examTitle;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_math_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before searching, so a break leaves id naming the absent view for the
    // message after the block.
    missingId: {
      id = R.id.analysis_layout;
      View analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }
      // The include is wrapped before the next lookup, so any failure inside this nested bind
      // surfaces before exam_title and the later views are checked.
      LayoutMathExamAnalysisBinding binding_analysisLayout = LayoutMathExamAnalysisBinding.bind(analysisLayout);

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      id = R.id.exam_title;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      // Same pattern as the other includes: the view is found as a plain View, then wrapped in its
      // binding.
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      // Runs only after all seven lookups succeed; rootView must be a NestedScrollView, or the
      // cast throws.
      return new FragmentMathChooseBinding((NestedScrollView) rootView, binding_analysisLayout,
          binding_errorLayout, examTitle, recyclerView, resultLayout, resultText,
          binding_rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
