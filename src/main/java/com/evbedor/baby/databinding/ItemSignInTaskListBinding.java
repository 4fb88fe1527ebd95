/*
 * Wraps the item_sign_in_task_list layout in an object with one final field per required view. The
 * inflate overloads expand the layout without attaching it, optionally add it to a parent, and
 * then call bind. bind looks up seven children by id in a fixed order. It returns a populated
 * holder only when all are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSignInTaskListBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot. Callers reach it only through that
   * getter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View linePoint;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGetPoint;

  @NonNull
  public final TextView tvPoint;

  private ItemSignInTaskListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View lineLeft, @NonNull View linePoint, @NonNull View lineRight,
      @NonNull TextView tvDay, @NonNull TextView tvGetPoint, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lineLeft = lineLeft;
    this.linePoint = linePoint;
    this.lineRight = lineRight;
    this.tvDay = tvDay;
    this.tvGetPoint = tvGetPoint;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's root. Returning the parent
    // instead would make bind search the wrong tree.
    View root = inflater.inflate(R.layout.item_sign_in_task_list, parent, false);
    // With attachToParent true a null parent causes a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInTaskListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path. Because
    // id is assigned just before each search, it still holds the failing id when control lands
    // after the block.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.linePoint;
      View linePoint = ViewBindings.findChildViewById(rootView, id);
      if (linePoint == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvGetPoint;
      TextView tvGetPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root cast fails with a ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new ItemSignInTaskListBinding((LinearLayout) rootView, ivIcon, lineLeft, linePoint,
          lineRight, tvDay, tvGetPoint, tvPoint);
    }
    // Converts the failing id to its resource name so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
