/*
 * Holds typed references to the views of the act_diandu_take_photo layout, so callers can reach
 * the camera preview, crop view, scan view, image buttons and texts without repeated lookups. The
 * two inflate methods build the view tree and hand it to bind; bind can also be called directly on
 * a tree inflated elsewhere. bind resolves all seventeen child views by id before calling the
 * private constructor, so a returned object never has a null field. getRoot gives back the
 * RelativeLayout the tree was bound from.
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
import com.evbedor.baby.photo.diandu.widget.PhotoCropView;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

public final class ActDianduTakePhotoBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and exposed through getRoot, whose return type stays
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Camera preview widget from the CameraView library. The binding only holds the reference;
   * nothing here starts or configures the camera.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final PhotoCropView cropView;

  @NonNull
  public final AppCompatImageView ivCapture;

  @NonNull
  public final AppCompatImageView ivCapture2;

  @NonNull
  public final AppCompatImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout layoutPicture;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvRotation90;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActDianduTakePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull CameraView camera, @NonNull LinearLayout checkLayout,
      @NonNull RelativeLayout contentView, @NonNull PhotoCropView cropView,
      @NonNull AppCompatImageView ivCapture, @NonNull AppCompatImageView ivCapture2,
      @NonNull AppCompatImageView ivUserPhoto, @NonNull RelativeLayout layoutPicture,
      @NonNull RelativeLayout loadingLayout, @NonNull ImageView pictureView,
      @NonNull ScanView scanView, @NonNull TextView tvCheck, @NonNull TextView tvFlashlight,
      @NonNull TextView tvLight, @NonNull TextView tvRotation90) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.camera = camera;
    this.checkLayout = checkLayout;
    this.contentView = contentView;
    this.cropView = cropView;
    this.ivCapture = ivCapture;
    this.ivCapture2 = ivCapture2;
    this.ivUserPhoto = ivUserPhoto;
    this.layoutPicture = layoutPicture;
    this.loadingLayout = loadingLayout;
    this.pictureView = pictureView;
    this.scanView = scanView;
    this.tvCheck = tvCheck;
    this.tvFlashlight = tvFlashlight;
    this.tvLight = tvLight;
    this.tvRotation90 = tvRotation90;
  }

  /**
   * Covariant override of ViewBinding.getRoot: it returns the RelativeLayout cast in bind rather
   * than a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The tree is left detached, and its root gets no layout
   * params derived from a parent.
   */
  @NonNull
  public static ActDianduTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDianduTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can build layout params from
    // the parent while attaching stays under the attachToParent flag below. A true attachToParent
    // with a null parent throws at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.act_diandu_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding whether or not the tree was attached; bind throws if the inflated layout
    // lacks any required id.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, as long as its root is a RelativeLayout and every id below
   * exists under it.
   */
  @NonNull
  public static ActDianduTakePhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.crop_view;
      PhotoCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_capture2;
      AppCompatImageView ivCapture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture2 == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      AppCompatImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      RelativeLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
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

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvFlashlight;
      TextView tvFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvRotation90;
      TextView tvRotation90 = ViewBindings.findChildViewById(rootView, id);
      if (tvRotation90 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. If the root is not a RelativeLayout, the
      // cast throws ClassCastException rather than the missing-view exception.
      return new ActDianduTakePhotoBinding((RelativeLayout) rootView, backBtn, bottomLayout,
          camera, checkLayout, contentView, cropView, ivCapture, ivCapture2, ivUserPhoto,
          layoutPicture, loadingLayout, pictureView, scanView, tvCheck, tvFlashlight, tvLight,
          tvRotation90);
    }
    // Example: if tv_check is absent, id still holds R.id.tv_check, getResourceName returns a name
    // of the form package:id/tv_check, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
