/*
 * Binds the view_photo_tip_dialog layout, whose root must be a RelativeLayout. bind finds six
 * children by ID, reuses the root as rootLayout, and constructs the binding. inflate creates the
 * tree, optionally attaches it to a parent, and then binds it. bg is a separate child
 * RelativeLayout found by ID, not the root. The first missing child ends bind with a
 * NullPointerException naming its ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewPhotoTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by ID under the root, so it is a different object from rootView and rootLayout.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  /**
   * The lookups cast to AppCompat types, so the view under each of these IDs must be of that type
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  /**
   * Set by bind to the root itself, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ViewPhotoTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull TextView count, @NonNull TextView desc, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView leftBtn, @NonNull AppCompatTextView rightBtn,
      @NonNull RelativeLayout rootLayout) {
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
  public static ViewPhotoTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the layout root is returned; attaching goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_photo_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoTipDialogBinding bind(@NonNull View rootView) {
    int id;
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

      // R.id.image is also used by the pay dialog binding, but this lookup searches only under
      // this rootView.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_btn;
      AppCompatTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      AppCompatTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById does not match the root. This runs
      // only after all six lookups pass.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ViewPhotoTipDialogBinding((RelativeLayout) rootView, bg, count, desc, image,
          leftBtn, rightBtn, rootLayout);
    }
    // id names the failed lookup; for example, a missing right_btn yields a message ending in that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
