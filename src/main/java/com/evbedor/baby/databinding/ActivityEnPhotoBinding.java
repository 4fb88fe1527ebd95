/*
 * Binds the nine id-bearing views of activity_en_photo to typed fields under a LinearLayout root;
 * among them are a CameraView, a PhotoCropView and a ScanView. inflate builds the view tree and
 * hands it to bind. bind resolves the ids one after another and either returns a fully populated
 * binding or throws for the first id it cannot find. The instance is read-only afterwards, and
 * getRoot gives callers the view to install.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.dictation.weidget.PhotoCropView;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

/**
 * View binding of activity_en_photo, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActivityEnPhotoBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout; simpleLayout is a separate LinearLayout found by id, not
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final PhotoCropView cropView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final TextView tvLight;

  /**
   * Only bind calls this, after it has null-checked each view.
   */
  private ActivityEnPhotoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomLayout, @NonNull CameraView camera, @NonNull RelativeLayout checkLayout, @NonNull PhotoCropView cropView, @NonNull RelativeLayout loadingLayout, @NonNull ImageView pictureView, @NonNull ScanView scanView, @NonNull LinearLayout simpleLayout, @NonNull TextView tvLight) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.camera = camera;
    this.checkLayout = checkLayout;
    this.cropView = cropView;
    this.loadingLayout = loadingLayout;
    this.pictureView = pictureView;
    this.scanView = scanView;
    this.simpleLayout = simpleLayout;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind expects.
    // Passing the parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_en_photo, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation succeeds; a true flag with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnPhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below reports the exact id that failed.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera;
      // The typed local receives whatever view carries the id. If that view is not a CameraView,
      // the implicit generic cast throws ClassCastException rather than the lookup returning null.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.check_layout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.crop_view;
      PhotoCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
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

      // Example: with every view present up to picture_view but no scan_view, the break leaves id
      // as R.id.scan_view, and simple_layout and tv_light are never looked up.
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

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast still requires the layout's root element to be a
      // LinearLayout.
      return new ActivityEnPhotoBinding((LinearLayout) rootView, bottomLayout, camera, checkLayout, cropView, loadingLayout, pictureView, scanView, simpleLayout, tvLight);
    }
    // Only reached through a break, so id is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
