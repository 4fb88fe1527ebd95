/*
 * Gives typed access to the item_book_download layout: a RelativeLayout root with sixteen child
 * views. These include RelativeLayouts, a LinearLayout, a ProgressBar, text views and several
 * image views. inflate creates the tree, and bind resolves all sixteen by id one after another,
 * building the binding only when none is missing. The first absent id stops the lookups and is
 * named in a NullPointerException, so a partly filled binding is never returned.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBookDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnListener;

  @NonNull
  public final AppCompatTextView btnRecord;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RoundedImageView contentIv;

  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView grade;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivIsListener;

  @NonNull
  public final AppCompatImageView ivIsRecord;

  /**
   * ivStatus is the only plain ImageView among the image fields. The others are AppCompatImageView
   * or RoundedImageView.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AppCompatTextView peopleCount;

  @NonNull
  public final RelativeLayout picParent;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final TextView titleEn;

  /**
   * Takes all sixteen children in the order bind resolves them. It is private, so a binding exists
   * only after every lookup has passed.
   */
  private ItemBookDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnListener, @NonNull AppCompatTextView btnRecord,
      @NonNull RelativeLayout buttonLayout, @NonNull RoundedImageView contentIv,
      @NonNull LinearLayout downloadLl, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadText, @NonNull TextView grade, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView ivIsListener, @NonNull AppCompatImageView ivIsRecord,
      @NonNull ImageView ivStatus, @NonNull AppCompatTextView peopleCount,
      @NonNull RelativeLayout picParent, @NonNull TextView titleCn, @NonNull TextView titleEn) {
    this.rootView = rootView;
    this.btnListener = btnListener;
    this.btnRecord = btnRecord;
    this.buttonLayout = buttonLayout;
    this.contentIv = contentIv;
    this.downloadLl = downloadLl;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
    this.grade = grade;
    this.image = image;
    this.ivIsListener = ivIsListener;
    this.ivIsRecord = ivIsRecord;
    this.ivStatus = ivStatus;
    this.peopleCount = peopleCount;
    this.picParent = picParent;
    this.titleCn = titleCn;
    this.titleEn = titleEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while keeping the root
    // itself as inflate's return value. Attaching then happens only through addView, where a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_book_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDownloadBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Sixteen lookups run in the order written, and each sets id first, so a break leaves id on
    // the view that failed. For example, with btn_listener and btn_record present but
    // button_layout absent, the third lookup breaks and the message names button_layout.
    missingId: {
      id = R.id.btn_listener;
      AppCompatTextView btnListener = ViewBindings.findChildViewById(rootView, id);
      if (btnListener == null) {
        break missingId;
      }

      id = R.id.btn_record;
      AppCompatTextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_iv;
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // The generic lookup casts to ProgressBar at this assignment. A view of an unrelated class
      // under download_progress therefore throws ClassCastException instead of breaking.
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.image;
      // image is an AppCompatImageView here, while contentIv is a RoundedImageView. Each id must
      // carry the matching class in the layout.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_isListener;
      AppCompatImageView ivIsListener = ViewBindings.findChildViewById(rootView, id);
      if (ivIsListener == null) {
        break missingId;
      }

      id = R.id.iv_isRecord;
      AppCompatImageView ivIsRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRecord == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.people_count;
      AppCompatTextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.pic_parent;
      RelativeLayout picParent = ViewBindings.findChildViewById(rootView, id);
      if (picParent == null) {
        break missingId;
      }

      // title_cn and title_en are the last two lookups, so they are reported only when all
      // fourteen before them were found.
      id = R.id.title_cn;
      TextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      // Reached only when all sixteen views are non-null. The cast requires the layout root to be
      // a RelativeLayout.
      return new ItemBookDownloadBinding((RelativeLayout) rootView, btnListener, btnRecord,
          buttonLayout, contentIv, downloadLl, downloadProgress, downloadText, grade, image,
          ivIsListener, ivIsRecord, ivStatus, peopleCount, picParent, titleCn, titleEn);
    }
    // id holds the lookup that broke out, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
