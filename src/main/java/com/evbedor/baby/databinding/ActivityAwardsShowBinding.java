/*
 * Binds the activity_awards_show layout, rooted in a RelativeLayout, to eight typed views. inflate
 * inflates the layout without letting the inflater attach it and passes the root to bind. bind
 * searches under that root for each id in turn and builds the binding only when every lookup
 * returned a view. Otherwise it throws a NullPointerException that names the first missing id. The
 * resulting fields are assigned once, in the private constructor, and never change.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityAwardsShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBonusBig;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected null
   * views.
   */
  private ActivityAwardsShowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBonusBig,
      @NonNull RecyclerView rcvContent, @NonNull RelativeLayout rlTop, @NonNull TextView tvDes,
      @NonNull TextView tvMainTitle, @NonNull TextView tvShowDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBonusBig = ivBonusBig;
    this.rcvContent = rcvContent;
    this.rlTop = rlTop;
    this.tvDes = tvDes;
    this.tvMainTitle = tvMainTitle;
    this.tvShowDetail = tvShowDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardsShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params for
    // that parent while still returning the root itself. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_awards_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardsShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bonus_big;
      // If the view found under iv_bonus_big is not an ImageView or a subclass, this assignment
      // raises ClassCastException rather than the missing-view error.
      ImageView ivBonusBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusBig == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_detail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only here, after all eight views have been found.
      return new ActivityAwardsShowBinding((RelativeLayout) rootView, ivBack, ivBonusBig,
          rcvContent, rlTop, tvDes, tvMainTitle, tvShowDetail, tvTitle);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
