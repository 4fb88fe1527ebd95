/*
 * Gives typed access to the views of the fragment_wanxing layout, a NestedScrollView root holding
 * fifteen required child views. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated tree to bind. Both inflate paths end in bind, which looks
 * up each child by id in a fixed order and stops at the first one absent. A returned binding keeps
 * only final references to the found views, so getRoot and the public fields give back the same
 * objects every time.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentWanxingBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot with its narrower NestedScrollView type, so
   * callers get the scroll container without a cast.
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
  public final FrameLayout rlParent;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerAnalyze;

  @NonNull
  public final TextView tvContent;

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

  /**
   * Private so that instances come only from bind, which passes every argument as a non-null view
   * found under the root.
   */
  private FragmentWanxingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutAnalyze, @NonNull LinearLayout layoutAnswer,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTranslate,
      @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rlParent, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerAnalyze, @NonNull TextView tvContent,
      @NonNull TextView tvCorrect, @NonNull TextView tvCorrectRate,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.layoutAnalyze = layoutAnalyze;
    this.layoutAnswer = layoutAnswer;
    this.layoutBottom = layoutBottom;
    this.layoutTranslate = layoutTranslate;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rlParent = rlParent;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalyze = tvAnswerAnalyze;
    this.tvContent = tvContent;
    this.tvCorrect = tvCorrect;
    this.tvCorrectRate = tvCorrectRate;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
  }

  /**
   * Returns the same root view that bind received; the NestedScrollView return type is allowed
   * because Java permits covariant overrides.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentWanxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWanxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; the parent, when given, only supplies layout parameters for
    // the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_wanxing, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the views are already in the parent's tree when the binding
    // is returned.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; the root must be a NestedScrollView or the final cast
   * throws ClassCastException, though only after all fifteen children were found.
   */
  @NonNull
  public static FragmentWanxingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the error path and skips the remaining lookups, so only
    // the first missing view is reported. For example, if layout_analyze and layout_answer exist
    // but layout_bottom does not, id holds R.id.layout_bottom at the break and the later ids are
    // never checked.
    missingId: {
      id = R.id.layout_analyze;
      // findChildViewById searches the views under the root, not the root itself, and yields null
      // when the id is absent; null is the only failure signal this method checks.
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

      id = R.id.rl_parent;
      // The lookup is generic, so a view of another class with this id would not be null but would
      // fail the implicit cast to FrameLayout with ClassCastException.
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new FragmentWanxingBinding((NestedScrollView) rootView, layoutAnalyze, layoutAnswer,
          layoutBottom, layoutTranslate, llContent, recyclerView, rlParent, tvAnswer,
          tvAnswerAnalyze, tvContent, tvCorrect, tvCorrectRate, tvQuestion, tvTitle, tvTranslate);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // com.evbedor.baby:id/tv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload also see this exception, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
