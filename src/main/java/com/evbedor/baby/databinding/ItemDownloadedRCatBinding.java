/*
 * Gives typed access to the views of the item_downloaded_r_cat layout. It expects the same six
 * child ids and types as the binding for item_downloaded_p_cat, and only the layout resource
 * differs. inflate creates the tree from that layout and passes it to bind. bind checks each id in
 * turn and returns a holder only when all six children exist. A missing child stops construction
 * with a NullPointerException that names its id.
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

public final class ItemDownloadedRCatBinding implements ViewBinding {
  /**
   * Not public; getRoot is the only way to read it, and it returns the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catGrade;

  /**
   * A makeramen RoundedImageView; a plain ImageView under id catIcon makes the typed assignment in
   * bind throw ClassCastException.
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

  private ItemDownloadedRCatBinding(@NonNull RelativeLayout rootView, @NonNull TextView catGrade,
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
  public static ItemDownloadedRCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root view has no container layout params and no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedRCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only supplies layout params, and
    // when attachToParent is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_downloaded_r_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedRCatBinding bind(@NonNull View rootView) {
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

      // Reached only after all six lookups returned non-null; the cast then requires the root to
      // be a RelativeLayout.
      return new ItemDownloadedRCatBinding((RelativeLayout) rootView, catGrade, catIcon, catName,
          delete, fileCount, fileSize);
    }
    // Produces a readable name for the first missing view, such as com.evbedor.baby:id/delete, so
    // the exception does not show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
