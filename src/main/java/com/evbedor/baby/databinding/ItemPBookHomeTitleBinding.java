/*
 * Binds the item_p_book_home_title layout, a LinearLayout root, to two required children: a plain
 * View and a TextView. inflate creates and optionally attaches the tree. bind then checks both IDs
 * and either builds the binding or throws, naming the absent one.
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

public final class ItemPBookHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so any widget type under interval_v satisfies the lookup.
   */
  @NonNull
  public final View intervalV;

  @NonNull
  public final TextView topTitle;

  private ItemPBookHomeTitleBinding(@NonNull LinearLayout rootView, @NonNull View intervalV,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.intervalV = intervalV;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPBookHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the result is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPBookHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_p_book_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPBookHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    // interval_v is checked first, so if both children are missing the error names interval_v.
    missingId: {
      id = R.id.interval_v;
      View intervalV = ViewBindings.findChildViewById(rootView, id);
      if (intervalV == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPBookHomeTitleBinding((LinearLayout) rootView, intervalV, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
