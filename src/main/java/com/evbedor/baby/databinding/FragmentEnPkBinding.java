/*
 * Binds the fragment_en_pk layout, rooted at a ScrollView, to typed references for its thirteen
 * children: two FlowLayouts, two ImageViews, an AnimationImageView, a ConstraintLayout, two
 * LinearLayouts, a RecyclerView and four TextViews. inflate inflates the layout detached, attaches
 * it on request and delegates to bind. bind resolves each child by id in field order and
 * constructs the holder only when all are found. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.flowlayout.FlowLayout;
import com.evbedor.lib.widget.AnimationImageView;

public final class FragmentEnPkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * flowLayout and optionFlowLayout are both FlowLayouts, and they are told apart only by their
   * ids, flowLayout and optionFlowLayout.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivPic;

  /**
   * AnimationImageView is bound like the other children, and nothing in this class starts or stops
   * it.
   */
  @NonNull
  public final AnimationImageView ivVoice;

  @NonNull
  public final ConstraintLayout layoutSentence;

  @NonNull
  public final LinearLayout linEn;

  @NonNull
  public final LinearLayout linWord;

  @NonNull
  public final FlowLayout optionFlowLayout;

  @NonNull
  public final RecyclerView rcvOptions;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionDesc;

  private FragmentEnPkBinding(@NonNull ScrollView rootView, @NonNull FlowLayout flowLayout,
      @NonNull ImageView ivError, @NonNull ImageView ivPic, @NonNull AnimationImageView ivVoice,
      @NonNull ConstraintLayout layoutSentence, @NonNull LinearLayout linEn,
      @NonNull LinearLayout linWord, @NonNull FlowLayout optionFlowLayout,
      @NonNull RecyclerView rcvOptions, @NonNull TextView tvClear, @NonNull TextView tvCn,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionDesc) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivError = ivError;
    this.ivPic = ivPic;
    this.ivVoice = ivVoice;
    this.layoutSentence = layoutSentence;
    this.linEn = linEn;
    this.linWord = linWord;
    this.optionFlowLayout = optionFlowLayout;
    this.rcvOptions = rcvOptions;
    this.tvClear = tvClear;
    this.tvCn = tvCn;
    this.tvQuestion = tvQuestion;
    this.tvQuestionDesc = tvQuestionDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent, if passed, only supplies layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_en_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnPkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each findChildViewById call, so on break it holds the id that
    // failed. Because these ids are camel-case, the reported name ends in a form such as tvClear.
    missingId: {
      // Checks run from flowLayout first to tvQuestionDesc last. With ivPic and rcvOptions both
      // absent, only ivPic is reported, since the method exits at the first gap.
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AnimationImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layoutSentence;
      ConstraintLayout layoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentence == null) {
        break missingId;
      }

      id = R.id.linEn;
      LinearLayout linEn = ViewBindings.findChildViewById(rootView, id);
      if (linEn == null) {
        break missingId;
      }

      id = R.id.linWord;
      LinearLayout linWord = ViewBindings.findChildViewById(rootView, id);
      if (linWord == null) {
        break missingId;
      }

      id = R.id.optionFlowLayout;
      FlowLayout optionFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionFlowLayout == null) {
        break missingId;
      }

      id = R.id.rcvOptions;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionDesc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so no field of the result is null. The
      // unchecked ScrollView cast throws ClassCastException for any other root type.
      return new FragmentEnPkBinding((ScrollView) rootView, flowLayout, ivError, ivPic, ivVoice,
          layoutSentence, linEn, linWord, optionFlowLayout, rcvOptions, tvClear, tvCn, tvQuestion,
          tvQuestionDesc);
    }
    // The failure surfaces as a NullPointerException rather than a resource error, so callers
    // catching layout mismatches must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
