/*
 * Wraps the item_question_imge layout: a ConstraintLayout root holding a single RoundedImageView,
 * ivPic. The inflate overloads hand the inflated root to bind. bind builds the instance only if
 * ivPic is found, and otherwise throws with its resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemQuestionImgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  private ItemQuestionImgeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivPic
      ) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionImgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionImgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, adding the view to the parent only when asked; that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_imge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionImgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the multi-view bindings, the id is looked up directly and copied into id only on
      // the failure path. That is enough, because ivPic is the only view that can be missing.
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.ivPic);
      if (ivPic == null) {
        id = R.id.ivPic;
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemQuestionImgeBinding((ConstraintLayout) rootView, ivPic);
    }
    // Only reachable after the break above, so id always holds R.id.ivPic here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
