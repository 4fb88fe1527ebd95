/*
 * Binds the item_press_book layout, a ConstraintLayout root, to a RoundedImageView ivBook, two
 * more ImageViews and a TextView tvName. inflate builds the tree and passes it to bind, which
 * resolves all four children by id in field order and throws on the first missing one. A returned
 * binding never holds a null field.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBook;

  @NonNull
  public final ImageView ivStudyLocation;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvName;

  private ItemPressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBook, @NonNull ImageView ivStudyLocation,
      @NonNull ImageView ivUpdate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivStudyLocation = ivStudyLocation;
    this.ivUpdate = ivUpdate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's own layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; a true value instead triggers addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_press_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressBookBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If ivBook and ivStudyLocation are found but ivUpdate is not,
    // the break leaves id as R.id.ivUpdate for the message.
    missingId: {
      id = R.id.ivBook;
      RoundedImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ivStudyLocation;
      ImageView ivStudyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyLocation == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ItemPressBookBinding((ConstraintLayout) rootView, ivBook, ivStudyLocation,
          ivUpdate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
