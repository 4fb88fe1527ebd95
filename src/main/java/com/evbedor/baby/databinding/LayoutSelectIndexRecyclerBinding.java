/*
 * Binds a RelativeLayout that holds one RecyclerView under the select_recycler_view id. Both
 * inflate overloads lead to bind, which finds that list below the root and returns an instance
 * only when it exists; the root itself is cast and kept for getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutSelectIndexRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView selectRecyclerView;

  private LayoutSelectIndexRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView selectRecyclerView) {
    this.rootView = rootView;
    this.selectRecyclerView = selectRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectIndexRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectIndexRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; when attachToParent is true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_select_index_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectIndexRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_recycler_view;
      // The search covers only views below the root, so the list cannot be the root view itself.
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      return new LayoutSelectIndexRecyclerBinding((RelativeLayout) rootView, selectRecyclerView);
    }
    // Reached only when the list is missing; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
