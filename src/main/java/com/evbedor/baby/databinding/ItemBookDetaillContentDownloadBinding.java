/*
 * Gives typed access to the item_book_detaill_content_download layout. Its RelativeLayout root
 * holds a TextView, a RoundedImageView, a delete ImageView, a FrameLayout, a
 * ColorfulRingProgressView and a percent TextView. inflate builds the tree, and bind looks the six
 * children up by id. bind returns a binding only when each child is present and otherwise throws
 * with the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ColorfulRingProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBookDetaillContentDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookContent;

  @NonNull
  public final RoundedImageView bookImage;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FrameLayout downloadFrame;

  /**
   * Typed as ColorfulRingProgressView, so the view at progress_bar must be that class.
   * findChildViewById's generic result is cast to this type at the assignment in bind.
   */
  @NonNull
  public final ColorfulRingProgressView progressBar;

  @NonNull
  public final TextView tvPercent;

  private ItemBookDetaillContentDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookContent, @NonNull RoundedImageView bookImage,
      @NonNull ImageView delete, @NonNull FrameLayout downloadFrame,
      @NonNull ColorfulRingProgressView progressBar, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.bookContent = bookContent;
    this.bookImage = bookImage;
    this.delete = delete;
    this.downloadFrame = downloadFrame;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDetaillContentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetaillContentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView instead of by inflate, so the value returned here is
    // the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_book_detaill_content_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetaillContentDownloadBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was missing.
    // Later lookups are skipped.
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

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.downloadFrame;
      FrameLayout downloadFrame = ViewBindings.findChildViewById(rootView, id);
      if (downloadFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup casts to the declared type here. A view of another class under
      // progress_bar therefore throws ClassCastException rather than reaching the break.
      ColorfulRingProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new ItemBookDetaillContentDownloadBinding((RelativeLayout) rootView, bookContent,
          bookImage, delete, downloadFrame, progressBar, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
