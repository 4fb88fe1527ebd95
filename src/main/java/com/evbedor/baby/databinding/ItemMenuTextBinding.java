/*
 * Binds the item_menu_text layout, a RelativeLayout root with one required TextView,
 * tv_unity_name. This is the same ID name used by ItemMathUnityTitleBinding, but each binding
 * checks its own root type. inflate creates the layout and calls bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemMenuTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUnityName;

  private ItemMenuTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvUnityName) {
    this.rootView = rootView;
    this.tvUnityName = tvUnityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup searches the root's descendants by ID, so a tv_unity_name view anywhere below
      // the root satisfies it.
      id = R.id.tv_unity_name;
      TextView tvUnityName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout, such as the LinearLayout of item_math_unity_title,
      // throws ClassCastException here.
      return new ItemMenuTextBinding((RelativeLayout) rootView, tvUnityName);
    }
    // Only one lookup exists, so the message always names tv_unity_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
