/*
 * Binds a framed-image layout whose ConstraintLayout root contains top and end frame images, a
 * main image and a name label. The inflate overloads build R.layout.view_frame and hand the tree
 * to bind. bind looks up the four children by ID in order and constructs the binding only when all
 * are present. If any child is missing, bind throws with its resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrameEnd;

  @NonNull
  public final ImageView ivFrameTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ViewFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFrameEnd,
      @NonNull ImageView ivFrameTop, @NonNull ImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFrameEnd = ivFrameEnd;
    this.ivFrameTop = ivFrameTop;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root instead of the parent; the root is
    // added to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Stops at the first missing child; id then holds that child's ID, for example R.id.iv_image
    // when both frame images were found but the main image was not.
    missingId: {
      id = R.id.iv_frame_end;
      ImageView ivFrameEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameEnd == null) {
        break missingId;
      }

      id = R.id.iv_frame_top;
      ImageView ivFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameTop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewFrameBinding((ConstraintLayout) rootView, ivFrameEnd, ivFrameTop, ivImage,
          tvName);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
