/*
 * Typed view holder for the notification_media_voice layout: a RelativeLayout root with an image,
 * a title and a text, plus an action row of previous, pause and next image views. Both inflate
 * overloads go through bind. bind resolves seven child ids in a fixed order and either returns a
 * holder with every field set or throws a NullPointerException naming the first missing id. All
 * fields are final, so a holder stays tied to the view tree it was bound from.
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

public final class NotificationMediaVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private NotificationMediaVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout action, @NonNull ImageView image, @NonNull ImageView ivNext,
      @NonNull ImageView ivPause, @NonNull ImageView ivPrevious, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPrevious = ivPrevious;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMediaVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMediaVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. The view is attached below, and
    // only when attachToParent is true, which then needs a parent.
    View root = inflater.inflate(R.layout.notification_media_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMediaVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the failed lookup's id. For example, if iv_pause is absent, action, image and
    // iv_next are found first, id equals R.id.iv_pause when the break runs, and the message names
    // iv_pause.
    missingId: {
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout or bind throws
      // ClassCastException instead of the missing-id error.
      return new NotificationMediaVoiceBinding((RelativeLayout) rootView, action, image, ivNext,
          ivPause, ivPrevious, text, title);
    }
    // getResourceName converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
