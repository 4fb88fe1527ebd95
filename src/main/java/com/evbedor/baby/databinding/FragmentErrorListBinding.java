/*
 * Binds the fragment_error_list layout to typed fields for a LinearLayout root. The root holds a
 * no-data container and its text, a RecyclerView and a RecyclerRefreshLayout. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the four child ids in a
 * fixed order and constructs the binding only if each is found; otherwise it throws
 * NullPointerException naming the first absent id.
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

public final class FragmentErrorListBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded.
   */
  private FragmentErrorListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noData,
      @NonNull TextView noDataText, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout) {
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
  public static FragmentErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since the root is attached by
   * calling parent.addView.
   */
  @NonNull
  public static FragmentErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the parent is still used
    // for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value is still available for the error message
    // after a break.
    int id;
    missingId: {
      // Each id is assigned just before its lookup. If only sr_layout is absent, the first three
      // checks pass, id ends as R.id.sr_layout, and the error names that entry.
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

      // The view under sr_layout is assigned to RecyclerRefreshLayout, so a view of a different
      // class there raises ClassCastException at this assignment.
      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentErrorListBinding((LinearLayout) rootView, noData, noDataText, recyclerView,
          srLayout);
    }
    // getResourceName returns the package:type/entry form of the id that failed, making the
    // message readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
