/*
 * Wraps the item_price_vip layout so callers reach its root RelativeLayout and five child views
 * through typed final fields instead of repeated lookups. inflate builds the view tree and hands
 * it to bind, while bind can also be called on a tree the caller already holds. bind finds every
 * child, and only when all five are present does it build the object through the private
 * constructor, so a binding always refers to one complete tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPriceVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView months;

  @NonNull
  public final AppCompatTextView preferential;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sourcePrice;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument.
   */
  private ItemPriceVipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView months,
      @NonNull AppCompatTextView preferential, @NonNull TextView price,
      @NonNull TextView sourcePrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.months = months;
    this.preferential = preferential;
    this.price = price;
    this.sourcePrice = sourcePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand, so the result wraps the
   * item itself rather than parent. A non-null parent still lets the inflater create layout params
   * for that parent's type. With attachToParent true, a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemPriceVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing one. For
    // example, if content_layout is found but months is not, the message ends with a name of the
    // form package:id/months.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.months;
      TextView months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      id = R.id.preferential;
      AppCompatTextView preferential = ViewBindings.findChildViewById(rootView, id);
      if (preferential == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.source_price;
      TextView sourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (sourcePrice == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemPriceVipBinding((RelativeLayout) rootView, contentLayout, months, preferential,
          price, sourcePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
