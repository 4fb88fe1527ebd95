/*
 * Binds an answer panel for a test question. Its LinearLayout root holds analysis and translation
 * sections plus texts for the answer, its analysis, correctness, correct rate and translation.
 * Both inflate overloads end in bind, which looks up seven children in a fixed order and aliases
 * the root as layoutAnswer. It then builds the object, or throws a NullPointerException naming the
 * first child not found. Every field is final and non-null once built.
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

public final class LayoutEnTestAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A section container found by id inside the root, as opposed to layoutAnswer, which is the
   * root.
   */
  @NonNull
  public final LinearLayout layoutAnalyze;

  /**
   * Same object as the private root and getRoot. bind assigns it by casting the root, so it
   * involves no lookup.
   */
  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerAnalyze;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvTranslate;

  private LayoutEnTestAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnalyze, @NonNull LinearLayout layoutAnswer,
      @NonNull LinearLayout layoutTranslate, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerAnalyze, @NonNull TextView tvCorrect,
      @NonNull TextView tvCorrectRate, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.layoutAnalyze = layoutAnalyze;
    this.layoutAnswer = layoutAnswer;
    this.layoutTranslate = layoutTranslate;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalyze = tvAnswerAnalyze;
    this.tvCorrect = tvCorrect;
    this.tvCorrectRate = tvCorrectRate;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnTestAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnTestAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root; attachment happens below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_en_test_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnTestAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks here and skips the return, and the exception then names the view in
    // id. Example: with layout_analyze and layout_translate present but tv_answer absent, id holds
    // R.id.tv_answer when the block exits.
    missingId: {
      id = R.id.layout_analyze;
      LinearLayout layoutAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyze == null) {
        break missingId;
      }

      // This is a cast of the root, not a search. It sits between two lookups without changing id,
      // and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutAnswer = (LinearLayout) rootView;

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_analyze;
      TextView tvAnswerAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate;
      TextView tvCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. rootView and layoutAnswer receive the same
      // root object.
      return new LayoutEnTestAnswerBinding((LinearLayout) rootView, layoutAnalyze, layoutAnswer,
          layoutTranslate, tvAnswer, tvAnswerAnalyze, tvCorrect, tvCorrectRate, tvTranslate);
    }
    // getResourceName expands the failed id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
