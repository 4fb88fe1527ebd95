/*
 * Binds the activity_vip_home layout's views to typed final fields, so callers reach them without
 * their own id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves twelve descendants by id and creates the object through the private constructor
 * only when every one is found. A missing view stops bind at that point and throws a
 * NullPointerException that carries the resource name, so a binding object never holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityVipHomeBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree. Its class must match the layout's root element, because
   * bind casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView ivCoupons;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final RecyclerView rcvOverview;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityVipHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatImageView ivCoupons, @NonNull AppCompatImageView ivNew,
      @NonNull RecyclerView rcvOverview, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull View titleBackground, @NonNull TextView titleContent,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvAgreement, @NonNull TextView tvBuy,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.ivCoupons = ivCoupons;
    this.ivNew = ivNew;
    this.rcvOverview = rcvOverview;
    this.srLayout = srLayout;
    this.titleBackground = titleBackground;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.tvAgreement = tvAgreement;
    this.tvBuy = tvBuy;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params for the
    // root. Attaching is done by hand below, which keeps root pointing at the inflated layout
    // rather than at the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_vip_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the missing view's id. Lookups stop at the first absent
    // view, so only that one is reported even if several are missing.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches beneath rootView and yields null when no descendant carries
      // this id.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivCoupons;
      AppCompatImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.ivNew;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.rcv_overview;
      RecyclerView rcvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rcvOverview == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_background;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twelve lookups succeed. A root of any other
      // class fails here with ClassCastException instead of the missing-view error.
      return new ActivityVipHomeBinding((RelativeLayout) rootView, backBtn, bottomLayout, ivCoupons,
          ivNew, rcvOverview, srLayout, titleBackground, titleContent, titleLayout, tvAgreement,
          tvBuy, tvRight);
    }
    // getResourceName turns the numeric id back into its full name in the form package:id/entry.
    // For example, a tree lacking tv_buy produces a message ending in id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
