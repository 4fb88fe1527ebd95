/*
 * Binds the scan_view layout: a RelativeLayout root with two AppCompatImageView children, iv_sweep
 * and iv_sweep_top. inflate builds the tree without attaching, optionally adds it to the parent,
 * then calls bind, which resolves both children and builds the holder only when both are found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ScanViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSweep;

  @NonNull
  public final AppCompatImageView ivSweepTop;

  private ScanViewBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivSweep,
      @NonNull AppCompatImageView ivSweepTop) {
    this.rootView = rootView;
    this.ivSweep = ivSweep;
    this.ivSweepTop = ivSweepTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sweep;
      AppCompatImageView ivSweep = ViewBindings.findChildViewById(rootView, id);
      if (ivSweep == null) {
        break missingId;
      }

      id = R.id.iv_sweep_top;
      AppCompatImageView ivSweepTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSweepTop == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ScanViewBinding((RelativeLayout) rootView, ivSweep, ivSweepTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
