/*
 * Binds the option-item layout R.layout.item_yuwem_pk_question_option to typed fields. inflate
 * builds the view tree and hands its root to bind, which looks up each required child by id and
 * fails on the first one that is absent. The root serves twice, as rootView and as pkOption, so
 * both fields point at one layout object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;

public final class ItemYuwemPkQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final DrawableBackgroundConstraintLayout pkOption;

  @NonNull
  public final TextView tvOption;

  private ItemYuwemPkQuestionOptionBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull ImageView ivResult, @NonNull DrawableBackgroundConstraintLayout pkOption,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.pkOption = pkOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwemPkQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwemPkQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, so passing attachToParent as true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_yuwem_pk_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwemPkQuestionOptionBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    // Inside this block id always holds the id being looked up, so after a break it names the
    // missing child.
    missingId: {
      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // pkOption is the root itself, cast rather than looked up. A root of another class throws
      // ClassCastException here, before tvOption is checked.
      DrawableBackgroundConstraintLayout pkOption = (DrawableBackgroundConstraintLayout) rootView;

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemYuwemPkQuestionOptionBinding((DrawableBackgroundConstraintLayout) rootView, ivResult,
          pkOption, tvOption);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
