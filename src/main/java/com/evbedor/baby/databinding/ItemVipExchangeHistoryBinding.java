/*
 * Binds the item_vip_exchange_history row: three text views under a LinearLayout root. inflate
 * builds the tree and hands it to bind, which finds each text view by id in a fixed order. bind
 * returns the holder when all three are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemVipExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemActiveTime;

  @NonNull
  public final TextView tvItemCode;

  @NonNull
  public final TextView tvItemDesc;

  /**
   * Private, so bind is the only way in, and it calls this with all three views non-null.
   */
  private ItemVipExchangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemActiveTime, @NonNull TextView tvItemCode,
      @NonNull TextView tvItemDesc) {
    this.rootView = rootView;
    this.tvItemActiveTime = tvItemActiveTime;
    this.tvItemCode = tvItemCode;
    this.tvItemDesc = tvItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipExchangeHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // If tv_item_active_time is present but tv_item_code and tv_item_desc are both absent, the
    // break comes at the second lookup and the message names tv_item_code.
    missingId: {
      id = R.id.tv_item_active_time;
      TextView tvItemActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_item_code;
      TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCode == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      return new ItemVipExchangeHistoryBinding((LinearLayout) rootView, tvItemActiveTime,
          tvItemCode, tvItemDesc);
    }
    // getResourceName maps the int id to its name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
