/*
 * Binds the item_video_interaction_option_no_index row, which has the image and the option text
 * but no index text, so it holds two child fields against three in
 * ItemVideoInteractionOptionBinding. inflate creates the tree and hands it to bind. bind resolves
 * the children and returns the holder, or throws naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemVideoInteractionOptionNoIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final TextView tvItemOption;

  /**
   * Reached only from bind, once both children are found.
   */
  private ItemVideoInteractionOptionNoIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCorrect, @NonNull TextView tvItemOption) {
    this.rootView = rootView;
    this.ivCorrect = ivCorrect;
    this.tvItemOption = tvItemOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInteractionOptionNoIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInteractionOptionNoIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_interaction_option_no_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInteractionOptionNoIndexBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.tv_item_option;
      TextView tvItemOption = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOption == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemVideoInteractionOptionNoIndexBinding((LinearLayout) rootView, ivCorrect,
          tvItemOption);
    }
    // Runs only after a break, when id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
