/*
 * Gives typed access to the six views of R.layout.item_word_training_category, whose root is a
 * ConstraintLayout. Either inflate overload inflates the tree without letting the inflater attach
 * it and adds it to parent only when asked. It then passes the root to bind, which looks up each
 * child in field order and stops at the first one missing, throwing with its resource name. The
 * private constructor therefore only ever receives non-null views.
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
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemWordTrainingCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * tvCheck and tvStudying use this app's DrawableBackgroundText, so the layout must declare those
   * ids with that class or a subclass.
   */
  @NonNull
  public final DrawableBackgroundText tvCheck;

  @NonNull
  public final DrawableBackgroundText tvStudying;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  private ItemWordTrainingCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull DrawableBackgroundText tvCheck,
      @NonNull DrawableBackgroundText tvStudying, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCheck = tvCheck;
    this.tvStudying = tvStudying;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTrainingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing supplies layout parameters for the root at inflation, and the
    // returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTrainingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_training_category, parent, false);
    // parent must be non-null when attachToParent is true; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTrainingCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      // If the view with this id is not a DrawableBackgroundText, the implicit cast throws
      // ClassCastException instead of reaching the break.
      DrawableBackgroundText tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvStudying;
      DrawableBackgroundText tvStudying = ViewBindings.findChildViewById(rootView, id);
      if (tvStudying == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      return new ItemWordTrainingCategoryBinding((ConstraintLayout) rootView, ivIcon, tvCheck,
          tvStudying, tvSubtitle, tvTitle, tvWordCount);
    }
    // Reached only by a break, so id is the first required id that was not found. For example, it
    // is tvStudying when ivIcon and tvCheck were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
