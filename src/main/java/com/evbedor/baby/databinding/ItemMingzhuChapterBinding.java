/*
 * Holds the date, duration, hits, size and title text views of one item_mingzhu_chapter layout
 * under a ConstraintLayout root. The inflate overloads create the layout and call bind. bind looks
 * up the five children in order and returns an immutable holder. If a child is missing, it throws
 * naming the first absent ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemMingzhuChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * tvDuration, tvHits and tvSize are typed as AppCompatTextView, unlike tvDate and tvTitle. The
   * layout must therefore supply that class for these three IDs.
   */
  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvHits;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private ItemMingzhuChapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvHits,
      @NonNull AppCompatTextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvHits = tvHits;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMingzhuChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMingzhuChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters during inflation. A true attachToParent then adds
    // the root to it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mingzhu_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMingzhuChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      // findChildViewById is generic, so the declared variable type sets the cast. A view with
      // this ID that is not an AppCompatTextView throws ClassCastException here rather than
      // breaking out.
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvHits;
      AppCompatTextView tvHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHits == null) {
        break missingId;
      }

      id = R.id.tvSize;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups succeeded.
      return new ItemMingzhuChapterBinding((ConstraintLayout) rootView, tvDate, tvDuration, tvHits,
          tvSize, tvTitle);
    }
    // Only the first missing ID is reported. For example, with tvHits and tvSize both absent, the
    // message names tvHits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
