/*
 * Binds the views of the act_pdf_viewer layout to typed fields. Both inflate overloads create the
 * view tree and pass its root to bind. bind checks six ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so only a full set of found views
 * reaches the private constructor. Callers reach the root through getRoot and the children through
 * the public final fields.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ActPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout pdfContainer;

  @NonNull
  public final TextView tvBuy;

  /**
   * Declared as DrawableBackgroundText, so the view with id tvDownload must be that class or the
   * typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundText tvDownload;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvTitle;

  private ActPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull FrameLayout pdfContainer,
      @NonNull TextView tvBuy, @NonNull DrawableBackgroundText tvDownload,
      @NonNull TextView tvGoVip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pdfContainer = pdfContainer;
    this.tvBuy = tvBuy;
    this.tvDownload = tvDownload;
    this.tvGoVip = tvGoVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. parent only supplies layout params, and attachment
    // happens solely through addView when it is requested.
    View root = inflater.inflate(R.layout.act_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPdfViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with ivBack and pdfContainer present but tvBuy absent, id is R.id.tvBuy at the
    // break, and tvDownload, tvGoVip and tvTitle are never looked up.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pdfContainer;
      FrameLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      DrawableBackgroundText tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvGoVip;
      TextView tvGoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActPdfViewerBinding((ConstraintLayout) rootView, ivBack, pdfContainer, tvBuy,
          tvDownload, tvGoVip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
