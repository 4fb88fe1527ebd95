/*
 * Gives typed access to the views of the fragment_math_connection layout, whose root is a
 * ScrollView. inflate builds the view tree and passes its root to bind, which looks up eight
 * children by id in order. Four of them are included layouts, and each is wrapped in a nested
 * binding right after it is found. The first absent view ends the lookups with an exception naming
 * it, and the private constructor runs only when all eight have been found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.bookSyncTest.widget.LineView;

public final class FragmentMathConnectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Included layouts are held as nested bindings, not views; analysisLayout, errorLayout,
   * rightLayout and titleLayout each wrap the view that bind found under their id.
   */
  @NonNull
  public final LayoutMathExamAnalysisBinding analysisLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final LineView surfaceView;

  @NonNull
  public final LayoutCnSyncQuestionDescBinding titleLayout;

  private FragmentMathConnectionBinding(@NonNull ScrollView rootView,
      @NonNull LayoutMathExamAnalysisBinding analysisLayout,
      @NonNull LinearLayout contentLayout, @NonNull LayoutExamErrorDividerBinding errorLayout,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultText,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull LineView surfaceView,
      @NonNull LayoutCnSyncQuestionDescBinding titleLayout) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.rightLayout = rightLayout;
    this.surfaceView = surfaceView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_math_connection, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view, and the views
    // after it go unchecked.
    missingId: {
      id = R.id.analysis_layout;
      View analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }
      // The nested bind runs before content_layout is looked up, so any failure inside it surfaces
      // ahead of the checks on later top-level views.
      LayoutMathExamAnalysisBinding binding_analysisLayout = LayoutMathExamAnalysisBinding.bind(analysisLayout);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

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
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.surfaceView;
      LineView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The last include; its nested bind runs only once all the earlier views were found.
      LayoutCnSyncQuestionDescBinding binding_titleLayout = LayoutCnSyncQuestionDescBinding.bind(titleLayout);

      // The cast requires rootView to be a ScrollView.
      return new FragmentMathConnectionBinding((ScrollView) rootView, binding_analysisLayout,
          contentLayout, binding_errorLayout, resultLayout, resultText, binding_rightLayout,
          surfaceView, binding_titleLayout);
    }
    // Example: with surfaceView absent, id is R.id.surfaceView, and the message ends with its
    // package:id/surfaceView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
