/*
 * Gives typed access to the item_book_detaill_content layout: a RelativeLayout root with five
 * views below it, among them a CheckBox and a nested RelativeLayout. bind resolves the five by id
 * in a fixed order and builds the binding only when all are found. The inflate overloads differ
 * only in whether a parent supplies layout params and receives the view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemBookDetaillContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookContent;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final RelativeLayout bookRl;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView isDownload;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemBookDetaillContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookContent, @NonNull ImageView bookImage, @NonNull RelativeLayout bookRl,
      @NonNull CheckBox checkBox, @NonNull TextView isDownload) {
    this.rootView = rootView;
    this.bookContent = bookContent;
    this.bookImage = bookImage;
    this.bookRl = bookRl;
    this.checkBox = checkBox;
    this.isDownload = isDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetaillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetaillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root layout params from parent. Attaching
    // is left to addView so that inflate returns the root itself.
    View root = inflater.inflate(R.layout.item_book_detaill_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetaillContentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // The block is left either by the return below or by a break. Any break falls through to the
    // throw with id set to the failed lookup.
    missingId: {
      id = R.id.book_content;
      TextView bookContent = ViewBindings.findChildViewById(rootView, id);
      if (bookContent == null) {
        break missingId;
      }

      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // For example, if book_content and book_image are found but book_rl is not, id is book_rl
      // when the break happens and the exception names it.
      id = R.id.book_rl;
      RelativeLayout bookRl = ViewBindings.findChildViewById(rootView, id);
      if (bookRl == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.is_download;
      TextView isDownload = ViewBindings.findChildViewById(rootView, id);
      if (isDownload == null) {
        break missingId;
      }

      return new ItemBookDetaillContentBinding((RelativeLayout) rootView, bookContent, bookImage,
          bookRl, checkBox, isDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
