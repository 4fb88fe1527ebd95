/*
 * Gives typed access to the item_book_detaill_swap_content layout, whose root is a LinearLayout
 * rather than a RelativeLayout. bind resolves book_content, book_image and swap_btn by id and
 * returns a binding only when all three exist. The inflate overloads create the tree and call
 * bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBookDetaillSwapContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookContent;

  @NonNull
  public final RoundedImageView bookImage;

  /**
   * Declared as AppCompatTextView, so the view at swap_btn must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView swapBtn;

  private ItemBookDetaillSwapContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookContent, @NonNull RoundedImageView bookImage,
      @NonNull AppCompatTextView swapBtn) {
    this.rootView = rootView;
    this.bookContent = bookContent;
    this.bookImage = bookImage;
    this.swapBtn = swapBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetaillSwapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetaillSwapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root. The addView below attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_detaill_swap_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetaillSwapContentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.book_content;
      TextView bookContent = ViewBindings.findChildViewById(rootView, id);
      if (bookContent == null) {
        break missingId;
      }

      id = R.id.book_image;
      RoundedImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when book_content and book_image were both
      // found.
      id = R.id.swap_btn;
      AppCompatTextView swapBtn = ViewBindings.findChildViewById(rootView, id);
      if (swapBtn == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's root element, or it throws
      // ClassCastException.
      return new ItemBookDetaillSwapContentBinding((LinearLayout) rootView, bookContent, bookImage,
          swapBtn);
    }
    // getResourceName turns the stored int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
