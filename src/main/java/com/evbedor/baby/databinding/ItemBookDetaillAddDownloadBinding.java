/*
 * Gives typed access to the item_book_detaill_add_download layout, a RelativeLayout root with a
 * TextView and a RoundedImageView below it. inflate builds the view tree and hands it to bind.
 * bind looks each child up by id and either returns a binding with every field set or throws
 * naming the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBookDetaillAddDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookContent;

  @NonNull
  public final RoundedImageView bookImage;

  private ItemBookDetaillAddDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookContent, @NonNull RoundedImageView bookImage) {
    this.rootView = rootView;
    this.bookContent = bookContent;
    this.bookImage = bookImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetaillAddDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetaillAddDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which is what bind
    // needs. The explicit addView then attaches the root when asked.
    View root = inflater.inflate(R.layout.item_book_detaill_add_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetaillAddDownloadBinding bind(@NonNull View rootView) {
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

      // Reached only once both lookups succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemBookDetaillAddDownloadBinding((RelativeLayout) rootView, bookContent,
          bookImage);
    }
    // id still holds the lookup that broke out, for example book_image when book_content was
    // found. getResourceName turns that id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
