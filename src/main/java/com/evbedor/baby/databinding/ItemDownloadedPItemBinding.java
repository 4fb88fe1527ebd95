/*
 * Binds the item_downloaded_p_item layout, a RelativeLayout root with eight required children, to
 * public final fields. The two inflate overloads create the view tree and pass it to bind. bind
 * finds each child by id in a fixed order and builds the holder only if all eight are present.
 * Otherwise it throws NullPointerException naming the first absent id. Field names follow the
 * layout ids in camel case, so en_name becomes enName and iv_status becomes ivStatus.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDownloadedPItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout, letting callers reach RelativeLayout
   * methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catGrade;

  @NonNull
  public final RoundedImageView catIcon;

  @NonNull
  public final TextView catName;

  /**
   * Holds an android.widget.CheckBox, so any checked state lives on the view itself and this
   * holder keeps none of it.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView enName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileTime;

  /**
   * Bound from id iv_status; its type is a plain ImageView, unlike catIcon, which must be a
   * RoundedImageView.
   */
  @NonNull
  public final ImageView ivStatus;

  private ItemDownloadedPItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView catGrade,
      @NonNull RoundedImageView catIcon, @NonNull TextView catName, @NonNull CheckBox checkBox,
      @NonNull TextView enName, @NonNull TextView fileSize, @NonNull TextView fileTime,
      @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.catGrade = catGrade;
    this.catIcon = catIcon;
    this.catName = catName;
    this.checkBox = checkBox;
    this.enName = enName;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedPItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root is created
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedPItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false and attachment happens
    // through addView. Calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_downloaded_p_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedPItemBinding bind(@NonNull View rootView) {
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

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The underscore id en_name maps to the field enName; renaming the id in the layout requires
      // this constant and the field to change together.
      id = R.id.en_name;
      TextView enName = ViewBindings.findChildViewById(rootView, id);
      if (enName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.fileTime;
      TextView fileTime = ViewBindings.findChildViewById(rootView, id);
      if (fileTime == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemDownloadedPItemBinding((RelativeLayout) rootView, catGrade, catIcon, catName,
          checkBox, enName, fileSize, fileTime, ivStatus);
    }
    // Converts the id of the first failed lookup into its resource name for the message. For
    // example, a layout lacking only fileTime reports com.evbedor.baby:id/fileTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
