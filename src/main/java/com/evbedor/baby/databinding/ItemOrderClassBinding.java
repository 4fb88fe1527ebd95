/*
 * Binds the item_order_class layout, a RelativeLayout root, to seven required children: one
 * RoundedImageView, five TextViews and a plain View. Callers inflate through either overload or
 * wrap an existing view with bind. Every path ends in bind, which resolves the children in order
 * and either returns a fully populated binding or throws NullPointerException naming the first ID
 * it could not find.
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

public final class ItemOrderClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBook;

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

  @NonNull
  public final View vBottom;

  private ItemOrderClassBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBook, @NonNull TextView tvPayStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimeStatus, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivBook = ivBook;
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
  public static ItemOrderClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs the root's layout params here. Attaching happens in the
    // next step, so the returned binding still wraps the item root.
    View root = inflater.inflate(R.layout.item_order_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderClassBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a null result the error path after the block can
    // resolve the exact resource name. For example, it reports tv_time_status if only that view is
    // absent.
    missingId: {
      id = R.id.iv_book;
      RoundedImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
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

      // Arguments follow the lookup order, which matches the constructor's parameter order.
      return new ItemOrderClassBinding((RelativeLayout) rootView, ivBook, tvPayStatus, tvTime,
          tvTimeStatus, tvTitle, tvTotal, vBottom);
    }
    // getResourceName turns the integer ID into a readable package:id/name string. It runs only on
    // failure, so a successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
