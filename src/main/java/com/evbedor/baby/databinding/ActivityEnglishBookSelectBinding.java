/*
 * Gives typed access to the views of the activity_english_book_select layout. inflate builds the
 * tree from that layout and passes the root to bind. bind resolves the seven required children in
 * order and builds the binding, or throws on the first one that is absent.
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

public final class ActivityEnglishBookSelectBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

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

  private ActivityEnglishBookSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView bookRecycler,
      @NonNull RecyclerView gradeRecycler, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout title, @NonNull TextView titleContent, @NonNull TextView tvGrade) {
    // Only stores the references. bind has already rejected every null, so the @NonNull fields
    // always hold views.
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
  public static ActivityEnglishBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false: the view is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose, so attaching happens only through addView below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_english_book_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishBookSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      // A null result means no view with this id was found under rootView. A found view of another
      // class fails the assignment cast with ClassCastException.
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

      // The root cast happens only after all seven children were found, so a non-LinearLayout root
      // surfaces as a ClassCastException from this line.
      return new ActivityEnglishBookSelectBinding((LinearLayout) rootView, backBtn, bookRecycler,
          gradeRecycler, ivSwitch, title, titleContent, tvGrade);
    }
    // For example, with back_btn and book_recycler present but grade_recycler missing, id still
    // holds grade_recycler and the message ends in id/grade_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
