/*
 * Binds the item_recite_word_practice_option layout, whose root is a
 * DrawableBackgroundLinearLayout, to final fields. The root itself is also exposed as bg, next to
 * two images and two text views found by id. inflate leads to bind, which casts the root, finds
 * the four children in order and calls a private constructor. A missing child causes an exception
 * naming its id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundLinearLayout;

public final class ItemReciteWordPracticeOptionBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundLinearLayout rootView;

  /**
   * bg is the same object as rootView, because bind passes the cast root for both arguments.
   * Changes made through bg therefore affect the view that getRoot returns.
   */
  @NonNull
  public final DrawableBackgroundLinearLayout bg;

  @NonNull
  public final AppCompatImageView ivPlaceHolder;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvOptionCn;

  @NonNull
  public final AppCompatTextView tvOptionEn;

  /**
   * The constructor is private and called only from bind, which passes rootView twice, first as
   * the root and then as bg.
   */
  private ItemReciteWordPracticeOptionBinding(
      @NonNull DrawableBackgroundLinearLayout rootView, @NonNull DrawableBackgroundLinearLayout bg,
      @NonNull AppCompatImageView ivPlaceHolder, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvOptionCn, @NonNull AppCompatTextView tvOptionEn) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivRight = ivRight;
    this.tvOptionCn = tvOptionCn;
    this.tvOptionEn = tvOptionEn;
  }

  @Override
  @NonNull
  public DrawableBackgroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordPracticeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordPracticeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, which bind casts to
    // DrawableBackgroundLinearLayout. With true, the returned parent would fail that cast.
    View root = inflater.inflate(R.layout.item_recite_word_practice_option, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordPracticeOptionBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup. A root of another type throws ClassCastException
    // even if all children exist.
    DrawableBackgroundLinearLayout bg = (DrawableBackgroundLinearLayout) rootView;

    int id;
    // Lookups stop at the first null, and id then names that view for the error message below.
    missingId: {
      id = R.id.ivPlaceHolder;
      AppCompatImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvOptionCn;
      AppCompatTextView tvOptionCn = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionCn == null) {
        break missingId;
      }

      id = R.id.tvOptionEn;
      AppCompatTextView tvOptionEn = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEn == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root argument, so getRoot and bg refer to the
      // same instance.
      return new ItemReciteWordPracticeOptionBinding((DrawableBackgroundLinearLayout) rootView, bg,
          ivPlaceHolder, ivRight, tvOptionCn, tvOptionEn);
    }
    // For example, if ivPlaceHolder and ivRight are found but tvOptionCn is not, the message ends
    // with the resource name of R.id.tvOptionCn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
