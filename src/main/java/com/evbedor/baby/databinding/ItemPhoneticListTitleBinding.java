/*
 * Binds the item_phonetic_list_title layout, rooted at a RelativeLayout, to one TextView and three
 * untyped views. Both inflate overloads pass the inflated root to bind, which checks path_left,
 * path_right, title and top_divider_line in that order and builds the binding only when all are
 * found. Otherwise it throws, naming the first absent ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPhoneticListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, as are pathRight and topDividerLine, so any view class under that ID
   * binds without a cast failure; only title must be a TextView.
   */
  @NonNull
  public final View pathLeft;

  @NonNull
  public final View pathRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDividerLine;

  private ItemPhoneticListTitleBinding(@NonNull RelativeLayout rootView, @NonNull View pathLeft,
      @NonNull View pathRight, @NonNull TextView title, @NonNull View topDividerLine) {
    this.rootView = rootView;
    this.pathLeft = pathLeft;
    this.pathRight = pathRight;
    this.title = title;
    this.topDividerLine = topDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only shapes the layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_phonetic_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticListTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.path_left;
      View pathLeft = ViewBindings.findChildViewById(rootView, id);
      if (pathLeft == null) {
        break missingId;
      }

      id = R.id.path_right;
      View pathRight = ViewBindings.findChildViewById(rootView, id);
      if (pathRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLine == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the RelativeLayout cast on the root runs last.
      return new ItemPhoneticListTitleBinding((RelativeLayout) rootView, pathLeft, pathRight, title,
          topDividerLine);
    }
    // For example, if path_left and path_right exist but title does not, id is title and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
