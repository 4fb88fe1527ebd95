/*
 * Wraps the dialog_resource_filter layout, whose root view is itself the RecyclerView. No child
 * lookup is needed, so bind only checks for null and casts.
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

public final class DialogResourceFilterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, under its own name, so callers can configure the list
   * without going through getRoot.
   */
  @NonNull
  public final RecyclerView rcvFilter;

  private DialogResourceFilterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvFilter) {
    this.rootView = rootView;
    this.rcvFilter = rcvFilter;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResourceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_resource_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResourceFilterBinding bind(@NonNull View rootView) {
    // An explicit null check, since this binding has no id lookup that would otherwise fail. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the supplied view is not a RecyclerView.
    RecyclerView rcvFilter = (RecyclerView) rootView;

    return new DialogResourceFilterBinding((RecyclerView) rootView, rcvFilter);
  }
}
