/*
 * Binds the activity_crop layout to three typed fields: the CropLayout and the cancel and crop
 * TextViews, under a FrameLayout root. inflate creates the layout and passes its root to bind,
 * which finds each child by id and throws for the first one missing.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.media.crop.CropLayout;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the given root to that class; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CropLayout cropLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCrop;

  private ActivityCropBinding(@NonNull FrameLayout rootView, @NonNull CropLayout cropLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvCrop) {
    this.rootView = rootView;
    this.cropLayout = cropLayout;
    this.tvCancel = tvCancel;
    this.tvCrop = tvCrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent only supplies layout params; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block reports the
    // right view.
    missingId: {
      id = R.id.cropLayout;
      CropLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityCropBinding((FrameLayout) rootView, cropLayout, tvCancel, tvCrop);
    }
    // Example: if tv_crop is absent, cropLayout and tvCancel are found, id is R.id.tv_crop, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
