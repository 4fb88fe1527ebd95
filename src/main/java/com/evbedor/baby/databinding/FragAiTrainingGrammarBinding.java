/*
 * Binds frag_ai_training_grammar to public fields: an inner LinearLayout, three
 * ExtractWordTextViews and two TextViews. inflate builds the view tree and calls bind, which
 * resolves the six ids in a fixed order. bind returns a binding only if all six are found;
 * otherwise the first absent id is named in a NullPointerException. Since the constructor is
 * private, every instance has non-null fields tied to one inflated tree.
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
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * View binding of frag_ai_training_grammar, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class FragAiTrainingGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout, separate from rootView. Both are LinearLayouts, but only rootView is
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout linGrammarCorrect;

  @NonNull
  public final ExtractWordTextView tvCorrect;

  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final ExtractWordTextView tvExplain;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvThinking;

  private FragAiTrainingGrammarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linGrammarCorrect, @NonNull ExtractWordTextView tvCorrect, @NonNull ExtractWordTextView tvEn, @NonNull ExtractWordTextView tvExplain, @NonNull TextView tvRight, @NonNull TextView tvThinking) {
    this.rootView = rootView;
    this.linGrammarCorrect = linGrammarCorrect;
    this.tvCorrect = tvCorrect;
    this.tvEn = tvEn;
    this.tvExplain = tvExplain;
    this.tvRight = tvRight;
    this.tvThinking = tvThinking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiTrainingGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the result is a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiTrainingGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_ai_training_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiTrainingGrammarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_grammar_correct;
      LinearLayout linGrammarCorrect = ViewBindings.findChildViewById(rootView, id);
      if (linGrammarCorrect == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      // Declared as ExtractWordTextView, so the view with id tv_correct must be that class or a
      // subclass, or this assignment throws a ClassCastException.
      ExtractWordTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      ExtractWordTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvThinking;
      TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvThinking == null) {
        break missingId;
      }

      // The root cast is the last check, and it runs only after all six children were found.
      return new FragAiTrainingGrammarBinding((LinearLayout) rootView, linGrammarCorrect, tvCorrect, tvEn, tvExplain, tvRight, tvThinking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name of the first missing id in the search order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
