/*
 * Provides typed fields for the seven views of the activity_add_school layout plus its
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * hand an existing root to bind. bind searches for each id in turn under that root. If all seven
 * are present, it wraps them in a new instance. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityAddSchoolBinding implements ViewBinding {
  /**
   * The root handed to bind is cast to LinearLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final AppCompatImageView titleBack;

  /**
   * Declared as plain View, so whatever class the layout uses for top_status_bar is accepted.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvSchoolLocation;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAddSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSchoolName, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayout layoutLocation, @NonNull AppCompatImageView titleBack,
      @NonNull View topStatusBar, @NonNull TextView tvSchoolLocation,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etSchoolName = etSchoolName;
    this.ivMore = ivMore;
    this.layoutLocation = layoutLocation;
    this.titleBack = titleBack;
    this.topStatusBar = topStatusBar;
    this.tvSchoolLocation = tvSchoolLocation;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets parent shape the layout params, while
    // inflate still returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_add_school, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, and each sets id before searching. A break therefore leaves id
    // pointing at the first missing view.
    missingId: {
      id = R.id.et_school_name;
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_school_location;
      TextView tvSchoolLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolLocation == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null.
      return new ActivityAddSchoolBinding((LinearLayout) rootView, etSchoolName, ivMore,
          layoutLocation, titleBack, topStatusBar, tvSchoolLocation, tvSubmit);
    }
    // Example: if both iv_more and tv_submit are absent, the break happens at iv_more, so the
    // message names R.id.iv_more in its package:id/iv_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
