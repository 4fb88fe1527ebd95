/*
 * Binds the activity_pk_info layout: a LinearLayout root holding a RecyclerView, a
 * RecyclerRefreshLayout and an included title bar. bind looks these up in that order and throws
 * naming the first absent ID. The title bar is not exposed as a raw view; it is wrapped in its own
 * LayoutTitleNewBinding and reached through that binding's fields.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityPkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  /**
   * Holds a nested binding rather than a View; it is built in bind from the view found under
   * title_layout.
   */
  @NonNull
  public final LayoutTitleNewBinding titleLayout;

  private ActivityPkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull LayoutTitleNewBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the layout's LinearLayout, which bind
    // casts.
    View root = inflater.inflate(R.layout.activity_pk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Typed as a plain View because it only serves as the input to LayoutTitleNewBinding.bind
      // below; a null here is reported as title_layout.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the include root has been found, so the nested bind never receives null.
      LayoutTitleNewBinding binding_titleLayout = LayoutTitleNewBinding.bind(titleLayout);

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new ActivityPkInfoBinding((LinearLayout) rootView, recyclerView, srLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
