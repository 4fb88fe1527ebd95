/*
 * Binds the item_en_photo_history_list layout: a RelativeLayout root with a RecyclerView
 * content_view and day and month TextViews. inflate builds the tree and passes its root to bind,
 * which finds the three children in that order and throws NullPointerException with the missing
 * id's name if any is absent. The RecyclerView is only referenced here; this class sets no adapter
 * or layout manager on it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemEnPhotoHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ItemEnPhotoHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentView, @NonNull TextView day, @NonNull TextView month) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.day = day;
    this.month = month;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the inflated root, which bind casts, while a
    // parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_en_photo_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnPhotoHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // The order is content_view, day, month; with day and month both absent the message names day.
    missingId: {
      id = R.id.content_view;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      return new ItemEnPhotoHistoryListBinding((RelativeLayout) rootView, contentView, day, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
