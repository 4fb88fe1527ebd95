/*
 * Holds typed references to the views of the course-detail layout. inflate builds the tree from
 * R.layout.activity_sdk_course_detail and calls bind, which searches below the root for nine views
 * in a fixed order. The binding is constructed only if every one is found; otherwise bind throws
 * with the first missing ID. The root must be a RelativeLayout, since bind casts it before calling
 * the private constructor.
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
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivitySdkCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final CompatLinearLayout llGoVip;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvDes;

  /**
   * title is the RelativeLayout found under R.id.title, while tvTitle is the TextView under
   * R.id.tv_title; they are different views.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup; only its
   * absence can make bind fail.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvTitle;

  /**
   * rlBottom and title are both RelativeLayout, and tvBuy and tvTitle both TextView; bind must
   * pass each pair in this order, because a swap compiles but wires the fields to the wrong views.
   */
  private ActivitySdkCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout llCustomerService,
      @NonNull CompatLinearLayout llGoVip, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvDes, @NonNull RelativeLayout title, @NonNull View topStatusBar,
      @NonNull TextView tvBuy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.llCustomerService = llCustomerService;
    this.llGoVip = llGoVip;
    this.rlBottom = rlBottom;
    this.rvDes = rvDes;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvBuy = tvBuy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams of parent's class, while
    // attachToRoot false keeps the return value as the new root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sdk_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdkCourseDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_go_vip;
      CompatLinearLayout llGoVip = ViewBindings.findChildViewById(rootView, id);
      if (llGoVip == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_des;
      RecyclerView rvDes = ViewBindings.findChildViewById(rootView, id);
      if (rvDes == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // The checks stop at the first gap, so a layout without top_status_bar fails with that ID
      // even if tv_buy and tv_title exist.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast to RelativeLayout still throws ClassCastException if
      // the root is another type.
      return new ActivitySdkCourseDetailBinding((RelativeLayout) rootView, backBtn,
          llCustomerService, llGoVip, rlBottom, rvDes, title, topStatusBar, tvBuy, tvTitle);
    }
    // Only the first missing ID in lookup order is reported, for example
    // "com.evbedor.baby:id/ll_go_vip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
