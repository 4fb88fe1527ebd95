/*
 * Provides typed access to the item_program_exam_home_right layout, with a RelativeLayout root and
 * seven children: two images, a nested RelativeLayout, a title, a lock image, a score and a
 * RoundedImageView. Both inflate overloads finish in bind, which can also wrap a tree that already
 * exists. bind requires every child to be present and throws at the first one that is missing, so
 * every constructed binding has all of its fields set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemProgramExamHomeRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView isLock;

  @NonNull
  public final TextView score;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Only bind creates instances, after finding all seven children.
   */
  private ItemProgramExamHomeRightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull ImageView contentImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTitle,
      @NonNull ImageView isLock, @NonNull TextView score, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
    this.isLock = isLock;
    this.score = score;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramExamHomeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView runs only when attachToParent is true. This keeps
   * getRoot() returning the item itself. Supplying parent with false still gives the root layout
   * params for that parent. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static ItemProgramExamHomeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_exam_home_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramExamHomeRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is stored before its lookup, in the order background_image, content_image,
    // content_layout, content_title, is_lock, score, user_pic. For example, a layout without
    // user_pic passes six lookups and then reports user_pic. content_layout is looked up as a
    // RelativeLayout, which is the declared type of its field.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.is_lock;
      ImageView isLock = ViewBindings.findChildViewById(rootView, id);
      if (isLock == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemProgramExamHomeRightBinding((RelativeLayout) rootView, backgroundImage,
          contentImage, contentLayout, contentTitle, isLock, score, userPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
