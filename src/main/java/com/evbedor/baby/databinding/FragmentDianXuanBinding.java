/*
 * Connects the R.layout.fragment_dian_xuan tree to code: bind finds eight required children under
 * the ScrollView root in a fixed order. Three of them are included layouts, each found as a plain
 * View and wrapped in its own binding class, so the analysis, error and right-divider widgets are
 * reached through nested objects; the other five are stored directly. Lookups stop at the first
 * missing id with a NullPointerException that names it, and a returned binding has every field
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentDianXuanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutMathExamAnalysisBinding analysisLayout;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final FlowLayout optionLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final TextView textContent;

  private FragmentDianXuanBinding(@NonNull ScrollView rootView,
      @NonNull LayoutMathExamAnalysisBinding analysisLayout, @NonNull FlowLayout answerLayout,
      @NonNull FrameLayout contentView, @NonNull LayoutExamErrorDividerBinding errorLayout,
      @NonNull FlowLayout optionLayout, @NonNull LinearLayout resultLayout,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.answerLayout = answerLayout;
    this.contentView = contentView;
    this.errorLayout = errorLayout;
    this.optionLayout = optionLayout;
    this.resultLayout = resultLayout;
    this.rightLayout = rightLayout;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDianXuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDianXuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets the parent only for layout params; the addView below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dian_xuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDianXuanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.analysis_layout;
      // Looked up as a plain View because its widgets belong to the nested binding built just
      // after the null check.
      View analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }
      // Binding the include here, before the next lookup, means any exception from the nested bind
      // propagates directly and skips the missing-id message.
      LayoutMathExamAnalysisBinding binding_analysisLayout = LayoutMathExamAnalysisBinding.bind(analysisLayout);

      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Same pattern as the analysis include: a missing error include breaks out, and a present
      // one is bound by LayoutExamErrorDividerBinding.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      id = R.id.option_layout;
      FlowLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      // The right-divider include is checked and bound the same way as the error include just
      // above.
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Receives the nested bindings, not the raw include views, in the positions the constructor
      // declares; answerLayout and optionLayout are both FlowLayout, so swapping them would still
      // compile.
      return new FragmentDianXuanBinding((ScrollView) rootView, binding_analysisLayout, answerLayout,
          contentView, binding_errorLayout, optionLayout, resultLayout, binding_rightLayout,
          textContent);
    }
    // id holds the failed lookup; for example, a tree without text_content passes seven checks,
    // and the message names R.id.text_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
