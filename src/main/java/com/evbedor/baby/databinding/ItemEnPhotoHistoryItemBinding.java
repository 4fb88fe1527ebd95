/*
 * Holds ten typed views of the item_en_photo_history_item layout under a RelativeLayout root: a
 * RoundedImageView, an is_checked image, three flower images, a flower LinearLayout, a picture
 * layout, a score text and two titles. Callers get an instance through inflate, which creates the
 * tree from the layout, or through bind, which takes an existing tree; both end in the same chain
 * of lookups. The chain checks each id in declaration order and stops at the first absent one. The
 * holder is therefore built only when all ten views exist, and every field is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEnPhotoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final AppCompatImageView isChecked;

  @NonNull
  public final AppCompatImageView ivFlower1;

  @NonNull
  public final AppCompatImageView ivFlower2;

  @NonNull
  public final AppCompatImageView ivFlower3;

  @NonNull
  public final LinearLayout layoutFlower;

  @NonNull
  public final RelativeLayout pictureLayout;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleEn;

  /**
   * The constructor is private, so bind is the only way to obtain an instance and its checks
   * cannot be skipped.
   */
  private ItemEnPhotoHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull AppCompatImageView isChecked,
      @NonNull AppCompatImageView ivFlower1, @NonNull AppCompatImageView ivFlower2,
      @NonNull AppCompatImageView ivFlower3, @NonNull LinearLayout layoutFlower,
      @NonNull RelativeLayout pictureLayout, @NonNull AppCompatTextView score,
      @NonNull TextView title, @NonNull TextView titleEn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.isChecked = isChecked;
    this.ivFlower1 = ivFlower1;
    this.ivFlower2 = ivFlower2;
    this.ivFlower3 = ivFlower3;
    this.layoutFlower = layoutFlower;
    this.pictureLayout = pictureLayout;
    this.score = score;
    this.title = title;
    this.titleEn = titleEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnPhotoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnPhotoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_en_photo_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnPhotoHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so the break carries which view was missing. For
    // example, if iv_flower2 is absent, iv_flower3 and later ids are never queried and the message
    // names iv_flower2.
    missingId: {
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.is_checked;
      AppCompatImageView isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.iv_flower1;
      AppCompatImageView ivFlower1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower1 == null) {
        break missingId;
      }

      id = R.id.iv_flower2;
      AppCompatImageView ivFlower2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower2 == null) {
        break missingId;
      }

      id = R.id.iv_flower3;
      AppCompatImageView ivFlower3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower3 == null) {
        break missingId;
      }

      id = R.id.layout_flower;
      // The flower container is resolved after the three flower images, so a missing flower image
      // is reported before a missing layout_flower.
      LinearLayout layoutFlower = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlower == null) {
        break missingId;
      }

      id = R.id.picture_layout;
      RelativeLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root, matching the return type of getRoot.
      return new ItemEnPhotoHistoryItemBinding((RelativeLayout) rootView, imageView, isChecked,
          ivFlower1, ivFlower2, ivFlower3, layoutFlower, pictureLayout, score, title, titleEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
