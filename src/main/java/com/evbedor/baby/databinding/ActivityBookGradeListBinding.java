/*
 * Builds a typed holder for the grade list screen from R.layout.activity_book_grade_list. bind
 * resolves six child ids in alphabetical order: back_btn, current_book_name, recycler_view,
 * sr_layout, title_content, top_status_bar. Only when all are found does it wrap them, with the
 * root cast to LinearLayout, in a binding. A missing id ends in a NullPointerException carrying
 * its resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityBookGradeListBinding implements ViewBinding {

  /**
   * Root returned by getRoot. bind casts it to LinearLayout only after every child is found.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatImageView backBtn;

  @NonNull public final TextView currentBookName;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Typed as RecyclerRefreshLayout from the library package, so the view under sr_layout must be
   * that class or a subclass.
   */
  @NonNull public final RecyclerRefreshLayout srLayout;

  @NonNull public final TextView titleContent;

  /**
   * Held as a plain View, so any view class under top_status_bar is accepted.
   */
  @NonNull public final View topStatusBar;

  /**
   * Private, so instances are built only by bind once every lookup has succeeded.
   */
  private ActivityBookGradeListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView currentBookName,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView titleContent, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.currentBookName = currentBookName;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_book_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookGradeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here to the exception code, leaving id set to the view that was not
    // found.
    missingId: {
      // Checked first. For example, if only sr_layout were absent, the first three lookups would
      // succeed and the fourth would report sr_layout.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.current_book_name;
      TextView currentBookName = ViewBindings.findChildViewById(rootView, id);
      if (currentBookName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type throws ClassCastException only when no child
      // is missing.
      return new ActivityBookGradeListBinding((LinearLayout) rootView, backBtn, currentBookName,
          recyclerView, srLayout, titleContent, topStatusBar);
    }
    // getResourceName converts the stored id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
