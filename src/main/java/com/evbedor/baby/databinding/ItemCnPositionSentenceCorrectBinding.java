/*
 * Binds the item_cn_position_sentence_correct layout: a LinearLayout root holding advice and
 * mistake texts. layoutCorrect is the root view itself. bind finds the two texts by ID and throws,
 * naming the missing one, if either is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemCnPositionSentenceCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCorrect;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvMistake;

  private ItemCnPositionSentenceCorrectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCorrect, @NonNull TextView tvAdvice,
      @NonNull TextView tvMistake) {
    this.rootView = rootView;
    this.layoutCorrect = layoutCorrect;
    this.tvAdvice = tvAdvice;
    this.tvMistake = tvMistake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnPositionSentenceCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnPositionSentenceCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the root for bind; attaching is separate and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cn_position_sentence_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnPositionSentenceCorrectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutCorrect aliases the root and is taken before any lookup, so it cannot trigger the
      // error path. Every break happens after id is assigned, so the code after the block always
      // has an ID to report.
      LinearLayout layoutCorrect = (LinearLayout) rootView;

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      // tv_advice is checked first, so a layout lacking both texts reports tv_advice.
      id = R.id.tv_mistake;
      TextView tvMistake = ViewBindings.findChildViewById(rootView, id);
      if (tvMistake == null) {
        break missingId;
      }

      return new ItemCnPositionSentenceCorrectBinding((LinearLayout) rootView, layoutCorrect,
          tvAdvice, tvMistake);
    }
    // Reached only through a break, with id set to tv_advice or tv_mistake.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
