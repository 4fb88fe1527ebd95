/*
 * Binds the car_game_xt_optin layout, whose ConstraintLayout root must contain a MarqueeTextView
 * with id content. inflate passes the root to bind, which throws with that id's name if it is
 * absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.MarqueeTextView;

public final class CarGameXtOptinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarqueeTextView content;

  private CarGameXtOptinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarGameXtOptinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarGameXtOptinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. parent only resolves layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.car_game_xt_optin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarGameXtOptinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required view. Its absence is the only way to reach the throw below.
      id = R.id.content;
      MarqueeTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the view at id content must be a MarqueeTextView,
      // or a cast throws ClassCastException.
      return new CarGameXtOptinBinding((ConstraintLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id's full resource name instead of the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
