/*
 * Binds the fragment_error_group_list layout to typed fields for a LinearLayout root. The root
 * holds a no-data container with its text, a RecyclerView and a RecyclerRefreshLayout. Both
 * inflate overloads end in bind, which looks up the four child ids in order. It returns a binding
 * only when all are present; otherwise it throws NullPointerException with the resource name of
 * the first missing one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Only bind creates instances, through the private constructor, so each public field refers to a
 * view found in the layout.
 */
public final class FragmentErrorGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  private FragmentErrorGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noData, @NonNull TextView noDataText,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.noDataText = noDataText;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater apply the root's layout params from the layout file. If
   * attachToParent is true, parent must not be null, because it is used for addView.
   */
  @NonNull
  public static FragmentErrorGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; attaching, when requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_error_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorGroupListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it stays set after a break so the error can name the view that
    // failed.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if no_data and no_data_text exist but
      // recycler_view does not, the block exits with id equal to R.id.recycler_view, and sr_layout
      // is never checked.
      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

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

      // Reached only after all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentErrorGroupListBinding((LinearLayout) rootView, noData, noDataText,
          recyclerView, srLayout);
    }
    // The resource name gives the full package:type/entry form of the id, so the message
    // identifies the layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
