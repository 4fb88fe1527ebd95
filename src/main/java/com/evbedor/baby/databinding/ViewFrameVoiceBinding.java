/*
 * Holds direct references to the five ImageView children of R.layout.view_frame_voice and to its
 * ConstraintLayout root. Both inflate methods build the tree and pass it to bind, which looks up
 * each child by id in a fixed order and fails on the first one that is absent. The finished
 * binding never changes, and getRoot hands back the root for display.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewFrameVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameEnd;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivFrameTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVoice;

  private ViewFrameVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView frameEnd,
      @NonNull ImageView ivCorrect, @NonNull ImageView ivFrameTop, @NonNull ImageView ivImage,
      @NonNull ImageView ivVoice) {
    this.rootView = rootView;
    this.frameEnd = frameEnd;
    this.ivCorrect = ivCorrect;
    this.ivFrameTop = ivFrameTop;
    this.ivImage = ivImage;
    this.ivVoice = ivVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrameVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrameVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false still lets the inflater size the root for
    // that parent, and the returned view stays the layout root, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.view_frame_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrameVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before looking it up, so a break carries that exact id out of the
    // block, and views after it are not searched.
    missingId: {
      id = R.id.frame_end;
      ImageView frameEnd = ViewBindings.findChildViewById(rootView, id);
      if (frameEnd == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewFrameVoiceBinding((ConstraintLayout) rootView, frameEnd, ivCorrect,
          ivFrameTop, ivImage, ivVoice);
    }
    // Example: with frame_end present and iv_correct absent, id is still R.id.iv_correct, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
