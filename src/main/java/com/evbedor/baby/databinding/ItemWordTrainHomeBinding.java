/*
 * Gives typed access to the views of R.layout.item_word_train_home. bind looks up the icon and
 * both titles by id, but it does not look up layoutTest1. layoutTest1 is the root itself, so it
 * and getRoot() return the same ConstraintLayout. A missing icon or title makes bind throw with
 * that view's resource name; otherwise every field is non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemWordTrainHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTestIcon1;

  /**
   * Same object as rootView, so changing its padding, background or listeners changes the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout layoutTest1;

  @NonNull
  public final TextView tvTestTitle1;

  @NonNull
  public final TextView tvTestTitle11;

  private ItemWordTrainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTestIcon1, @NonNull ConstraintLayout layoutTest1,
      @NonNull TextView tvTestTitle1, @NonNull TextView tvTestTitle11) {
    this.rootView = rootView;
    this.ivTestIcon1 = ivTestIcon1;
    this.layoutTest1 = layoutTest1;
    this.tvTestTitle1 = tvTestTitle1;
    this.tvTestTitle11 = tvTestTitle11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTrainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTrainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_train_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTrainHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivTestIcon1;
      ImageView ivTestIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon1 == null) {
        break missingId;
      }

      // No lookup and no id assignment here, because the root itself is this view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before tvTestTitle1 is searched.
      ConstraintLayout layoutTest1 = (ConstraintLayout) rootView;

      id = R.id.tvTestTitle1;
      TextView tvTestTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTestTitle11;
      TextView tvTestTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle11 == null) {
        break missingId;
      }

      return new ItemWordTrainHomeBinding((ConstraintLayout) rootView, ivTestIcon1, layoutTest1,
          tvTestTitle1, tvTestTitle11);
    }
    // id can only hold ivTestIcon1, tvTestTitle1 or tvTestTitle11 here, since the layoutTest1 step
    // never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
