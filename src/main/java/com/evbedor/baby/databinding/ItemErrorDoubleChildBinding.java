/*
 * Binds the item_error_double_child layout: a LinearLayout root with childItem, ivState, three
 * text views and the plain views vTop and vBottom, all stored as final fields. inflate creates the
 * view tree and passes it to bind, which looks up the seven ids one after another. The first id
 * not found ends the search and produces a NullPointerException carrying that id's resource name;
 * otherwise the private constructor receives every view. Callers change the views through the
 * fields and place getRoot on screen.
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

public final class ItemErrorDoubleChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout childItem;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvChildCount;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvSee;

  /**
   * Typed only as View, so any view class under v_bottom is accepted.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Instances come only from bind, after all seven lookups have succeeded, so no field is null.
   */
  private ItemErrorDoubleChildBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout childItem, @NonNull ImageView ivState,
      @NonNull TextView tvChildCount, @NonNull TextView tvChildName, @NonNull TextView tvSee,
      @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.childItem = childItem;
    this.ivState = ivState;
    this.tvChildCount = tvChildCount;
    this.tvChildName = tvChildName;
    this.tvSee = tvSee;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root that bind cast to LinearLayout, exposed so a list or parent can hold the whole
    // item.
    return rootView;
  }

  @NonNull
  public static ItemErrorDoubleChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorDoubleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is the separate addView step, so bind always receives
    // the item root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_error_double_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorDoubleChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, and the labeled break skips the constructor, so on a
    // failure id holds the id that was not found. For example, if v_bottom is absent, childItem
    // through tvSee are found first, the message names v_bottom, and v_top is never searched.
    missingId: {
      id = R.id.child_item;
      RelativeLayout childItem = ViewBindings.findChildViewById(rootView, id);
      if (childItem == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root of any class other than LinearLayout
      // makes the cast throw ClassCastException.
      return new ItemErrorDoubleChildBinding((LinearLayout) rootView, childItem, ivState,
          tvChildCount, tvChildName, tvSee, vBottom, vTop);
    }
    // Resource name of the failed id, in package:id/entry form, used as the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
