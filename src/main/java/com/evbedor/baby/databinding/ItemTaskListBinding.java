/*
 * Binds the item_task_list layout, a RelativeLayout root with eight required children of image and
 * text types, one of them a RoundedImageView. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks the children up in a fixed order and builds the binding only
 * once all eight are found. Callers then reach each child through a public final field without
 * repeating the lookups.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnGet;

  @NonNull
  public final ImageView finished;

  @NonNull
  public final TextView goldCount;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView iconGold;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * checked non-null.
   */
  private ItemTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnGet, @NonNull ImageView finished, @NonNull TextView goldCount,
      @NonNull RoundedImageView icon, @NonNull ImageView iconGold, @NonNull ImageView iconVip,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.finished = finished;
    this.goldCount = goldCount;
    this.icon = icon;
    this.iconGold = iconGold;
    this.iconVip = iconVip;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToParent is acted on
    // below.
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order: btn_get, finished, gold_count, icon, icon_gold, icon_vip,
      // subtitle, title. For example, with gold_count and title both missing, the search stops at
      // gold_count and the exception names it.
      AppCompatTextView btnGet = ViewBindings.findChildViewById(rootView, R.id.btn_get);
      if (btnGet == null) {
        id = R.id.btn_get;
        break missingId;
      }

      ImageView finished = ViewBindings.findChildViewById(rootView, R.id.finished);
      if (finished == null) {
        id = R.id.finished;
        break missingId;
      }

      TextView goldCount = ViewBindings.findChildViewById(rootView, R.id.gold_count);
      if (goldCount == null) {
        id = R.id.gold_count;
        break missingId;
      }

      // The result is assigned to a RoundedImageView. A view of another class under this id
      // therefore fails with ClassCastException, not with the missing-view error.
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      ImageView iconGold = ViewBindings.findChildViewById(rootView, R.id.icon_gold);
      if (iconGold == null) {
        id = R.id.icon_gold;
        break missingId;
      }

      ImageView iconVip = ViewBindings.findChildViewById(rootView, R.id.icon_vip);
      if (iconVip == null) {
        id = R.id.icon_vip;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here.
      return new ItemTaskListBinding((RelativeLayout) rootView, btnGet, finished, goldCount, icon,
          iconGold, iconVip, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
