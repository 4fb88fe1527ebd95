/*
 * Wraps the views of the layout_exam_analysis layout so callers reach its text views and its
 * ExtractWordEditText through typed final fields rather than repeated id lookups. Both inflate
 * overloads build the view tree and then pass it to bind, and callers that already hold an
 * inflated tree can call bind directly. bind looks up each required child by id and only then
 * calls the private constructor, so an instance either holds all eight views or is never created.
 * The root must be a LinearLayout, and it doubles as analysisLayout.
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
import com.evbedor.baby.widget.ExtractWordEditText;

public final class LayoutExamAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisContent;

  /**
   * Not a child view: bind assigns the cast root to this field, so analysisLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final TextView correctRate;

  @NonNull
  public final ExtractWordEditText sourceContent;

  @NonNull
  public final TextView translateContent;

  @NonNull
  public final TextView translateTitle;

  @NonNull
  public final TextView tvSourceContentTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutExamAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisContent, @NonNull LinearLayout analysisLayout,
      @NonNull TextView analysisTitle, @NonNull TextView correctRate,
      @NonNull ExtractWordEditText sourceContent, @NonNull TextView translateContent,
      @NonNull TextView translateTitle, @NonNull TextView tvSourceContentTitle) {
    this.rootView = rootView;
    this.analysisContent = analysisContent;
    this.analysisLayout = analysisLayout;
    this.analysisTitle = analysisTitle;
    this.correctRate = correctRate;
    this.sourceContent = sourceContent;
    this.translateContent = translateContent;
    this.translateTitle = translateTitle;
    this.tvSourceContentTitle = tvSourceContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent and leaves attaching to the next step. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_exam_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view that
    // was not found. For example, if analysis_content and analysis_title are found but
    // correct_rate is not, the block exits there, the later lookups never run, and the message
    // names correct_rate.
    missingId: {
      id = R.id.analysis_content;
      TextView analysisContent = ViewBindings.findChildViewById(rootView, id);
      if (analysisContent == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so it throws ClassCastException if the root is not a
      // LinearLayout.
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

      id = R.id.source_content;
      ExtractWordEditText sourceContent = ViewBindings.findChildViewById(rootView, id);
      if (sourceContent == null) {
        break missingId;
      }

      id = R.id.translate_content;
      TextView translateContent = ViewBindings.findChildViewById(rootView, id);
      if (translateContent == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_content_title;
      TextView tvSourceContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceContentTitle == null) {
        break missingId;
      }

      return new LayoutExamAnalysisBinding((LinearLayout) rootView, analysisContent, analysisLayout,
          analysisTitle, correctRate, sourceContent, translateContent, translateTitle,
          tvSourceContentTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // point at the missing view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
