/*
 * Binds the error-word result layout, whose root is a RelativeLayout, to sixteen typed views.
 * These include the paired rvError and rvRight lists with ivErrorHead, ivRightHead, rlError and
 * rlRight, plus title, background, status and text views. Either inflate overload inflates
 * R.layout.activity_yunwen_error_word_result and hands the root to bind, which checks all sixteen
 * ids in declared order before calling the private constructor. Because the constructor runs only
 * after every lookup succeeds, a caller never gets a partly filled binding. A missing view instead
 * raises a NullPointerException naming the first absent id.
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

public final class ActivityYunwenErrorWordResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * haiquan and topStatus are plain View fields, so bind accepts any widget class for their ids.
   */
  @NonNull
  public final View haiquan;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivErrorHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTopPart;

  /**
   * rvError and rvRight are separate RecyclerViews; each shows items only after the caller gives
   * it its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvError;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final View topStatus;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five parameters are RelativeLayouts and four are TextViews, so a swapped argument would still
   * compile. bind passes them in the same order as the fields.
   */
  private ActivityYunwenErrorWordResultBinding(@NonNull RelativeLayout rootView,
      @NonNull View haiquan, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivErrorHead,
      @NonNull ImageView ivRightHead, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlError,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTopPart, @NonNull RecyclerView rvError,
      @NonNull RecyclerView rvRight, @NonNull View topStatus, @NonNull TextView tvDes,
      @NonNull TextView tvErrorText, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.haiquan = haiquan;
    this.ivBack = ivBack;
    this.ivErrorHead = ivErrorHead;
    this.ivRightHead = ivRightHead;
    this.rlBg = rlBg;
    this.rlError = rlError;
    this.rlRight = rlRight;
    this.rlTitle = rlTitle;
    this.rlTopPart = rlTopPart;
    this.rvError = rvError;
    this.rvRight = rvRight;
    this.topStatus = topStatus;
    this.tvDes = tvDes;
    this.tvErrorText = tvErrorText;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunwenErrorWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunwenErrorWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater only uses parent for layout params. The root
    // is added by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yunwen_error_word_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunwenErrorWordResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if R.id.rv_error is
    // absent, the first nine views are found, id is left at R.id.rv_error, and the remaining six
    // ids are never searched.
    missingId: {
      id = R.id.haiquan;
      View haiquan = ViewBindings.findChildViewById(rootView, id);
      if (haiquan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_error_head;
      ImageView ivErrorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorHead == null) {
        break missingId;
      }

      id = R.id.iv_right_head;
      ImageView ivRightHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top_part;
      RelativeLayout rlTopPart = ViewBindings.findChildViewById(rootView, id);
      if (rlTopPart == null) {
        break missingId;
      }

      id = R.id.rv_error;
      RecyclerView rvError = ViewBindings.findChildViewById(rootView, id);
      if (rvError == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.top_status;
      View topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityYunwenErrorWordResultBinding((RelativeLayout) rootView, haiquan, ivBack,
          ivErrorHead, ivRightHead, rlBg, rlError, rlRight, rlTitle, rlTopPart, rvError, rvRight,
          topStatus, tvDes, tvErrorText, tvText, tvTitle);
    }
    // The message carries the full resource name from getResourceName, such as the entry for the
    // first absent view, rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
