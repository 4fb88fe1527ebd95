/*
 * Wraps the top_status_bar layout, whose root is a plain View exposed twice, as getRoot and as
 * topStatusBar. bind does no ID lookup or cast, so it fails only on a null view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class TopStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View topStatusBar;

  private TopStatusBarBinding(@NonNull View rootView, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.top_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopStatusBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topStatusBar is the root itself, not a child, so both fields refer to one object.
    View topStatusBar = rootView;

    return new TopStatusBarBinding(rootView, topStatusBar);
  }
}
