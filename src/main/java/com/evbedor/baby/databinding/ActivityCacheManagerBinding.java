/*
 * Gives typed access to the activity_cache_manager layout: a LinearLayout root with an included
 * header and a RecyclerView. bind finds the header as an untyped View and hands it to
 * LayoutTitleNewBinding.bind, so the header's own views are reached through that nested binding
 * rather than through fields here.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityCacheManagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header. Its root is the view found under layout_title.
   */
  public final LayoutTitleNewBinding layoutTitle;

  public final RecyclerView recyclerView;

  private ActivityCacheManagerBinding(LinearLayout rootView, LayoutTitleNewBinding layoutTitle,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCacheManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws a NullPointerException at
   * addView.
   */
  public static ActivityCacheManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cache_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCacheManagerBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Typed as a plain View because only the included layout's root is needed here. Its children
      // are bound by LayoutTitleNewBinding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is looked up, so it is called even when the
      // recycler turns out to be missing.
      LayoutTitleNewBinding binding_layoutTitle = LayoutTitleNewBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCacheManagerBinding((LinearLayout) rootView, binding_layoutTitle,
          recyclerView);
    }
    // id holds whichever of the two lookups failed, layout_title or recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
