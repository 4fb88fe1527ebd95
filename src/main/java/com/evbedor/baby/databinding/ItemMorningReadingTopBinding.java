/*
 * Binds the item_morning_reading_top layout, a ConstraintLayout root with five required children,
 * one of which is the app's DrawableBackgroundText. The inflate overloads create the views and
 * call bind, which searches for ivThumb, tvDate, tvIntro, tvTitle and tvTitle2 in that order. bind
 * stops at the first child it cannot find and throws a NullPointerException naming it. The
 * resulting object keeps the found views in final fields, and getRoot returns the root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMorningReadingTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvDate;

  /**
   * The lookup in bind is typed as DrawableBackgroundText, so a view of another class under the
   * tvIntro id makes that assignment throw ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundText tvIntro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private ItemMorningReadingTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvDate,
      @NonNull DrawableBackgroundText tvIntro, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvDate = tvDate;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningReadingTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningReadingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent gives the root layout params from that
    // parent; addView below then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_morning_reading_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningReadingTopBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // Order matters for diagnostics: if tvIntro and tvTitle2 are both absent, the break at tvIntro
    // leaves id set to that view.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      DrawableBackgroundText tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every @NonNull field is set.
      return new ItemMorningReadingTopBinding((ConstraintLayout) rootView, ivThumb, tvDate, tvIntro,
          tvTitle, tvTitle2);
    }
    // The message carries the full resource name, e.g. "com.evbedor.baby:id/tvTitle2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
