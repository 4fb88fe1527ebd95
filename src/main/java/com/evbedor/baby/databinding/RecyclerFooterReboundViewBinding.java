/*
 * Wraps the root LinearLayout of the recycler_footer_rebound_view layout, which exposes no child
 * views by ID. Both inflate overloads end in bind, which only checks for null and casts the root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class RecyclerFooterReboundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerFooterReboundViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFooterReboundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFooterReboundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent;
    // attachment happens below instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_footer_rebound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFooterReboundViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new RecyclerFooterReboundViewBinding((LinearLayout) rootView);
  }
}
