/*
 * Binds the item_math_unity_title layout, a LinearLayout root with one required TextView,
 * tv_unity_name. inflate creates the layout and calls bind. bind returns the holder, or throws if
 * that child is missing.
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

public final class ItemMathUnityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnityName;

  private ItemMathUnityTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUnityName) {
    this.rootView = rootView;
    this.tvUnityName = tvUnityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathUnityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathUnityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.item_math_unity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathUnityTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_unity_name;
      TextView tvUnityName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though
      // tv_unity_name was found.
      return new ItemMathUnityTitleBinding((LinearLayout) rootView, tvUnityName);
    }
    // With a single lookup, id here can only be R.id.tv_unity_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
