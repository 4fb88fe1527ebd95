/*
 * Binds the item_cn_sync_composition_unit layout, a RelativeLayout root that holds a category
 * title, content and title containers, and an inner RecyclerView. inflate builds the tree and
 * defers to bind, which finds four children by id and uses the root itself for singleLayout. The
 * fields are final, so one binding serves one inflated view for its whole life. Any absent child
 * stops bind with an exception that names it.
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

public final class ItemCnSyncCompositionUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catTitle;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView rcvInner;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout singleLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  private ItemCnSyncCompositionUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView catTitle, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView rcvInner, @NonNull RelativeLayout singleLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.catTitle = catTitle;
    this.contentLayout = contentLayout;
    this.rcvInner = rcvInner;
    this.singleLayout = singleLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnSyncCompositionUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnSyncCompositionUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_cn_sync_composition_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnSyncCompositionUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order cat_title, content_layout, rcv_inner, title_layout. The first null
    // breaks out with id still set to that lookup's id.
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

      id = R.id.rcv_inner;
      RecyclerView rcvInner = ViewBindings.findChildViewById(rootView, id);
      if (rcvInner == null) {
        break missingId;
      }

      // singleLayout needs no lookup and does not change id, so a later missing title_layout is
      // still reported by its own id.
      RelativeLayout singleLayout = (RelativeLayout) rootView;

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemCnSyncCompositionUnitBinding((RelativeLayout) rootView, catTitle, contentLayout,
          rcvInner, singleLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
