/*
 * Binds the coupons dialog layout: a LinearLayout root with an image button, a content container
 * and three text views. inflate builds R.layout.view_coupons_dialog and hands the tree to bind,
 * which may also be called on a tree inflated elsewhere. bind looks up the five children in a
 * fixed order, stopping at the first one not found. It then passes them with the root to the
 * private constructor, so an existing binding always has every view. A failed lookup ends in a
 * NullPointerException naming the absent ID.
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

public final class ViewCouponsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView button;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView goDetail;

  /**
   * Refers to the root LinearLayout itself, set from the cast root in bind rather than found by
   * ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ViewCouponsDialogBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView button, @NonNull RelativeLayout content,
      @NonNull TextView desc, @NonNull TextView goDetail, @NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.button = button;
    this.content = content;
    this.desc = desc;
    this.goDetail = goDetail;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewCouponsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the dialog root; adding it to parent happens only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_coupons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every search, so after a break it identifies exactly the view that
    // was not found, for example R.id.desc if button and content were found but desc was not.
    missingId: {
      id = R.id.button;
      AppCompatImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go_detail;
      TextView goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }

      // No search is needed for the root, so this step cannot break out; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object is passed as both the first argument and rootLayout.
      return new ViewCouponsDialogBinding((LinearLayout) rootView, button, content, desc, goDetail,
          rootLayout, title);
    }
    // The resource name of the failed ID is appended to the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
