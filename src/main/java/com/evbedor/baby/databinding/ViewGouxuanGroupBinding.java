/*
 * Binds R.layout.view_gouxuan_group, a RelativeLayout root with an AppCompatImageView named
 * bigBrace, two images paired with two TextView items, and a title. inflate builds the tree, and
 * bind looks up all six children by id, returning a binding only when every one is found.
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

public final class ViewGouxuanGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bigBrace;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView title;

  /**
   * Every argument comes from bind after a null check, so the public fields are never null once an
   * instance exists.
   */
  private ViewGouxuanGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bigBrace, @NonNull AppCompatImageView img1,
      @NonNull AppCompatImageView img2, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bigBrace = bigBrace;
    this.img1 = img1;
    this.img2 = img2;
    this.item1 = item1;
    this.item2 = item2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGouxuanGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGouxuanGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params only. The add happens below, so this method keeps hold
    // of the layout root.
    View root = inflater.inflate(R.layout.view_gouxuan_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGouxuanGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives one exit for every lookup failure. Normal completion returns from
    // inside it, so code after the block runs only after a break.
    missingId: {
      id = R.id.big_brace;
      AppCompatImageView bigBrace = ViewBindings.findChildViewById(rootView, id);
      if (bigBrace == null) {
        break missingId;
      }

      id = R.id.img_1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewGouxuanGroupBinding((RelativeLayout) rootView, bigBrace, img1, img2, item1,
          item2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name of the first absent id, for
    // example item_2 when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
