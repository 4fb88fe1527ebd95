/*
 * Wraps the layout fragment_series_port_t1_video, exposing its PullToRefreshListView and the
 * TextViews sort and tvTotalCourse as typed fields. inflate creates the tree and hands it to bind,
 * which looks up each child by id in a fixed order and throws at the first one absent. The binding
 * holds only these references and the root, so it stays valid for as long as that view tree does.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.R;

public final class FragmentSeriesPortT1VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView tvTotalCourse;

  /**
   * Private; bind calls it only after listView, sort and tvTotalCourse have all been found.
   */
  private FragmentSeriesPortT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView listView, @NonNull TextView sort,
      @NonNull TextView tvTotalCourse) {
    this.rootView = rootView;
    this.listView = listView;
    this.sort = sort;
    this.tvTotalCourse = tvTotalCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesPortT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the caller must add getRoot() to a container
    // before the views appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesPortT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_series_port_t1_video, parent, false);
    // The view is added here rather than by the inflater, so root stays the inflated layout and
    // bind searches the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesPortT1VideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reached only when listView was found; a layout missing both sort and tv_total_course
      // reports only sort.
      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv_total_course;
      TextView tvTotalCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCourse == null) {
        break missingId;
      }

      // The top view must be a LinearLayout; any other type throws ClassCastException instead of
      // the missing-view exception below.
      return new FragmentSeriesPortT1VideoBinding((LinearLayout) rootView, listView, sort,
          tvTotalCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
