/*
 * Holds typed references to the four required children of the item_page_recycle_view layout and to
 * its RelativeLayout root. Inflation goes through bind, which looks up move, page_recyclerView,
 * title_layout and top_title in that order and throws naming the first one missing. No public
 * field refers to the root; only getRoot exposes it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemPageRecycleViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimationImageView move;

  @NonNull
  public final RecyclerView pageRecyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  private ItemPageRecycleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationImageView move, @NonNull RecyclerView pageRecyclerView,
      @NonNull RelativeLayout titleLayout, @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.move = move;
    this.pageRecyclerView = pageRecyclerView;
    this.titleLayout = titleLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageRecycleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the view that was not
    // found; with both move and top_title absent, only move is named.
    missingId: {
      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.page_recyclerView;
      RecyclerView pageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view message.
      return new ItemPageRecycleViewBinding((RelativeLayout) rootView, move, pageRecyclerView,
          titleLayout, topTitle);
    }
    // Converts the integer id to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
