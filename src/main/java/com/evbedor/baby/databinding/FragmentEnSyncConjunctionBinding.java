/*
 * Binds the views of the fragment_en_sync_conjunction layout to final fields: a ScrollView root
 * holding three FlowLayouts from org.apmem.tools.layouts, three LinearLayout containers and seven
 * TextViews. Both inflate overloads funnel into bind. bind looks up all thirteen children in a
 * fixed order and builds an instance only once every one is found. The object holds no state
 * beyond these references.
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

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentEnSyncConjunctionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot, which returns it typed as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clearEdit;

  @NonNull
  public final FlowLayout flFill;

  @NonNull
  public final FlowLayout flSentence;

  @NonNull
  public final FlowLayout flSentenceResult;

  @NonNull
  public final LinearLayout layoutAnalyze;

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

  @NonNull
  public final TextView typeDesc;

  /**
   * Private, so instances only come from bind, which hands it a non-null view found under rootView
   * for every argument.
   */
  private FragmentEnSyncConjunctionBinding(@NonNull ScrollView rootView,
      @NonNull TextView clearEdit, @NonNull FlowLayout flFill, @NonNull FlowLayout flSentence,
      @NonNull FlowLayout flSentenceResult, @NonNull LinearLayout layoutAnalyze,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutTranslate,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerAnalyze, @NonNull TextView tvCorrect,
      @NonNull TextView tvCorrectRate, @NonNull TextView tvTranslate, @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.clearEdit = clearEdit;
    this.flFill = flFill;
    this.flSentence = flSentence;
    this.flSentenceResult = flSentenceResult;
    this.layoutAnalyze = layoutAnalyze;
    this.layoutAnswer = layoutAnswer;
    this.layoutTranslate = layoutTranslate;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalyze = tvAnswerAnalyze;
    this.tvCorrect = tvCorrect;
    this.tvCorrectRate = tvCorrectRate;
    this.tvTranslate = tvTranslate;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnSyncConjunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnSyncConjunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the root is inflated detached and added by
    // hand, which keeps bind as the one path that checks children. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_en_sync_conjunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnSyncConjunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and the first missing id ends the chain, so if both clear_edit
      // and type_desc were absent, only clear_edit would appear in the message.
      id = R.id.clear_edit;
      TextView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.fl_fill;
      FlowLayout flFill = ViewBindings.findChildViewById(rootView, id);
      if (flFill == null) {
        break missingId;
      }

      id = R.id.fl_sentence;
      FlowLayout flSentence = ViewBindings.findChildViewById(rootView, id);
      if (flSentence == null) {
        break missingId;
      }

      id = R.id.fl_sentence_result;
      FlowLayout flSentenceResult = ViewBindings.findChildViewById(rootView, id);
      if (flSentenceResult == null) {
        break missingId;
      }

      id = R.id.layout_analyze;
      LinearLayout layoutAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalyze == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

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

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Binding a view of another type
      // passes the child lookups but then throws ClassCastException here.
      return new FragmentEnSyncConjunctionBinding((ScrollView) rootView, clearEdit, flFill,
          flSentence, flSentenceResult, layoutAnalyze, layoutAnswer, layoutTranslate, tvAnswer,
          tvAnswerAnalyze, tvCorrect, tvCorrectRate, tvTranslate, typeDesc);
    }
    // Reached only by a break, while id still holds the last id tried. getResourceName turns it
    // into a full package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
