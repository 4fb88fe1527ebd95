/*
 * Binds the activity_photo_home layout's LinearLayout root and its six required children to typed
 * fields. inflate builds the layout and passes its root to bind, which looks up each child by ID
 * and only then calls the private constructor. The first ID that finds nothing ends binding with
 * an exception naming it, so no partly filled object is returned.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityPhotoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView btnAnim;

  @NonNull
  public final AppCompatImageView comments;

  @NonNull
  public final AppCompatImageView history;

  @NonNull
  public final AppCompatImageView photoBtn;

  @NonNull
  public final TextView titleContent;

  /**
   * Private, so bind is the only path to an instance; it stores views that bind has already
   * checked and does no lookups itself.
   */
  private ActivityPhotoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView btnAnim,
      @NonNull AppCompatImageView comments, @NonNull AppCompatImageView history,
      @NonNull AppCompatImageView photoBtn, @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAnim = btnAnim;
    this.comments = comments;
    this.history = history;
    this.photoBtn = photoBtn;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, while parent still supplies layout parameters;
    // attaching is done by hand afterwards, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_photo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so on break id holds the ID that was not found. For
    // example, if comments is absent, the history and later lookups never run and the message ends
    // in a name such as package:id/comments.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_anim;
      AppCompatImageView btnAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnAnim == null) {
        break missingId;
      }

      id = R.id.comments;
      AppCompatImageView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      AppCompatImageView photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when every child
      // was found.
      return new ActivityPhotoHomeBinding((LinearLayout) rootView, backBtn, btnAnim, comments,
          history, photoBtn, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
