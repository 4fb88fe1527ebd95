/*
 * Binds the activity_movie_home layout, which exposes no child fields. inflate builds the tree and
 * hands its root to bind, which only checks the root for null and casts it to LinearLayout.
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

/**
 * 电影首页
 */
public final class ActivityMovieHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMovieHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from it, and addView
    // then attaches it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_movie_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieHomeBinding bind(@NonNull View rootView) {
    // A null root fails here with NullPointerException("rootView"). A non-null root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMovieHomeBinding((LinearLayout) rootView);
  }
}
