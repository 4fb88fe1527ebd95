/*
 * Wraps the item_yuwen_unit layout so callers reach its one child, itemUnit, as a typed field
 * instead of looking it up by id. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the child, stops with the resource name if it is absent, and otherwise returns an
 * immutable holder whose getRoot is the LinearLayout root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.main.HomeFunctionView;

public final class ItemYuwenUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeFunctionView itemUnit;

  private ItemYuwenUnitBinding(@NonNull LinearLayout rootView,
      @NonNull HomeFunctionView itemUnit) {
    this.rootView = rootView;
    this.itemUnit = itemUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent. Passing the parent
    // still gives the root its layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_yuwen_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenUnitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      HomeFunctionView itemUnit = ViewBindings.findChildViewById(rootView, R.id.itemUnit);
      if (itemUnit == null) {
        id = R.id.itemUnit;
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemYuwenUnitBinding((LinearLayout) rootView, itemUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, such as package:id/itemUnit, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
