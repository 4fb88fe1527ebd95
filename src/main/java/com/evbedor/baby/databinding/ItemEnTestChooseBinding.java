/*
 * Binds a layout with a RelativeLayout root and five required children, one of them a
 * CompatLinearLayout from the appcompat widget package. The two inflate methods build the view
 * tree from item_en_test_choose and then delegate to bind. bind resolves each child by id in a
 * fixed order, stops at the first absent one and reports it by resource name. Holders keep the
 * returned object and reach the children through its public final fields.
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
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemEnTestChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView border;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatTextView itemIndex;

  /**
   * Distinct from getRoot: this is a child found by the id root_layout, while the RelativeLayout
   * returned by getRoot is the view that was passed to bind.
   */
  @NonNull
  public final CompatLinearLayout rootLayout;

  private ItemEnTestChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView border, @NonNull AppCompatImageView isRight,
      @NonNull TextView itemDesc, @NonNull AppCompatTextView itemIndex,
      @NonNull CompatLinearLayout rootLayout) {
    this.rootView = rootView;
    this.border = border;
    this.isRight = isRight;
    this.itemDesc = itemDesc;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnTestChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnTestChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root that match the parent's
    // type. Passing false keeps the root detached until the addView below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_en_test_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnTestChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.border;
      AppCompatImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_index;
      AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CompatLinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the passed view to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ItemEnTestChooseBinding((RelativeLayout) rootView, border, isRight, itemDesc,
          itemIndex, rootLayout);
    }
    // Turns the id into its resource name, for example "com.evbedor.baby:id/border", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
