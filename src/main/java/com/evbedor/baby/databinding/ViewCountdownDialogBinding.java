/*
 * Binds the countdown dialog layout, a CompatLinearLayout root holding one TextView. Callers use
 * inflate, which builds R.layout.view_countdown_dialog and calls bind, or they call bind on an
 * existing tree. bind searches for the count_down child and builds the binding only if it is
 * found. Otherwise it throws with that ID's resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewCountdownDialogBinding implements ViewBinding {
  @NonNull
  private final CompatLinearLayout rootView;

  @NonNull
  public final TextView countDown;

  private ViewCountdownDialogBinding(@NonNull CompatLinearLayout rootView,
      @NonNull TextView countDown) {
    this.rootView = rootView;
    this.countDown = countDown;
  }

  @Override
  @NonNull
  public CompatLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; the view is attached below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_countdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdownDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only be R.id.count_down when the block is left by break.
    missingId: {
      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      // The root must be a CompatLinearLayout, or the cast throws ClassCastException.
      return new ViewCountdownDialogBinding((CompatLinearLayout) rootView, countDown);
    }
    // Reached only when count_down is absent under the root. The resource name makes the exception
    // say which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
