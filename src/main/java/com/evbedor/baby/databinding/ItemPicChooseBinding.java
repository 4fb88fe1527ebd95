/*
 * Binds the item_pic_choose layout, a ConstraintLayout root holding isRight and wordPic, to typed
 * fields. inflate hands the new tree to bind, which looks up those two children by id and throws,
 * naming the first one missing.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPicChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through picBackground apply
   * to the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout picBackground;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemPicChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull ConstraintLayout picBackground,
      @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.picBackground = picBackground;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_choose, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      // picBackground is the root itself rather than a child, so it needs no lookup and cannot be
      // missing. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout picBackground = (ConstraintLayout) rootView;

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // The root and picBackground arguments are the same object, stored once in each field.
      return new ItemPicChooseBinding((ConstraintLayout) rootView, isRight, picBackground, wordPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
