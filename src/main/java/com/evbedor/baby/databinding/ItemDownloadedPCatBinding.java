/*
 * Holds typed references to the six child views of the item_downloaded_p_cat layout, whose root is
 * a RelativeLayout. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each child by id and constructs the holder only when every one of them is found. Callers can
 * also call bind directly on a view tree inflated elsewhere. Every reference is final, so an
 * instance stays tied to the single view tree it was bound from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDownloadedPCatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout instead of a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catGrade;

  /**
   * Declared as a makeramen RoundedImageView, so if the view with id catIcon has another type, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView catIcon;

  @NonNull
  public final TextView catName;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final TextView fileSize;

  private ItemDownloadedPCatBinding(@NonNull RelativeLayout rootView, @NonNull TextView catGrade,
      @NonNull RoundedImageView catIcon, @NonNull TextView catName, @NonNull ImageView delete,
      @NonNull TextView fileCount, @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.catGrade = catGrade;
    this.catIcon = catIcon;
    this.catName = catName;
    this.delete = delete;
    this.fileCount = fileCount;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedPCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedPCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params and the addView call below does the attaching; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_downloaded_p_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedPCatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.catGrade;
      TextView catGrade = ViewBindings.findChildViewById(rootView, id);
      if (catGrade == null) {
        break missingId;
      }

      id = R.id.catIcon;
      RoundedImageView catIcon = ViewBindings.findChildViewById(rootView, id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.catName;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fileCount;
      TextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemDownloadedPCatBinding((RelativeLayout) rootView, catGrade, catIcon, catName,
          delete, fileCount, fileSize);
    }
    // Turns the numeric id into its full resource name, such as com.evbedor.baby:id/fileSize when
    // only that view is absent. If several views are missing, only the first in the lookup order
    // above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
