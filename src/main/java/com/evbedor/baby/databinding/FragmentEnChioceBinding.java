/*
 * Binds the fragment_en_chioce layout, rooted at a RelativeLayout, to typed references for its
 * text, container, list and image views. inflate inflates the layout detached, optionally attaches
 * it, and passes the root to bind. bind resolves thirteen children by id and builds the holder
 * only when all are present. The root itself fills two slots: getRoot and the container field
 * return the same object, so code using either touches the same view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentEnChioceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set in bind from the cast root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layoutAnalyze;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTranslate;

  /**
   * Found by the recycler_view id among the root's descendants, not the root itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerAnalyze;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final RoundedImageView wordPic;

  private FragmentEnChioceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout layoutAnalyze,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTranslate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerAnalyze, @NonNull TextView tvCorrect,
      @NonNull TextView tvCorrectRate, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvTranslate,
      @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.container = container;
    this.layoutAnalyze = layoutAnalyze;
    this.layoutAnswer = layoutAnswer;
    this.layoutBottom = layoutBottom;
    this.layoutTranslate = layoutTranslate;
    this.recyclerView = recyclerView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalyze = tvAnswerAnalyze;
    this.tvCorrect = tvCorrect;
    this.tvCorrectRate = tvCorrectRate;
    this.tvQuestion = tvQuestion;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvTranslate = tvTranslate;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnChioceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnChioceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent is used only for layout parameters. The explicit addView attaches
    // the view once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_en_chioce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnChioceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup, so when a break fires it names the view that was just found
    // missing.
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id message can be produced.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups follow a fixed order from layout_analyze to word_pic. If tv_correct and word_pic
      // are both absent, the thrown message names tv_correct because it is checked first.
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so every field of the result is
      // non-null. rootView is cast again here, which cannot fail once the earlier cast has
      // succeeded.
      return new FragmentEnChioceBinding((RelativeLayout) rootView, container, layoutAnalyze,
          layoutAnswer, layoutBottom, layoutTranslate, recyclerView, tvAnswer, tvAnswerAnalyze,
          tvCorrect, tvCorrectRate, tvQuestion, tvQuestionDesc, tvTranslate, wordPic);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
