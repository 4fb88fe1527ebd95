/*
 * Binds the fragment_en_sync_connection layout, a ScrollView root, to typed fields for a
 * LinearLayout, a LineView and a TextView. Both inflate overloads inflate the root detached,
 * optionally add it to the given parent, and pass it to bind. bind either finds all three children
 * or throws, naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.bookSyncTest.widget.LineView;

public final class FragmentEnSyncConnectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LineView surfaceView;

  @NonNull
  public final TextView tvQuestionType;

  private FragmentEnSyncConnectionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull LineView surfaceView,
      @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.surfaceView = surfaceView;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnSyncConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnSyncConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so a parent only supplies layout params here.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_en_sync_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnSyncConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The view found under this id must be a LineView. A view of another class fails the
      // assignment with ClassCastException instead of taking the missing-view path.
      id = R.id.surfaceView;
      LineView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      return new FragmentEnSyncConnectionBinding((ScrollView) rootView, contentLayout, surfaceView,
          tvQuestionType);
    }
    // id holds whichever lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
