/*
 * Holds typed references to the views of the dialog_exchange_diandu layout so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or by calling bind on a root that is already inflated. The
 * constructor is private, so these are the only ways to create one. bind resolves all eight child
 * ids before constructing anything, so an instance either has every view or is never created.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class DialogExchangeDianduBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it receives to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBook;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValidateTime;

  private DialogExchangeDianduBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExchange, @NonNull ImageView ivClose, @NonNull ImageView ivTip,
      @NonNull LinearLayout layoutBook, @NonNull TextView tvBook, @NonNull TextView tvDuration,
      @NonNull TextView tvTip, @NonNull TextView tvValidateTime) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.layoutBook = layoutBook;
    this.tvBook = tvBook;
    this.tvDuration = tvDuration;
    this.tvTip = tvTip;
    this.tvValidateTime = tvValidateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeDianduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeDianduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it, and attaching
    // is left to the step below. A true attachToParent therefore needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exchange_diandu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeDianduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the first view that was not found. The checks run in field order, so when several
    // views are missing only the earliest is reported.
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_book;
      LinearLayout layoutBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_validate_time;
      TextView tvValidateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateTime == null) {
        break missingId;
      }

      return new DialogExchangeDianduBinding((ConstraintLayout) rootView, btnExchange, ivClose,
          ivTip, layoutBook, tvBook, tvDuration, tvTip, tvValidateTime);
    }
    // For example, if iv_tip is absent, the break happens right after the ivClose check succeeds
    // and id holds R.id.iv_tip. The message then ends with the resource name getResourceName
    // returns for it, in package:id/iv_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
