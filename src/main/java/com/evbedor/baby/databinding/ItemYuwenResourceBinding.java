/*
 * Binds the item_yuwen_resource layout, a ConstraintLayout root with a RecyclerView and a
 * TextView. Both are resolved by id once so callers use the fields directly, and a missing id
 * makes bind throw a NullPointerException with its name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemYuwenResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound only; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final TextView tvAll;

  private ItemYuwenResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTag, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.rcvTag = rcvTag;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned, not parent, because attachToRoot is false; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_yuwen_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run rcvTag then tvAll, each storing its id first, so a break reports the earlier
    // missing one.
    missingId: {
      id = R.id.rcvTag;
      RecyclerView rcvTag = ViewBindings.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemYuwenResourceBinding((ConstraintLayout) rootView, rcvTag, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
