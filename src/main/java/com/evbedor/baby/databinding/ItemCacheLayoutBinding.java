/*
 * Binds the item_cache_layout layout, holding its LinearLayout root and two TextViews that bind
 * finds by ID, cache_size first and then title.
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

public final class ItemCacheLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after both views are found.
   */
  private ItemCacheLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheSize,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout params. With attachToParent true the root is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cache_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      // If both children are absent, cache_size is reported, since the scan stops at the first
      // null.
      TextView cacheSize = ViewBindings.findChildViewById(rootView, R.id.cache_size);
      if (cacheSize == null) {
        id = R.id.cache_size;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemCacheLayoutBinding((LinearLayout) rootView, cacheSize, title);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
