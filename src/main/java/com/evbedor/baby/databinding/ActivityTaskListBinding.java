/*
 * Binds the activity_task_list layout: a RelativeLayout root whose two required children are
 * wrapped in their own binding classes rather than kept as plain views. Both inflate overloads end
 * in bind. bind finds each child by id, binds it with its nested binding, and throws a
 * NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleNewBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayoutBinding refreshLayout;

  private ActivityTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleNewBinding layoutTitle,
      @NonNull SwipeRefreshLayoutBinding refreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so if both children are missing the error
    // reports layout_title.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title child is bound right after it is found and before refresh_layout is searched;
      // any exception from this nested bind passes out of this method uncaught.
      LayoutTitleNewBinding binding_layoutTitle = LayoutTitleNewBinding.bind(layoutTitle);

      id = R.id.refresh_layout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      SwipeRefreshLayoutBinding binding_refreshLayout = SwipeRefreshLayoutBinding.bind(refreshLayout);

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityTaskListBinding((RelativeLayout) rootView, binding_layoutTitle,
          binding_refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
