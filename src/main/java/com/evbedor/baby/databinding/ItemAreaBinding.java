/*
 * Binds the area list item: inflate creates the LinearLayout tree from item_area and bind resolves
 * five required children, a divider View and four TextViews, storing them with the root in final
 * fields. No binding is returned unless all five are found, so callers can use every field without
 * null checks. A layout without one of the ids fails with a NullPointerException naming that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIndex2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotFoundSchool;

  private ItemAreaBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvIndex, @NonNull TextView tvIndex2, @NonNull TextView tvName,
      @NonNull TextView tvNotFoundSchool) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvIndex = tvIndex;
    this.tvIndex2 = tvIndex2;
    this.tvName = tvName;
    this.tvNotFoundSchool = tvNotFoundSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while
    // returning the LinearLayout itself; attaching is then done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order divider, tv_index, tv_index2, tv_name, tv_not_found_school, and id
    // is set before each one; if both tv_index2 and tv_name were missing, the message would name
    // tv_index2 only.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_index2;
      TextView tvIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_found_school;
      TextView tvNotFoundSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundSchool == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemAreaBinding((LinearLayout) rootView, divider, tvIndex, tvIndex2, tvName,
          tvNotFoundSchool);
    }
    // The resource name turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
