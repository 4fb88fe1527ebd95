/*
 * Wraps the layout_no_class layout: a LinearLayout root containing a TextView with id add_class2
 * and a LinearLayout with id no_class. inflate creates the tree and calls bind. bind finds both
 * children by id and returns a binding only if both are present, and otherwise throws
 * NullPointerException naming the absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutNoClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addClass2;

  /**
   * Found by id beneath the root, so it is a separate LinearLayout from rootView even though the
   * two share a type.
   */
  @NonNull
  public final LinearLayout noClass;

  /**
   * Private, so instances exist only after bind has located both children.
   */
  private LayoutNoClassBinding(@NonNull LinearLayout rootView, @NonNull TextView addClass2,
      @NonNull LinearLayout noClass) {
    this.rootView = rootView;
    this.addClass2 = addClass2;
    this.noClass = noClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_no_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // add_class2 is searched first. A miss breaks with id still set to add_class2, so no_class is
    // not looked up and the message names add_class2.
    missingId: {
      id = R.id.add_class2;
      TextView addClass2 = ViewBindings.findChildViewById(rootView, id);
      if (addClass2 == null) {
        break missingId;
      }

      id = R.id.no_class;
      LinearLayout noClass = ViewBindings.findChildViewById(rootView, id);
      if (noClass == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after both lookups have passed.
      return new LayoutNoClassBinding((LinearLayout) rootView, addClass2, noClass);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
