/*
 * Gives typed handles for the item_recite_option_pic_exam layout, a RelativeLayout root holding an
 * image view and a rounded picture. Its members match ItemReciteOptionPicBinding one for one, but
 * it inflates a different layout resource. bind finds isRight, then word_pic, by ID and calls the
 * private constructor only when both are present.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemReciteOptionPicExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemReciteOptionPicExamBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteOptionPicExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when the caller attaches the view itself; with no parent, no container layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteOptionPicExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_option_pic_exam, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteOptionPicExamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // If isRight is missing, the word_pic lookup never runs, so the error reports isRight alone.
    missingId: {
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      return new ItemReciteOptionPicExamBinding((RelativeLayout) rootView, isRight, wordPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
