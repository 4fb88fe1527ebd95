/*
 * Turns the item_yuwen_unity_title layout into a holder with a typed tvUnityName TextView and its
 * LinearLayout root. The inflate overloads create the tree, and bind checks that the text view
 * exists before building the holder. Because the fields are final and set once in the private
 * constructor, a holder is only ever obtained through bind.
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

public final class ItemYuwenUnityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnityName;

  private ItemYuwenUnityTitleBinding(@NonNull LinearLayout rootView,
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
  public static ItemYuwenUnityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenUnityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating unattached, so the root, not the parent, goes
    // into bind. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_yuwen_unity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenUnityTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The field is tvUnityName, but the lookup uses the layout id tv_unity_name.
      TextView tvUnityName = ViewBindings.findChildViewById(rootView, R.id.tv_unity_name);
      if (tvUnityName == null) {
        id = R.id.tv_unity_name;
        break missingId;
      }

      // The cast assumes a LinearLayout root; a layout with another root type would fail here
      // rather than at lookup.
      return new ItemYuwenUnityTitleBinding((LinearLayout) rootView, tvUnityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
