/*
 * Binds the item_en_meaning_list layout: a RelativeLayout root holding an ExtractWordEditText with
 * id desc and a TextView with id position. inflate and bind share one path, so every instance
 * comes from bind after both children were found under the root.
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
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemEnMeaningListBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtractWordEditText desc;

  @NonNull
  public final TextView position;

  private ItemEnMeaningListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtractWordEditText desc, @NonNull TextView position) {
    this.rootView = rootView;
    this.desc = desc;
    this.position = position;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnMeaningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnMeaningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.item_en_meaning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnMeaningListBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the block is left with id set to the failing lookup; desc is tried first, then
    // position.
    missingId: {
      id = R.id.desc;
      ExtractWordEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      return new ItemEnMeaningListBinding((RelativeLayout) rootView, desc, position);
    }
    // Turns the numeric id into its readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
