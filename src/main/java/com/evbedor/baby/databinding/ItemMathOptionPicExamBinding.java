/*
 * Binds the item_math_option_pic_exam layout, a LinearLayout option item with a picture inside a
 * background layout, a position label and a right-mark icon. The inflate overloads inflate it and
 * pass the root to bind. Bind finds three children by id, reuses the root as itemRoot, and throws
 * a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMathOptionPicExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  /**
   * Refers to the root view itself, identical to getRoot().
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final RelativeLayout picBackground;

  @NonNull
  public final TextView position;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemMathOptionPicExamBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull LinearLayout itemRoot,
      @NonNull RelativeLayout picBackground, @NonNull TextView position,
      @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemRoot = itemRoot;
    this.picBackground = picBackground;
    this.position = position;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathOptionPicExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathOptionPicExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_math_option_pic_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathOptionPicExamBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is assigned ahead of each lookup; if isRight and word_pic are both absent, the message
    // names isRight because it is checked first.
    missingId: {
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup does not include the
      // root. A root that is not a LinearLayout throws ClassCastException here, before
      // pic_background is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.pic_background;
      RelativeLayout picBackground = ViewBindings.findChildViewById(rootView, id);
      if (picBackground == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      return new ItemMathOptionPicExamBinding((LinearLayout) rootView, isRight, itemRoot,
          picBackground, position, wordPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
