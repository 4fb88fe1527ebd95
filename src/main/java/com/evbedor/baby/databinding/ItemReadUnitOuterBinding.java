/*
 * Wraps the item_read_unit_outer layout, exposing a title text, content and title containers, and
 * a RecyclerView beside the root RelativeLayout. inflate builds the view and delegates to bind,
 * which resolves the children by ID and passes them to the private constructor. The root is
 * exposed twice, through getRoot and as singleLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemReadUnitOuterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout singleLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  private ItemReadUnitOuterBinding(@NonNull RelativeLayout rootView, @NonNull TextView catTitle,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout singleLayout, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.catTitle = catTitle;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.singleLayout = singleLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadUnitOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadUnitOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent inflates without container layout params; with attachToParent true it then
    // throws at addView.
    View root = inflater.inflate(R.layout.item_read_unit_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadUnitOuterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cat_title;
      TextView catTitle = ViewBindings.findChildViewById(rootView, id);
      if (catTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // singleLayout is the root itself, cast rather than looked up, so id keeps the recycler_view
      // value until the title_layout step. A root of another type throws ClassCastException here.
      RelativeLayout singleLayout = (RelativeLayout) rootView;

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemReadUnitOuterBinding((RelativeLayout) rootView, catTitle, contentLayout,
          recyclerView, singleLayout, titleLayout);
    }
    // Reached only through a break, with id set to whichever of cat_title, content_layout,
    // recycler_view or title_layout was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
