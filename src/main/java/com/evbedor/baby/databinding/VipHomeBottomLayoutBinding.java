/*
 * Binds the vip_home_bottom_layout layout, which exposes only its RelativeLayout root. There are
 * no child lookups, so bind never reports a missing view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class VipHomeBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VipHomeBottomLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHomeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView below attaches when asked and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vip_home_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHomeBottomLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only validation. A non-null root that is not a
    // RelativeLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VipHomeBottomLayoutBinding((RelativeLayout) rootView);
  }
}
