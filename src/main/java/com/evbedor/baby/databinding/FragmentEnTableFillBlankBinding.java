/*
 * Holds typed references to the fifteen child views of the fragment_en_table_fill_blank layout and
 * to its RelativeLayout root, so callers reach them without repeated lookups. An instance comes
 * either from inflate, which builds the view tree from the layout resource and then hands it to
 * bind, or from bind called directly on an existing tree. bind looks up each required id in a
 * fixed order and builds the binding only when every one is found. The first id that is absent
 * ends the search with an exception naming that id. All fields are final and set once in the
 * private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentEnTableFillBlankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to RelativeLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gvTable;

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
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcvTable;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerAnalyze;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private, so instances come only from bind after every view has been checked non-null; it just
   * stores the arguments.
   */
  private FragmentEnTableFillBlankBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout gvTable, @NonNull LinearLayout layoutAnalyze,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTranslate, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rcvTable, @NonNull View space,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerAnalyze, @NonNull TextView tvCorrect,
      @NonNull TextView tvCorrectRate, @NonNull TextView tvDes, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.gvTable = gvTable;
    this.layoutAnalyze = layoutAnalyze;
    this.layoutAnswer = layoutAnswer;
    this.layoutBottom = layoutBottom;
    this.layoutTranslate = layoutTranslate;
    this.llContent = llContent;
    this.nsvContent = nsvContent;
    this.rcvTable = rcvTable;
    this.space = space;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAnalyze = tvAnswerAnalyze;
    this.tvCorrect = tvCorrect;
    this.tvCorrectRate = tvCorrectRate;
    this.tvDes = tvDes;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * against any parent.
   */
  @NonNull
  public static FragmentEnTableFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnTableFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, leaving the attach to the explicit addView
    // below; parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_en_table_fill_blank, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id; the labeled block lets every miss jump to the single
   * error path with id still holding the failed id.
   */
  @NonNull
  public static FragmentEnTableFillBlankBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.gv_table;
      GridLayout gvTable = ViewBindings.findChildViewById(rootView, id);
      if (gvTable == null) {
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

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rcv_table;
      RecyclerView rcvTable = ViewBindings.findChildViewById(rootView, id);
      if (rcvTable == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new FragmentEnTableFillBlankBinding((RelativeLayout) rootView, gvTable, layoutAnalyze,
          layoutAnswer, layoutBottom, layoutTranslate, llContent, nsvContent, rcvTable, space,
          tvAnswer, tvAnswerAnalyze, tvCorrect, tvCorrectRate, tvDes, tvTranslate);
    }
    // Turns the numeric id into its full resource name, such as com.evbedor.baby:id/tv_des, so the
    // message identifies the view; this runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time instead of surfacing later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
