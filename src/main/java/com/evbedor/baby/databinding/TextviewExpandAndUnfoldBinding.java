/*
 * Binds the textview_expand_and_unfold layout: a RelativeLayout root with an ImageView and a
 * TextView looked up by ID. inflate creates the tree and calls bind, which finds book_more_img
 * then desc and throws with the first missing ID's resource name if either is absent.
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

public final class TextviewExpandAndUnfoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookMoreImg;

  @NonNull
  public final TextView desc;

  private TextviewExpandAndUnfoldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookMoreImg, @NonNull TextView desc) {
    this.rootView = rootView;
    this.bookMoreImg = bookMoreImg;
    this.desc = desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewExpandAndUnfoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewExpandAndUnfoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached here; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.textview_expand_and_unfold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewExpandAndUnfoldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the shared error path below knows which child was missing;
    // if only desc is absent, book_more_img is found first and the message names desc.
    missingId: {
      id = R.id.book_more_img;
      ImageView bookMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (bookMoreImg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new TextviewExpandAndUnfoldBinding((RelativeLayout) rootView, bookMoreImg, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
