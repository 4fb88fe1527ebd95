/*
 * Gives typed handles to the act_recite_word_practice layout. It holds eleven views: a card, back,
 * delete and heart icons, a no-data container, a progress bar, four text views and a ViewPager2.
 * Inflation ends in bind, which resolves the eleven ids one after another. bind stops at the first
 * id it cannot find, so a single absent view fails the whole binding. The fields are final and
 * filled once by the private constructor, in the same order bind resolves them.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.R;

/**
 * View binding of act_recite_word_practice, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActReciteWordPracticeBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; the eleven public fields are views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActReciteWordPracticeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivHeart, @NonNull LinearLayout noData, @NonNull ProgressBar progressBar, @NonNull TextView tvDetail, @NonNull TextView tvNext, @NonNull TextView tvPrevious, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivHeart = ivHeart;
    this.noData = noData;
    this.progressBar = progressBar;
    this.tvDetail = tvDetail;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind. With a true
    // attachToParent, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_recite_word_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReciteWordPracticeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break lands at the throw naming the failed view.
    // For example, if cardView, ivBack, iv_delete and ivHeart all resolve but no_data is absent,
    // the message reports no_data and the remaining six ids are never checked.
    missingId: {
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      // noData is typed as a LinearLayout, not a TextView. findChildViewById's generic return is
      // assigned to this type, so a view of another class under this id fails with
      // ClassCastException here.
      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All eleven views are non-null
      // here, and the root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActReciteWordPracticeBinding((LinearLayout) rootView, cardView, ivBack, ivDelete, ivHeart, noData, progressBar, tvDetail, tvNext, tvPrevious, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
