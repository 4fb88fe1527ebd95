/*
 * Binds the layout_math_exam_analysis layout to typed fields: a LinearLayout root and seven
 * TextViews arranged as analysis, explain and remark title/content pairs plus a correct rate. Both
 * inflate overloads finish in bind. bind searches for each child by id in a fixed order and stops
 * at the first miss, so the constructor runs only with a full set of views. getRoot() returns the
 * LinearLayout that callers place into their screen.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutMathExamAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisContent;

  /**
   * Holds the root itself, cast in bind, so it is the same object that getRoot() returns rather
   * than a nested layout.
   */
  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final TextView correctRate;

  @NonNull
  public final TextView explainContent;

  @NonNull
  public final TextView explainTitle;

  @NonNull
  public final TextView remarkContent;

  @NonNull
  public final TextView remarkTitle;

  /**
   * Private: bind is the only caller, and by then every argument has been checked for null.
   */
  private LayoutMathExamAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisContent, @NonNull LinearLayout analysisLayout,
      @NonNull TextView analysisTitle, @NonNull TextView correctRate,
      @NonNull TextView explainContent, @NonNull TextView explainTitle,
      @NonNull TextView remarkContent, @NonNull TextView remarkTitle) {
    this.rootView = rootView;
    this.analysisContent = analysisContent;
    this.analysisLayout = analysisLayout;
    this.analysisTitle = analysisTitle;
    this.correctRate = correctRate;
    this.explainContent = explainContent;
    this.explainTitle = explainTitle;
    this.remarkContent = remarkContent;
    this.remarkTitle = remarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMathExamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMathExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can produce layout params that match it, while attaching is
    // done only if requested. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_math_exam_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMathExamAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is analysis_content, analysis_title, correct_rate, explain_content,
    // explain_title, remark_content, remark_title. If explain_title alone is absent, the four
    // before it succeed, the block breaks with id set to explain_title, and the two remark views
    // are never searched.
    missingId: {
      id = R.id.analysis_content;
      TextView analysisContent = ViewBindings.findChildViewById(rootView, id);
      if (analysisContent == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a LinearLayout throws ClassCastException after
      // only analysis_content was checked.
      LinearLayout analysisLayout = (LinearLayout) rootView;

      id = R.id.analysis_title;
      TextView analysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.correct_rate;
      TextView correctRate = ViewBindings.findChildViewById(rootView, id);
      if (correctRate == null) {
        break missingId;
      }

      id = R.id.explain_content;
      TextView explainContent = ViewBindings.findChildViewById(rootView, id);
      if (explainContent == null) {
        break missingId;
      }

      id = R.id.explain_title;
      TextView explainTitle = ViewBindings.findChildViewById(rootView, id);
      if (explainTitle == null) {
        break missingId;
      }

      id = R.id.remark_content;
      TextView remarkContent = ViewBindings.findChildViewById(rootView, id);
      if (remarkContent == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      return new LayoutMathExamAnalysisBinding((LinearLayout) rootView, analysisContent,
          analysisLayout, analysisTitle, correctRate, explainContent, explainTitle, remarkContent,
          remarkTitle);
    }
    // Reached only by a break. It resolves the recorded id to its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
