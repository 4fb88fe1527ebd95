/*
 * Binds the item_task_reward layout, a ConstraintLayout root with four required children: a
 * RoundedImageView and three TextViews. The inflate overloads build the view tree and always
 * finish in bind. bind resolves the children in order and throws on the first absent one, so a
 * returned binding never holds a null view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTaskRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemain;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private ItemTaskRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the addView below as the only attaching step.
    View root = inflater.inflate(R.layout.item_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRewardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run ivPic, tvName, tvPrice, tvRemain; with tvName and tvRemain both absent, the
      // exception names tvName. The view under ivPic must be a RoundedImageView, or the assignment
      // throws ClassCastException.
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.ivPic);
      if (ivPic == null) {
        id = R.id.ivPic;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      TextView tvRemain = ViewBindings.findChildViewById(rootView, R.id.tvRemain);
      if (tvRemain == null) {
        id = R.id.tvRemain;
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemTaskRewardBinding((ConstraintLayout) rootView, ivPic, tvName, tvPrice,
          tvRemain);
    }
    // The resource name, not the integer, goes into the message, so the failing ID is readable in
    // logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
