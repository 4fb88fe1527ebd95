/*
 * Inflates or wraps the dialog_english_book_select layout and exposes a back button, two
 * RecyclerViews, a switch image, a title bar with its text, and a grade label as typed fields.
 * inflate passes the new view to bind, which looks up each id below the root and returns only when
 * all seven are present. Otherwise it throws with the name of the first missing id. No field
 * refers to the root; it is reachable only through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogEnglishBookSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Only the reference is held here; no adapter or layout manager is set on this RecyclerView.
   */
  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final RecyclerView gradeRecycler;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvGrade;

  /**
   * Only bind calls this. bookRecycler and gradeRecycler share a type, so swapping them would
   * compile but bind the wrong lists.
   */
  private DialogEnglishBookSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView bookRecycler,
      @NonNull RecyclerView gradeRecycler, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout title, @NonNull TextView titleContent, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bookRecycler = bookRecycler;
    this.gradeRecycler = gradeRecycler;
    this.ivSwitch = ivSwitch;
    this.title = title;
    this.titleContent = titleContent;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnglishBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnglishBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects.
    // Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_english_book_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnglishBookSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in field order, and the first one missing stops the block with id set to
    // it.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_recycler;
      RecyclerView bookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycler == null) {
        break missingId;
      }

      id = R.id.grade_recycler;
      RecyclerView gradeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecycler == null) {
        break missingId;
      }

      // The ids ivSwitch and tvGrade are camelCase, unlike the others, and must match the layout's
      // ids exactly.
      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. A root of another class throws
      // ClassCastException here, after all seven lookups have passed.
      return new DialogEnglishBookSelectBinding((LinearLayout) rootView, backBtn, bookRecycler,
          gradeRecycler, ivSwitch, title, titleContent, tvGrade);
    }
    // For example, if only tvGrade is missing, the message ends with a name of the form
    // package:id/tvGrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
