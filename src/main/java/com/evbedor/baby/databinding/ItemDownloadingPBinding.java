/*
 * Binds the item_downloading_p layout to typed fields. The layout has a LinearLayout root and ten
 * required descendants, including a progress bar, a nested LinearLayout and a RoundedImageView.
 * Both inflate overloads create the tree from that layout and pass it to bind. bind searches for
 * each id in a fixed order, constructs the holder only when all ten are found, and otherwise
 * throws NullPointerException with the first missing id's resource name. Each field keeps the view
 * it was bound to for the life of the instance.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDownloadingPBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the item, distinct from downloadLl, which is a LinearLayout found
   * inside it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catGrade;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Bound from id content_iv and required to be a makeramen RoundedImageView, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView contentIv;

  /**
   * A LinearLayout descendant with id download_ll; because findChildViewById searches under
   * rootView, this is never the root itself.
   */
  @NonNull
  public final LinearLayout downloadLl;

  /**
   * A standard android.widget.ProgressBar, so its progress and max are read and set directly on
   * the view.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileTime;

  @NonNull
  public final TextView title;

  /**
   * Bound from id title_en, following the rule that underscore ids become camel-case field names.
   */
  @NonNull
  public final TextView titleEn;

  private ItemDownloadingPBinding(@NonNull LinearLayout rootView, @NonNull TextView catGrade,
      @NonNull CheckBox checkBox, @NonNull RoundedImageView contentIv,
      @NonNull LinearLayout downloadLl, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadText, @NonNull TextView fileSize, @NonNull TextView fileTime,
      @NonNull TextView title, @NonNull TextView titleEn) {
    this.rootView = rootView;
    this.catGrade = catGrade;
    this.checkBox = checkBox;
    this.contentIv = contentIv;
    this.downloadLl = downloadLl;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.title = title;
    this.titleEn = titleEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingPBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the returned root has neither container layout
    // params nor a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_downloading_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingPBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.catGrade;
      TextView catGrade = ViewBindings.findChildViewById(rootView, id);
      if (catGrade == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_iv;
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      // Checked after content_iv and before download_progress; if both download_ll and
      // download_progress are absent, only download_ll is reported.
      id = R.id.download_ll;
      LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point; the cast still requires the inflated root to be a
      // LinearLayout.
      return new ItemDownloadingPBinding((LinearLayout) rootView, catGrade, checkBox, contentIv,
          downloadLl, downloadProgress, downloadText, fileSize, fileTime, title, titleEn);
    }
    // Turns the id that ended the search into a name such as com.evbedor.baby:id/title_en, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
