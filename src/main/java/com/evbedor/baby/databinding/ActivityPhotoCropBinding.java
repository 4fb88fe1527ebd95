/*
 * Wraps the activity_photo_crop layout, whose LinearLayout root contains a PhotoCropView, an
 * ImageView, rotate and capture controls, and a bottom bar. The inflate overloads inflate that
 * layout, optionally add it to a parent, and hand the root to bind. bind checks all nine required
 * IDs in order. It throws a NullPointerException naming the first missing one, or else stores the
 * views through the private constructor for access as final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;

public final class ActivityPhotoCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Holds the project's PhotoCropView; bind casts the view with ID crop_view to this type.
   */
  @NonNull
  public final PhotoCropView cropView;

  @NonNull
  public final AppCompatImageView ivCapture2;

  /**
   * Declared as plain ImageView, so the layout may use ImageView or any subclass, such as
   * AppCompatImageView, for iv_image.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatImageView ivRotation;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCapture;

  @NonNull
  public final LinearLayout layoutRotation;

  @NonNull
  public final TextView tvCheck;

  /**
   * Private, so bind is the only caller. Three AppCompatImageView and three layout parameters
   * appear side by side, so the argument order in bind must match this parameter list.
   */
  private ActivityPhotoCropBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull PhotoCropView cropView,
      @NonNull AppCompatImageView ivCapture2, @NonNull ImageView ivImage,
      @NonNull AppCompatImageView ivRotation, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutCapture, @NonNull LinearLayout layoutRotation,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cropView = cropView;
    this.ivCapture2 = ivCapture2;
    this.ivImage = ivImage;
    this.ivRotation = ivRotation;
    this.layoutBottom = layoutBottom;
    this.layoutCapture = layoutCapture;
    this.layoutRotation = layoutRotation;
    this.tvCheck = tvCheck;
  }

  /**
   * Returns the root that bind cast to LinearLayout, letting callers use LinearLayout methods
   * directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent. The parent
    // still supplies LayoutParams, and the addView below, which needs a non-null parent, does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_photo_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCropBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when its view is missing; id then names the missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // A view with ID crop_view whose class is not PhotoCropView throws ClassCastException here,
      // not the missing-view exception.
      PhotoCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_capture2;
      AppCompatImageView ivCapture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The four lookups from crop_view to iv_rotation decide the reported ID when several are
      // missing; for example, iv_capture2 is named before iv_image.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_rotation;
      AppCompatImageView ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_capture;
      LinearLayout layoutCapture = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapture == null) {
        break missingId;
      }

      id = R.id.layout_rotation;
      LinearLayout layoutRotation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotation == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPhotoCropBinding((LinearLayout) rootView, backBtn, cropView, ivCapture2,
          ivImage, ivRotation, layoutBottom, layoutCapture, layoutRotation, tvCheck);
    }
    // Example: if only tv_check is missing, the first eight lookups succeed, and id is left as
    // R.id.tv_check. getResourceName returns a name of the form package:id/tv_check for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
