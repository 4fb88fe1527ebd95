/*
 * Inflates or binds a layout whose root must be a RelativeLayout and which holds an image, an
 * index text and a PreviewerViewPager. Both inflate methods finish in bind, which requires all
 * three views and otherwise throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.media.PreviewerViewPager;

public final class ActivityImageGalleryBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind fills it with the cast root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final PreviewerViewPager vpImage;

  private ActivityImageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSave,
      @NonNull TextView tvIndex, @NonNull PreviewerViewPager vpImage) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.tvIndex = tvIndex;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so parent only supplies layout params; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vp_image;
      // The target type is the project's PreviewerViewPager, so the view with id vp_image must be
      // that class.
      PreviewerViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout; it runs only
      // after all three lookups succeed.
      return new ActivityImageGalleryBinding((RelativeLayout) rootView, ivSave, tvIndex, vpImage);
    }
    // Example: if iv_save is found but tv_index is not, id holds R.id.tv_index and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
