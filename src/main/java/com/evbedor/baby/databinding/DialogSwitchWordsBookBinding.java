/*
 * Binds the dialog_switch_words_book layout, a ConstraintLayout root with an image view, two
 * recycler views and two text views. The inflate overloads inflate the layout and pass it to bind,
 * which resolves the five child IDs in field order. bind then constructs the instance or throws,
 * naming the first absent ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class DialogSwitchWordsBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rcvBook;

  @NonNull
  public final RecyclerView rcvTerm;

  /**
   * Typed as the custom DrawableBackgroundText, so the layout's tvClose must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundText tvClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow this order; rcvBook and rcvTerm share a type, so swapping them would
   * compile and bind the wrong lists.
   */
  private DialogSwitchWordsBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rcvBook,
      @NonNull RecyclerView rcvTerm, @NonNull DrawableBackgroundText tvClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvBook = rcvBook;
    this.rcvTerm = rcvTerm;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchWordsBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchWordsBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_switch_words_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchWordsBookBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // A failed lookup breaks to the throw below; only a full set of views returns from inside.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvBook;
      RecyclerView rcvBook = ViewBindings.findChildViewById(rootView, id);
      if (rcvBook == null) {
        break missingId;
      }

      id = R.id.rcvTerm;
      RecyclerView rcvTerm = ViewBindings.findChildViewById(rootView, id);
      if (rcvTerm == null) {
        break missingId;
      }

      id = R.id.tvClose;
      DrawableBackgroundText tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // after all lookups pass.
      return new DialogSwitchWordsBookBinding((ConstraintLayout) rootView, ivClose, rcvBook,
          rcvTerm, tvClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
