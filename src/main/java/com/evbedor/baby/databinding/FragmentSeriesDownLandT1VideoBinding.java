/*
 * Binds R.layout.fragment_series_down_land_t1_video, exposing a text view, a LinearLayout, a
 * pull-to-refresh list and a RecyclerView as typed fields under a LinearLayout root. Inflation
 * delegates to bind, which requires all four children and throws a NullPointerException naming the
 * first one it cannot find.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.R;

public final class FragmentSeriesDownLandT1VideoBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; bind casts the supplied view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadClick;

  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RecyclerView selectIndexRv;

  private FragmentSeriesDownLandT1VideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadClick, @NonNull LinearLayout downloadLl,
      @NonNull PullToRefreshListView listView, @NonNull RecyclerView selectIndexRv) {
    this.rootView = rootView;
    this.downloadClick = downloadClick;
    this.downloadLl = downloadLl;
    this.listView = listView;
    this.selectIndexRv = selectIndexRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDownLandT1VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, leaving the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDownLandT1VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens in one place below and bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_series_down_land_t1_video, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDownLandT1VideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing ID.
    missingId: {
      id = R.id.download_click;
      TextView downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadLl == null) {
        break missingId;
      }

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

      // Built only once all four lookups return non-null views; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new FragmentSeriesDownLandT1VideoBinding((LinearLayout) rootView, downloadClick,
          downloadLl, listView, selectIndexRv);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
