/*
 * Wraps a view tree in one object that holds typed, non-null references to the root ScrollView and
 * nine of its descendants; three of these are nested binding objects built from included child
 * views. Both inflate overloads end in bind. bind resolves every view in a fixed order and builds
 * the instance through the private constructor, so no instance exists unless every lookup
 * succeeded. The public fields are final and set once, and getRoot returns the same ScrollView
 * that bind was given.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * A view binding object for the fragment_math_sentence_sort.xml layout file.
 */
public final class FragmentMathSentenceSortBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding built from the view whose ID is analysis_layout, not that view itself.
   */
  @NonNull
  public final LayoutMathExamAnalysisBinding analysisLayout;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final TextView typeDesc;

  private FragmentMathSentenceSortBinding(@NonNull ScrollView rootView,
      @NonNull LayoutMathExamAnalysisBinding analysisLayout, @NonNull FlowLayout answerLayout,
      @NonNull TextView articleContent, @NonNull LayoutExamErrorDividerBinding errorLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultLayout,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull FrameLayout rlParent,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.answerLayout = answerLayout;
    this.articleContent = articleContent;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.rightLayout = rightLayout;
    this.rlParent = rlParent;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathSentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and no container generates its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathSentenceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because the inflater never attaches;
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_math_sentence_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathSentenceSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was missing. For example, if analysis_layout is found but answerLayout
    // is absent, id stays R.id.answerLayout, the later lookups never run, and the message below
    // names that resource.
    missingId: {
      id = R.id.analysis_layout;
      View analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, before the remaining lookups,
      // so an exception from this bind call reaches the caller ahead of any missing-view error for
      // later IDs.
      LayoutMathExamAnalysisBinding binding_analysisLayout = LayoutMathExamAnalysisBinding.bind(analysisLayout);

      id = R.id.answerLayout;
      // findChildViewById is generic, so a view that has this ID but is not a FlowLayout throws
      // ClassCastException here instead of taking the missing-view path.
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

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

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException even after all nine lookups have succeeded.
      return new FragmentMathSentenceSortBinding((ScrollView) rootView, binding_analysisLayout,
          answerLayout, articleContent, binding_errorLayout, recyclerView, resultLayout,
          binding_rightLayout, rlParent, typeDesc);
    }
    // getResourceName turns the integer ID into its full resource name, in package:type/entry
    // form, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
