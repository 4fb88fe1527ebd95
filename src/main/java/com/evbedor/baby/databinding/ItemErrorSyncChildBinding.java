/*
 * Wraps an inflated item_error_sync_child row: a RelativeLayout holding six required children,
 * namely a CheckedTextView, two TextViews, a plain View, an ImageView and a LinearLayout. inflate
 * builds the row from the layout resource and optionally attaches it. bind resolves every child by
 * ID in a fixed order and stops at the first missing one. The resulting object exposes the
 * children as public final fields and the root through getRoot, and its references never change
 * after construction.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemErrorSyncChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView action;

  @NonNull
  public final TextView childDesc;

  @NonNull
  public final TextView childTitle;

  /**
   * Declared as a plain View, so the layout may put any view class under divider_bottom, and
   * callers get only the base View API.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView dividerIcon;

  @NonNull
  public final LinearLayout timeline;

  private ItemErrorSyncChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView action, @NonNull TextView childDesc, @NonNull TextView childTitle,
      @NonNull View dividerBottom, @NonNull ImageView dividerIcon, @NonNull LinearLayout timeline) {
    this.rootView = rootView;
    this.action = action;
    this.childDesc = childDesc;
    this.childTitle = childTitle;
    this.dividerBottom = dividerBottom;
    this.dividerIcon = dividerIcon;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorSyncChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorSyncChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to generate layout params; attaching happens
    // afterwards with addView. Calling with attachToParent true and a null parent therefore fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.item_error_sync_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorSyncChildBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share the single id variable, and whichever fails first leaves its ID behind
    // for getResourceName below. For example, if child_title is absent, action and child_desc
    // succeed, id ends as R.id.child_title, and the message names that entry.
    missingId: {
      id = R.id.action;
      CheckedTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.child_desc;
      TextView childDesc = ViewBindings.findChildViewById(rootView, id);
      if (childDesc == null) {
        break missingId;
      }

      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_icon;
      ImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      id = R.id.timeline;
      LinearLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      return new ItemErrorSyncChildBinding((RelativeLayout) rootView, action, childDesc, childTitle,
          dividerBottom, dividerIcon, timeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
