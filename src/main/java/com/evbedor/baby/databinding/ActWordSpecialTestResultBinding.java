/*
 * Inflates or wraps the act_word_special_test_result layout and keeps typed references to its
 * ConstraintLayout root and ten views beneath it. Construction always passes through bind, either
 * from one of the inflate overloads or from a direct call. bind looks up every id, fails on the
 * first one that is absent, and only then calls the private constructor. Fields are final and
 * public, so callers read the views directly and an instance serves one view tree.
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

public final class ActWordSpecialTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class that carries this id satisfies the lookup in bind.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBack;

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
  public final DrawableBackgroundText tvRestart;

  @NonNull
  public final TextView tvScore;

  /**
   * Stores the views checked in bind; the constructor does no validation of its own.
   */
  private ActWordSpecialTestResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTestResult, @NonNull RecyclerView rcvWord, @NonNull TextView tv1,
      @NonNull TextView tvAdd, @NonNull TextView tvCount, @NonNull DrawableBackgroundText tvRestart,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivTestResult = ivTestResult;
    this.rcvWord = rcvWord;
    this.tv1 = tv1;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvRestart = tvRestart;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ActWordSpecialTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is detached and has no parent-derived layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordSpecialTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind; attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_word_special_test_result, parent, false);
    // Requires a non-null parent whenever the flag is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten ids in field order; each lookup assigns id first, so the first absent view
   * ends the labelled block with its id. Example: with tv1 and tvAdd both absent, the search stops
   * at tv1, and tvAdd, tvCount, tvRestart and tvScore are never looked up.
   */
  @NonNull
  public static ActWordSpecialTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bg;
      // Each lookup searches only below rootView; when a field is typed more narrowly than View, a
      // view of the wrong class under the right id fails its cast on assignment.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after all ten
      // lookups have succeeded.
      return new ActWordSpecialTestResultBinding((ConstraintLayout) rootView, bg, cardView, ivBack,
          ivTestResult, rcvWord, tv1, tvAdd, tvCount, tvRestart, tvScore);
    }
    // id is the first missing id in lookup order, turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
