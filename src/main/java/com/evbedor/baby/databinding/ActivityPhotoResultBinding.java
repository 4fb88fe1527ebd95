/*
 * Binds the activity_photo_result layout, a RelativeLayout root with fourteen required children
 * including two AnchorImageView instances and a bare View, to typed fields. inflate creates the
 * layout and passes its root to bind, which finds each child by ID in a fixed order and fails with
 * an exception on the first absent one. Only then does it build the object through the private
 * constructor, so callers get either a fully populated binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.photo.AnchorImageView;

public final class ActivityPhotoResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final AppCompatImageView ivCapture;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShare2;

  @NonNull
  public final AnchorImageView pictureView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final AnchorImageView simplePictureView;

  @NonNull
  public final TextView startCamera;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvCheck;

  private ActivityPhotoResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomTitle,
      @NonNull RelativeLayout errorLayout, @NonNull AppCompatImageView ivCapture,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivShare2,
      @NonNull AnchorImageView pictureView, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout simpleLayout, @NonNull AnchorImageView simplePictureView,
      @NonNull TextView startCamera, @NonNull View topStatusBar, @NonNull TextView tvCapture,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomTitle = bottomTitle;
    this.errorLayout = errorLayout;
    this.ivCapture = ivCapture;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.pictureView = pictureView;
    this.rightLayout = rightLayout;
    this.simpleLayout = simpleLayout;
    this.simplePictureView = simplePictureView;
    this.startCamera = startCamera;
    this.topStatusBar = topStatusBar;
    this.tvCapture = tvCapture;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; when attachToParent is true the root is
    // added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a jump to the error path below; because id
    // is assigned before each search, it names exactly the view that was missing, and lookups
    // after it are skipped.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      AppCompatImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.picture_view;
      // The generic lookup takes its type from the variable, so a view with this ID of another
      // class surfaces as a ClassCastException rather than as the missing-view error.
      AnchorImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.simple_layout;
      LinearLayout simpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleLayout == null) {
        break missingId;
      }

      id = R.id.simple_picture_view;
      AnchorImageView simplePictureView = ViewBindings.findChildViewById(rootView, id);
      if (simplePictureView == null) {
        break missingId;
      }

      id = R.id.start_camera;
      TextView startCamera = ViewBindings.findChildViewById(rootView, id);
      if (startCamera == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // Casts the root; a root that is not a RelativeLayout throws ClassCastException here after
      // all child checks pass.
      return new ActivityPhotoResultBinding((RelativeLayout) rootView, bottomLayout, bottomTitle,
          errorLayout, ivCapture, ivShare, ivShare2, pictureView, rightLayout, simpleLayout,
          simplePictureView, startCamera, topStatusBar, tvCapture, tvCheck);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // package:id/tv_check when only the last view is absent, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
