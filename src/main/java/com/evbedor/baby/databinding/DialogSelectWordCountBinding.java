/*
 * Binds the dialog_select_word_count layout, whose root is a DrawableBackgroundConstraintLayout.
 * getRoot returns it with that type, so callers get it without a cast. bind finds recyclerView,
 * tvClose and tvTitle in that order. It then either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;

public final class DialogSelectWordCountBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectWordCountBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWordCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWordCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_word_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWordCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses R.id.recyclerView, a different id from the recycler_view that the coupon,
      // unit and sentence dialogs look up, so the two are not interchangeable.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a
      // DrawableBackgroundConstraintLayout.
      return new DialogSelectWordCountBinding((DrawableBackgroundConstraintLayout) rootView,
          recyclerView, tvClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
