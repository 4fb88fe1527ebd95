/*
 * Binds the fragment_read_and_choose layout: a NestedScrollView root with fourteen descendants,
 * namely five LinearLayouts, a RecyclerView, seven TextViews and a WebView. The inflate overloads
 * create the tree from the layout and route it into bind, which looks up all fourteen ids in a
 * fixed order. Only when every one is found does it call the private constructor, so the public
 * fields of a returned binding are never null. A missing id ends in a NullPointerException that
 * names that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentReadAndChooseBinding implements ViewBinding {
  /**
   * The scroll container at the layout root, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutAnalyze;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final LinearLayout llContent;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final WebView webQuestion;

  /**
   * Argument order mirrors the field order and the call in bind. Swapping two views of the same
   * type would still compile, but would bind them to the wrong fields.
   */
  private FragmentReadAndChooseBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutAnalyze, @NonNull LinearLayout layoutAnswer,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTranslate,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerAnalyze, @NonNull TextView tvCorrect,
      @NonNull TextView tvCorrectRate, @NonNull TextView tvQuestion, @NonNull TextView tvTitle,
      @NonNull TextView tvTranslate, @NonNull WebView webQuestion) {
    this.rootView = rootView;
    this.layoutAnalyze = layoutAnalyze;
    this.layoutAnswer = layoutAnswer;
    this.layoutBottom = layoutBottom;
    this.layoutTranslate = layoutTranslate;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalyze = tvAnswerAnalyze;
    this.tvCorrect = tvCorrect;
    this.tvCorrectRate = tvCorrectRate;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
    this.webQuestion = webQuestion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and is not attached.
   */
  @NonNull
  public static FragmentReadAndChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadAndChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, which
    // is what bind casts; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_read_and_choose, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadAndChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every lookup, id is set to the target, so a break leaves id on the first missing
    // view. For example, if the five LinearLayouts and recycler_view are present but tv_answer is
    // absent, the message names tv_answer.
    missingId: {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.web_question;
      // The lookup does no type check, so a view of a different class under web_question fails
      // with ClassCastException at this assignment.
      WebView webQuestion = ViewBindings.findChildViewById(rootView, id);
      if (webQuestion == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView.
      return new FragmentReadAndChooseBinding((NestedScrollView) rootView, layoutAnalyze,
          layoutAnswer, layoutBottom, layoutTranslate, llContent, recyclerView, tvAnswer,
          tvAnswerAnalyze, tvCorrect, tvCorrectRate, tvQuestion, tvTitle, tvTranslate, webQuestion);
    }
    // Resource name of the failing id, used only in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
