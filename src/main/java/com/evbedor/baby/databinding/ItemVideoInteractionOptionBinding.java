/*
 * Holds the image and two text views of one item_video_interaction_option row, each found once by
 * id so code can set them directly. Both inflate overloads build the view tree and then defer to
 * bind. bind checks the three children in order and throws, naming the first one that is absent.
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

public final class ItemVideoInteractionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final TextView tvItemIndex;

  @NonNull
  public final TextView tvItemOption;

  /**
   * Only bind calls this, after every child lookup has succeeded, so no field is ever null.
   */
  private ItemVideoInteractionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCorrect, @NonNull TextView tvItemIndex, @NonNull TextView tvItemOption) {
    this.rootView = rootView;
    this.ivCorrect = ivCorrect;
    this.tvItemIndex = tvItemIndex;
    this.tvItemOption = tvItemOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInteractionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInteractionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the view is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_interaction_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInteractionOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Order is ivCorrect, tvItemIndex, tvItemOption. If both text views are absent, id is
    // tv_item_index at the break, so that name is the one reported.
    missingId: {
      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.tv_item_index;
      TextView tvItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIndex == null) {
        break missingId;
      }

      id = R.id.tv_item_option;
      TextView tvItemOption = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOption == null) {
        break missingId;
      }

      return new ItemVideoInteractionOptionBinding((LinearLayout) rootView, ivCorrect, tvItemIndex,
          tvItemOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
