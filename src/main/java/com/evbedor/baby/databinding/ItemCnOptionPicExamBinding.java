/*
 * Binds the item_cn_option_pic_exam layout, which has a LinearLayout root. Its bound children are
 * a check image, a picture container, a position label and a rounded picture. The itemRoot field
 * is the root view itself rather than a separate child. bind resolves the other four by ID in
 * order and throws, naming the first missing one, if any lookup fails.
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

public final class ItemCnOptionPicExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final RelativeLayout picBackground;

  @NonNull
  public final TextView position;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemCnOptionPicExamBinding(@NonNull LinearLayout rootView,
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
  public static ItemCnOptionPicExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnOptionPicExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so bind receives the layout root; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cn_option_pic_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnOptionPicExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // ID is absent there.
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      // itemRoot is not looked up: it aliases the root view, so it cannot be missing and needs no
      // null check. The cast fails with ClassCastException for a non-LinearLayout root.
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

      // itemRoot and rootView hold the same object, so changes made through either field affect
      // one view.
      return new ItemCnOptionPicExamBinding((LinearLayout) rootView, isRight, itemRoot,
          picBackground, position, wordPic);
    }
    // id still holds whichever of isRight, pic_background, position or word_pic failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
