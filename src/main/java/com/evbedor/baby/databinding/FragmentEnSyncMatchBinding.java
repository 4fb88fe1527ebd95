/*
 * Binds the fragment_en_sync_match layout, a LinearLayout root, to thirteen typed fields covering
 * a RecyclerView, a FrameLayout, LinearLayout containers and TextViews. It exposes the root twice:
 * rootLayout is the root view cast directly rather than found by a child lookup, so it is the same
 * object getRoot returns. Both inflate methods end in bind. bind finds twelve children in a fixed
 * order and throws on the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentEnSyncMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final LinearLayout layoutAnalyze;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final RecyclerView rcvOption;

  @NonNull
  public final FrameLayout rlParent;

  /**
   * Same instance as rootView. As a public field it lets callers reach the root as a LinearLayout
   * without calling getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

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
   * Receives rootView and rootLayout as separate parameters, although bind passes the same view
   * for both.
   */
  private FragmentEnSyncMatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull LinearLayout layoutAnalyze,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutTranslate,
      @NonNull RecyclerView rcvOption, @NonNull FrameLayout rlParent,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerAnalyze, @NonNull TextView tvCorrect,
      @NonNull TextView tvCorrectRate, @NonNull TextView tvTranslate, @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.layoutAnalyze = layoutAnalyze;
    this.layoutAnswer = layoutAnswer;
    this.layoutTranslate = layoutTranslate;
    this.rcvOption = rcvOption;
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalyze = tvAnswerAnalyze;
    this.tvCorrect = tvCorrect;
    this.tvCorrectRate = tvCorrectRate;
    this.tvTranslate = tvTranslate;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnSyncMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnSyncMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true the inflater would return
    // the parent, not the root bind expects. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_en_sync_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnSyncMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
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

      id = R.id.rcv_option;
      RecyclerView rcvOption = ViewBindings.findChildViewById(rootView, id);
      if (rcvOption == null) {
        break missingId;
      }

      // The view under rl_parent must be a FrameLayout. Any other class fails the assignment with
      // ClassCastException rather than taking the missing-view path.
      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only beneath rootView, so the root could never
      // match its own id, and it is cast instead. This cast throws ClassCastException for a root
      // that is not a LinearLayout, before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      // The root passed first here and rootLayout are the same object.
      return new FragmentEnSyncMatchBinding((LinearLayout) rootView, articleContent, layoutAnalyze,
          layoutAnswer, layoutTranslate, rcvOption, rlParent, rootLayout, tvAnswer, tvAnswerAnalyze,
          tvCorrect, tvCorrectRate, tvTranslate, typeDesc);
    }
    // id holds the lookup that failed. For example, with rcv_option absent, the first four lookups
    // succeed, the fifth breaks out, and the message names rcv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
