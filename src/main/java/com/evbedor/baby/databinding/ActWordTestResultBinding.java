/*
 * Inflates or wraps the act_word_test_result layout and holds typed, final references to its
 * ConstraintLayout root and fifteen views beneath it. Both inflate overloads finish in bind, which
 * is also the entry point for a tree that is already inflated. bind finds each id in turn and
 * calls the private constructor only once all fifteen are present; otherwise it throws for the
 * first one missing. An instance keeps no other state, so it describes exactly one view tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ActWordTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * ivStar1, ivStar2 and ivStar3 are separate required fields; each one is looked up on its own
   * and each must be present.
   */
  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivTestResult;

  @NonNull
  public final RecyclerView rcvWord;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final DrawableBackgroundText tvNext;

  @NonNull
  public final DrawableBackgroundText tvPassedCount;

  @NonNull
  public final DrawableBackgroundText tvRestart;

  @NonNull
  public final TextView tvScore;

  /**
   * Receives views that bind has already checked and only assigns them, so no field is ever null
   * or reassigned.
   */
  private ActWordTestResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
      @NonNull AppCompatImageView ivStar3, @NonNull AppCompatImageView ivTestResult,
      @NonNull RecyclerView rcvWord, @NonNull TextView tv1, @NonNull TextView tvAdd,
      @NonNull TextView tvCount, @NonNull DrawableBackgroundText tvNext,
      @NonNull DrawableBackgroundText tvPassedCount, @NonNull DrawableBackgroundText tvRestart,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivTestResult = ivTestResult;
    this.rcvWord = rcvWord;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvNext = tvNext;
    this.tvPassedCount = tvPassedCount;
    this.tvRestart = tvRestart;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the ConstraintLayout that bind received, with its concrete type.
    return rootView;
  }

  @NonNull
  public static ActWordTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root's own layout_ attributes are not applied
    // until a parent lays it out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root; a parent, when passed, is
    // used only to build that root's layout params.
    View root = inflater.inflate(R.layout.act_word_test_result, parent, false);
    // Attaching needs a non-null parent, and attaching happens before bind, so a missing view
    // still leaves the root inside the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the fifteen ids from bg to tvScore and returns a binding only if all are found. Example:
   * if the three star images are absent, the search stops at ivStar1, id holds that id, and the
   * exception names ivStar1 alone, not ivStar2 or ivStar3.
   */
  @NonNull
  public static ActWordTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bg;
      // findChildViewById looks only below rootView, so the root's own id never matches; a
      // narrower field type fails its cast if a view of another class carries the id.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivTestResult;
      AppCompatImageView ivTestResult = ViewBindings.findChildViewById(rootView, id);
      if (ivTestResult == null) {
        break missingId;
      }

      id = R.id.rcvWord;
      RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNext;
      // tvNext, tvPassedCount and tvRestart must all be DrawableBackgroundText; a plain TextView
      // under one of these ids fails the cast on assignment instead of causing a break.
      DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPassedCount;
      DrawableBackgroundText tvPassedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedCount == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      DrawableBackgroundText tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout and throws ClassCastException
      // otherwise, even when all fifteen views were found.
      return new ActWordTestResultBinding((ConstraintLayout) rootView, bg, cardView, ivBack, ivStar1,
          ivStar2, ivStar3, ivTestResult, rcvWord, tv1, tvAdd, tvCount, tvNext, tvPassedCount,
          tvRestart, tvScore);
    }
    // Reached only through a break, so id names the first missing view in lookup order, given in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it; a layout that lacks any
    // of these ids fails on the first call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
