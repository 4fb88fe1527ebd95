/*
 * Wraps the tab item layout: it either inflates the layout or takes an existing view, finds its
 * two text views by id, and keeps them with the root in final fields. Both inflate overloads end
 * in bind, and bind is the only place an instance is created, so every field of a returned binding
 * is non-null.
 */
package com.evbedor.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.R;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvTabName;

  private LayoutTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMsgNum,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvMsgNum = tvMsgNum;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while still returning the layout's own root. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvMsgNum;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type passed to bind
      // throws ClassCastException here.
      return new LayoutTabItemBinding((ConstraintLayout) rootView, tvMsgNum, tvTabName);
    }
    // Reached only through a break. For example, if tvTabName is absent, id still holds
    // R.id.tvTabName and the message ends with a name of the form <package>:id/tvTabName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
