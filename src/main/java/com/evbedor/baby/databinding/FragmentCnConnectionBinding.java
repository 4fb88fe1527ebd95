/*
 * Holds typed references to the ScrollView root of R.layout.fragment_cn_connection, to two
 * LinearLayouts and to a LineView from the bookSyncTest widget package. inflate builds that tree
 * and passes it to bind, which finds the three children by id. bind constructs the instance only
 * when all three exist; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.bookSyncTest.widget.LineView;

public final class FragmentCnConnectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LineView surfaceView;

  /**
   * Private; bind supplies every argument after checking it.
   */
  private FragmentCnConnectionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout resultLayout,
      @NonNull LineView surfaceView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.resultLayout = resultLayout;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCnConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCnConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cn_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCnConnectionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // The id is spelled surfaceView. The view found must be a LineView, or the assignment throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.surfaceView;
      LineView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so it must be a ScrollView.
      return new FragmentCnConnectionBinding((ScrollView) rootView, contentLayout, resultLayout,
          surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
