/*
 * Binds a layout whose root is itself a RecyclerView, so rcvInnerOption and getRoot refer to the
 * same object. bind does no id lookup: it only checks for null and casts the root, and both
 * inflate overloads end there.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class LayoutSyncTestSectionPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvInnerOption;

  private LayoutSyncTestSectionPageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvInnerOption) {
    this.rootView = rootView;
    this.rcvInnerOption = rcvInnerOption;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncTestSectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncTestSectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sync_test_section_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncTestSectionPageBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root also serves as the inner list; a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rcvInnerOption = (RecyclerView) rootView;

    return new LayoutSyncTestSectionPageBinding((RecyclerView) rootView, rcvInnerOption);
  }
}
