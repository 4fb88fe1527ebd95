/*
 * Gives typed access to the seventeen required views of the activity_math_photo layout, all under
 * a RelativeLayout root. They include a CameraView from the cameraview library, the app's
 * ScanView, several image views and a loading layout. Both inflate overloads call bind right after
 * inflating, and bind returns a binding only when every lookup succeeds. The first absent view
 * ends bind with a NullPointerException carrying its resource name, and a root that is not a
 * RelativeLayout fails the final cast.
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
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityMathPhotoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final AppCompatImageView btnSample;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView icToast;

  @NonNull
  public final AppCompatImageView ivCapture;

  @NonNull
  public final AppCompatImageView ivCaptureSimple;

  @NonNull
  public final AppCompatImageView ivLamp;

  @NonNull
  public final AppCompatImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final ImageView simplePictureView;

  /**
   * Typed as plain View, so any view class with the top_status_bar id satisfies bind.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvLight;

  /**
   * Private, so every instance is built by bind with all seventeen views already checked for null.
   */
  private ActivityMathPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backBtn2,
      @NonNull AppCompatImageView btnSample, @NonNull CameraView camera,
      @NonNull RelativeLayout contentView, @NonNull ImageView icToast,
      @NonNull AppCompatImageView ivCapture, @NonNull AppCompatImageView ivCaptureSimple,
      @NonNull AppCompatImageView ivLamp, @NonNull AppCompatImageView ivUserPhoto,
      @NonNull RelativeLayout loadingLayout, @NonNull ImageView pictureView,
      @NonNull ScanView scanView, @NonNull LinearLayout simpleLayout,
      @NonNull ImageView simplePictureView, @NonNull View topStatusBar, @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.btnSample = btnSample;
    this.camera = camera;
    this.contentView = contentView;
    this.icToast = icToast;
    this.ivCapture = ivCapture;
    this.ivCaptureSimple = ivCaptureSimple;
    this.ivLamp = ivLamp;
    this.ivUserPhoto = ivUserPhoto;
    this.loadingLayout = loadingLayout;
    this.pictureView = pictureView;
    this.scanView = scanView;
    this.simpleLayout = simpleLayout;
    this.simplePictureView = simplePictureView;
    this.topStatusBar = topStatusBar;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMathPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is left free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater uses the parent only to create layout params.
    // The separate addView then attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_math_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Views are searched in the order of the fields, and the first null breaks out with id still
    // set to that view's id. For example, if iv_lamp is missing, the eight views before it are
    // found, the break happens at iv_lamp, and the eight after it are never searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn2;
      AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.btn_sample;
      AppCompatImageView btnSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSample == null) {
        break missingId;
      }

      id = R.id.camera;
      // findChildViewById returns a generic type that is cast on assignment. A view of another
      // class at the camera id therefore throws ClassCastException here rather than the
      // missing-view error.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ic_toast;
      ImageView icToast = ViewBindings.findChildViewById(rootView, id);
      if (icToast == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_capture_simple;
      AppCompatImageView ivCaptureSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureSimple == null) {
        break missingId;
      }

      id = R.id.iv_lamp;
      AppCompatImageView ivLamp = ViewBindings.findChildViewById(rootView, id);
      if (ivLamp == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      AppCompatImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.picture_view;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.simple_layout;
      LinearLayout simpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleLayout == null) {
        break missingId;
      }

      id = R.id.simple_picture_view;
      ImageView simplePictureView = ViewBindings.findChildViewById(rootView, id);
      if (simplePictureView == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Only presence is checked for this view, since the declared type is the base View class.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityMathPhotoBinding((RelativeLayout) rootView, backBtn, backBtn2, btnSample,
          camera, contentView, icToast, ivCapture, ivCaptureSimple, ivLamp, ivUserPhoto,
          loadingLayout, pictureView, scanView, simpleLayout, simplePictureView, topStatusBar,
          tvLight);
    }
    // getResourceName returns the qualified name, such as "com.evbedor.baby:id/scan_view", so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
