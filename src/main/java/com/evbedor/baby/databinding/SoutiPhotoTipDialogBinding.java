/*
 * Binds the souti_photo_tip_dialog layout: a RelativeLayout root holding a RelativeLayout named
 * bg, four TextViews (count, desc, leftBtn, rightBtn) and an AppCompatImageView. bind looks up six
 * children by ID in a fixed order and, once all are found, also exposes the root itself as
 * rootLayout. inflate only builds the tree, optionally attaches it, and delegates to bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class SoutiPhotoTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  /**
   * Points at the same object as rootView; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private SoutiPhotoTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull TextView count, @NonNull TextView desc, @NonNull AppCompatImageView image,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.count = count;
    this.desc = desc;
    this.image = image;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiPhotoTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiPhotoTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.souti_photo_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiPhotoTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one failure path: bg, count, desc, image, left_btn, right_btn. id is
    // reassigned before each, so if desc and image are both missing, bg and count succeed, desc
    // fails, and only desc appears in the message.
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // rootLayout is the root cast to RelativeLayout rather than a searched child; the cast
      // happens only after all six lookups succeed, so a missing ID is reported before a wrong
      // root class.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new SoutiPhotoTipDialogBinding((RelativeLayout) rootView, bg, count, desc, image,
          leftBtn, rightBtn, rootLayout);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
