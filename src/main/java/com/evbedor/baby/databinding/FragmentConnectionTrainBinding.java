/*
 * Connects the training variant of the connection layout: inflate builds
 * R.layout.fragment_connection_train, and bind finds a LinearLayout and a LineView below the
 * ScrollView root, failing with a NullPointerException that names the first missing id. Unlike the
 * other views, readingTrainScorller is not looked up; it is the root itself, so that field and
 * getRoot return the same object.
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

public final class FragmentConnectionTrainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView readingTrainScorller;

  @NonNull
  public final LineView surfaceView;

  private FragmentConnectionTrainBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull ScrollView readingTrainScorller,
      @NonNull LineView surfaceView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.readingTrainScorller = readingTrainScorller;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_connection_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionTrainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root view; the cast throws
      // ClassCastException if the layout's root is not a ScrollView.
      ScrollView readingTrainScorller = (ScrollView) rootView;

      id = R.id.surfaceView;
      LineView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new FragmentConnectionTrainBinding((ScrollView) rootView, contentLayout,
          readingTrainScorller, surfaceView);
    }
    // id still names the lookup that failed, either content_layout or surfaceView, since the root
    // assignment above cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
