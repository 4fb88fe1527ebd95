/*
 * Binds the scan view layout, a RelativeLayout root with two AppCompatImageView children, ivSweep
 * and ivSweepTop. inflate builds the tree and calls bind. bind finds iv_sweep and then
 * iv_sweep_top, builds the binding only when both exist, and otherwise throws with the name of the
 * first missing id.
 */
package com.evbedor.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.R;

public final class ScanViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both image fields are typed AppCompatImageView, so a plain ImageView under either id makes the
   * assignment in bind throw ClassCastException.
   */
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
    // parent, if given, only supplies layout params here. Attaching happens below, and that needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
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

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ScanViewBinding((RelativeLayout) rootView, ivSweep, ivSweepTop);
    }
    // For example, if iv_sweep is present but iv_sweep_top is not, id holds R.id.iv_sweep_top and
    // the message ends with id/iv_sweep_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
