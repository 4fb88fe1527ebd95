/*
 * Binds R.layout.fragment_series_down_port_t1_video, giving typed access to a check box, three
 * text views, two RelativeLayouts and a pull-to-refresh grid under a LinearLayout root. The
 * inflate methods build the tree and pass it to bind. bind resolves all seven children by ID in
 * order and returns the binding, or throws a NullPointerException naming the first ID not found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.evbedor.baby.R;

public final class FragmentSeriesDownPortT1VideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView downloadClick;

  @NonNull
  public final RelativeLayout downloadRl;

  /**
   * Despite the name, this is a PullToRefreshGridView, and the lookup below casts to that type.
   */
  @NonNull
  public final PullToRefreshGridView listView;

  @NonNull
  public final TextView selectIndex;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topView;

  private FragmentSeriesDownPortT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkAll, @NonNull TextView downloadClick,
      @NonNull RelativeLayout downloadRl, @NonNull PullToRefreshGridView listView,
      @NonNull TextView selectIndex, @NonNull TextView titleTv, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.downloadClick = downloadClick;
    this.downloadRl = downloadRl;
    this.listView = listView;
    this.selectIndex = selectIndex;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDownPortT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDownPortT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, which bind
    // needs; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.fragment_series_down_port_t1_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever this branch runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDownPortT1VideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it identifies the first absent view, and
    // the remaining lookups never run.
    missingId: {
      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.download_click;
      TextView downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.download_rl;
      RelativeLayout downloadRl = ViewBindings.findChildViewById(rootView, id);
      if (downloadRl == null) {
        break missingId;
      }

      id = R.id.listView;
      // The lookup's result type is inferred from this variable, so a view with this ID of a
      // different class causes ClassCastException.
      PullToRefreshGridView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.select_index;
      TextView selectIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectIndex == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSeriesDownPortT1VideoBinding((LinearLayout) rootView, checkAll,
          downloadClick, downloadRl, listView, selectIndex, titleTv, topView);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
