/*
 * Binds the item_recite_option_pic layout: a RelativeLayout root with an image view and a
 * RoundedImageView from the roundedimageview library. bind checks both children, isRight first and
 * then word_pic, and builds the binding only when both exist. The inflate overloads just create
 * the view tree and delegate to bind.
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

public final class ItemReciteOptionPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  /**
   * Typed as RoundedImageView, so the view found by bind must be that class or a subclass, or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView wordPic;

  private ItemReciteOptionPicBinding(@NonNull RelativeLayout rootView,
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
  public static ItemReciteOptionPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteOptionPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.item_recite_option_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteOptionPicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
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

      // Reaching here means neither break was taken, so both references are non-null.
      return new ItemReciteOptionPicBinding((RelativeLayout) rootView, isRight, wordPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
