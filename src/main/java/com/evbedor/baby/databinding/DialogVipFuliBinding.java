/*
 * Binds the dialog_vip_fuli layout: a ConstraintLayout root with two TextViews, go_next and
 * tvTitle, and two ImageViews, ivClose and ivTitle. inflate builds the tree and passes its root to
 * bind, which checks the four ids in that order. It throws on the first missing one, so a returned
 * binding always has every field set. Ids mix snake_case and camelCase, and each field name
 * follows its id.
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

public final class DialogVipFuliBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are created only by bind, once all four views have been found.
   */
  private DialogVipFuliBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goNext,
      @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goNext = goNext;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipFuliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipFuliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, when present, only
    // supplies layout params before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_vip_fuli, parent, false);
    // addView on a null parent throws NullPointerException, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipFuliBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.go_next;
      TextView goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The same ivTitle id appears in the experience dialog, but the search covers only this
      // root's children, so each binding gets its own view.
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here, after the lookups.
      return new DialogVipFuliBinding((ConstraintLayout) rootView, goNext, ivClose, ivTitle,
          tvTitle);
    }
    // If ivClose is absent, for instance, id was last set to ivClose after go_next passed, so the
    // message names ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
