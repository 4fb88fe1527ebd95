/*
 * Binds a RelativeLayout item that holds an ImageView and a RadioButton and gives callers both as
 * non-null fields. Inflation always flows into bind, which finds the icon and then the radio
 * button by id and builds the instance only when both exist; otherwise it throws with the missing
 * id's name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutTianGeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RadioButton radioButton;

  private LayoutTianGeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTianGeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTianGeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the inflated item is returned; adding it to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tian_ge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTianGeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_icon is checked first, so when both views are absent the exception names image_icon.
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root type throws ClassCastException.
      return new LayoutTianGeItemBinding((RelativeLayout) rootView, imageIcon, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
