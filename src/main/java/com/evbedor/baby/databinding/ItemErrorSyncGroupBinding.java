/*
 * Binds the item_error_sync_group row layout: a RelativeLayout root plus six required children
 * looked up by ID. inflate builds the view tree from the layout resource and optionally adds it to
 * a parent; bind works on a tree built elsewhere. Either way, the lookup yields a complete holder
 * or throws, so no field of a returned instance is null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemErrorSyncGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView action;

  @NonNull
  public final View dividerBottom;

  /**
   * The generic lookup result is cast at the assignment in bind. A view of an unrelated class
   * under divider_icon therefore gives ClassCastException rather than null.
   */
  @NonNull
  public final AppCompatImageView dividerIcon;

  @NonNull
  public final TextView groupDesc;

  /**
   * Both groupTitle and action are CheckedTextViews, so each carries its own checked state.
   */
  @NonNull
  public final CheckedTextView groupTitle;

  @NonNull
  public final LinearLayout timeline;

  private ItemErrorSyncGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView action, @NonNull View dividerBottom,
      @NonNull AppCompatImageView dividerIcon, @NonNull TextView groupDesc,
      @NonNull CheckedTextView groupTitle, @NonNull LinearLayout timeline) {
    this.rootView = rootView;
    this.action = action;
    this.dividerBottom = dividerBottom;
    this.dividerIcon = dividerIcon;
    this.groupDesc = groupDesc;
    this.groupTitle = groupTitle;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorSyncGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorSyncGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields a root carrying the parent's
    // layout params; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_error_sync_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorSyncGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is action, divider_bottom, divider_icon, group_desc, group_title, timeline. id
    // is overwritten just before each search, and a break leaves it at the failing ID. For
    // example, a layout lacking both group_desc and timeline is reported as missing group_desc.
    missingId: {
      id = R.id.action;
      CheckedTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_icon;
      AppCompatImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      id = R.id.group_desc;
      TextView groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.group_title;
      CheckedTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.timeline;
      LinearLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      return new ItemErrorSyncGroupBinding((RelativeLayout) rootView, action, dividerBottom,
          dividerIcon, groupDesc, groupTitle, timeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
