/*
 * Wraps the inflated fragment_downloaded_p layout, whose root is a LinearLayout, in a binding
 * object that exposes only that root. Both inflate overloads end in bind, which throws a
 * NullPointerException named rootView for a null root and otherwise casts it. No child views are
 * looked up by id.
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

public final class FragmentDownloadedPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDownloadedPBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and parent, when given, only supplies layout
    // parameters. Attaching is done by hand below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_downloaded_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedPBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDownloadedPBinding((LinearLayout) rootView);
  }
}
