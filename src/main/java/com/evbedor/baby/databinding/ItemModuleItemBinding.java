/*
 * Wraps one inflated item_module_item layout and holds its nine views as final fields, so callers
 * reach them without repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id and builds the binding only when every one is
 * present. If a child is missing, bind throws a NullPointerException naming that id, so the layout
 * and this class must agree on ids and view types. getRoot returns the RelativeLayout that bind
 * received, and rootLayout holds the same object.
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

import org.apmem.tools.layouts.FlowLayout;

public final class ItemModuleItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind stores the same root object here and in rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final AppCompatImageView ivFlower1;

  @NonNull
  public final AppCompatImageView ivFlower2;

  @NonNull
  public final AppCompatImageView ivFlower3;

  @NonNull
  public final LinearLayout layoutFlower;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private ItemModuleItemBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull AppCompatImageView image, @NonNull TextView itemStatus,
      @NonNull AppCompatImageView ivFlower1, @NonNull AppCompatImageView ivFlower2,
      @NonNull AppCompatImageView ivFlower3, @NonNull LinearLayout layoutFlower,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.image = image;
    this.itemStatus = itemStatus;
    this.ivFlower1 = ivFlower1;
    this.ivFlower2 = ivFlower2;
    this.ivFlower3 = ivFlower3;
    this.layoutFlower = layoutFlower;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment stays false so the inflater can build the root's
    // layout params from it; attaching is done separately below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // Children are looked up in a fixed order, and the first one not found stops the search. With
    // both image and title missing, id still holds R.id.image when the block is left, so the error
    // names image.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.iv_flower1;
      AppCompatImageView ivFlower1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower1 == null) {
        break missingId;
      }

      id = R.id.iv_flower2;
      AppCompatImageView ivFlower2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower2 == null) {
        break missingId;
      }

      id = R.id.iv_flower3;
      AppCompatImageView ivFlower3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower3 == null) {
        break missingId;
      }

      id = R.id.layout_flower;
      LinearLayout layoutFlower = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlower == null) {
        break missingId;
      }

      // The root itself fills rootLayout. If the layout's root is not a RelativeLayout, this cast
      // throws ClassCastException before title is ever looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup above succeeded, so each @NonNull field receives a non-null view.
      return new ItemModuleItemBinding((RelativeLayout) rootView, flowLayout, image, itemStatus,
          ivFlower1, ivFlower2, ivFlower3, layoutFlower, rootLayout, title);
    }
    // This is reached only through a break, with id set to the view that was not found. The name
    // reads like "com.evbedor.baby:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
