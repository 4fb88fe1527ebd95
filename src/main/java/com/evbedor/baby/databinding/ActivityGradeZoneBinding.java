/*
 * Binds the grade zone layout's views to final fields for the screen that uses them: a refreshable
 * list plus a no-data image and text. inflate builds the view tree from
 * R.layout.activity_grade_zone and passes its root to bind. bind finds the seven required children
 * one at a time and builds the binding only if none is missing; otherwise it throws with the name
 * of the first absent id.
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
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityGradeZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView rather than plain ImageView, so the back_btn element in this
   * layout must resolve to that class or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RecyclerView rcvDynamic;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvNoData;

  /**
   * Stores the references that bind has already checked. It adds no checks of its own, which is
   * why it stays private.
   */
  private ActivityGradeZoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout layoutNoData, @NonNull RecyclerView rcvDynamic,
      @NonNull RecyclerRefreshLayout refreshLayout, @NonNull TextView titleContent,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.rcvDynamic = rcvDynamic;
    this.refreshLayout = refreshLayout;
    this.titleContent = titleContent;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView below does the attaching
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_grade_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup lands on the throw below the block; returning from inside the block
    // is the only success path.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcv_dynamic;
      RecyclerView rcvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rcvDynamic == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // refresh_layout must be the library's RecyclerRefreshLayout; a view of another class under
      // that id fails with ClassCastException at this assignment.
      RecyclerRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityGradeZoneBinding((LinearLayout) rootView, backBtn, ivNoData, layoutNoData,
          rcvDynamic, refreshLayout, titleContent, tvNoData);
    }
    // getResourceName turns the failing id into its package:type/entry name. For example, a layout
    // without tv_no_data reaches here with id set to R.id.tv_no_data after the other six lookups
    // succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
