/*
 * Wraps the item_en_index_unit layout, whose root is a RelativeLayout, and exposes its
 * level_progress and title TextViews as final fields. inflate creates the tree from the layout,
 * and bind resolves both children, throwing NullPointerException naming the missing id if either
 * is absent.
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

public final class ItemEnIndexUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView levelProgress;

  @NonNull
  public final TextView title;

  private ItemEnIndexUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView levelProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.levelProgress = levelProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflated root gets no layout parameters from a container, and the caller
   * must attach it later.
   */
  @NonNull
  public static ItemEnIndexUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnIndexUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_en_index_unit, parent, false);
    // addView runs only after inflation without attaching, so the root is added exactly once;
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnIndexUnitBinding bind(@NonNull View rootView) {
    int id;
    // level_progress is resolved before title, so with both missing the message names
    // level_progress.
    missingId: {
      id = R.id.level_progress;
      TextView levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEnIndexUnitBinding((RelativeLayout) rootView, levelProgress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
