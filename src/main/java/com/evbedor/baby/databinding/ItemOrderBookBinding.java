/*
 * Binds the item_order_book layout, a RelativeLayout root, to twelve required child views: a
 * ConstraintLayout, three RoundedImageViews, an AppCompatTextView, six TextViews and one plain
 * View. The two inflate overloads create the tree and route it through bind, the one place where
 * views are looked up. Fields are final and set once in the private constructor, so a binding
 * keeps referring to the view tree it was built from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOrderBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final RoundedImageView groupImgBottom;

  @NonNull
  public final RoundedImageView groupImgTop;

  @NonNull
  public final RoundedImageView ivBook;

  /**
   * Declared as AppCompatTextView, so the view with ID swap_btn must be that class or a subclass.
   * The generic result of findChildViewById is cast implicitly on assignment in bind, and a
   * different class fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView swapBtn;

  @NonNull
  public final TextView swapStatus;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Typed only as View, so any widget class placed under v_bottom passes the lookup.
   */
  @NonNull
  public final View vBottom;

  private ItemOrderBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull RoundedImageView groupImgBottom,
      @NonNull RoundedImageView groupImgTop, @NonNull RoundedImageView ivBook,
      @NonNull AppCompatTextView swapBtn, @NonNull TextView swapStatus,
      @NonNull TextView tvPayStatus, @NonNull TextView tvTime, @NonNull TextView tvTimeStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull View vBottom) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.groupImgBottom = groupImgBottom;
    this.groupImgTop = groupImgTop;
    this.ivBook = ivBook;
    this.swapBtn = swapBtn;
    this.swapStatus = swapStatus;
    this.tvPayStatus = tvPayStatus;
    this.tvTime = tvTime;
    this.tvTimeStatus = tvTimeStatus;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any parent, and
    // the result is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. The view is added to parent
    // separately so that this call returns the item root, which bind needs to cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_order_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBookBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Lookups run in
    // the order listed here and stop at the first null, so only one missing view is reported even
    // if several are absent.
    missingId: {
      id = R.id.group_container;
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.group_img_bottom;
      RoundedImageView groupImgBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupImgBottom == null) {
        break missingId;
      }

      id = R.id.group_img_top;
      RoundedImageView groupImgTop = ViewBindings.findChildViewById(rootView, id);
      if (groupImgTop == null) {
        break missingId;
      }

      id = R.id.iv_book;
      RoundedImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.swap_btn;
      AppCompatTextView swapBtn = ViewBindings.findChildViewById(rootView, id);
      if (swapBtn == null) {
        break missingId;
      }

      id = R.id.swap_status;
      TextView swapStatus = ViewBindings.findChildViewById(rootView, id);
      if (swapStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_status;
      TextView tvTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemOrderBookBinding((RelativeLayout) rootView, groupContainer, groupImgBottom,
          groupImgTop, ivBook, swapBtn, swapStatus, tvPayStatus, tvTime, tvTimeStatus, tvTitle,
          tvTotal, vBottom);
    }
    // id still holds the lookup that failed, so the message names that view's resource, e.g.
    // com.evbedor.baby:id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
