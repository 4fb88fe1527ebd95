/*
 * Wraps the layout fragment_series_land_t1_video so callers reach its PullToRefreshListView and
 * RecyclerView through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and passes it to bind, which finds each required child by id and only then
 * constructs the binding. bind can also be called directly on a tree inflated elsewhere.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.R;

public final class FragmentSeriesLandT1VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RecyclerView selectIndexRv;

  /**
   * Private, so instances come only from bind, after it has checked that neither child is null.
   */
  private FragmentSeriesLandT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView, @NonNull RecyclerView selectIndexRv) {
    this.rootView = rootView;
    this.listView = listView;
    this.selectIndexRv = selectIndexRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesLandT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesLandT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own top view rather
    // than the parent; passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_series_land_t1_video, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesLandT1VideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.select_index_rv;
      RecyclerView selectIndexRv = ViewBindings.findChildViewById(rootView, id);
      if (selectIndexRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new FragmentSeriesLandT1VideoBinding((LinearLayout) rootView, listView, selectIndexRv);
    }
    // getResourceName gives the package:type/name form, so a missing select_index_rv yields a
    // message ending in ":id/select_index_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
