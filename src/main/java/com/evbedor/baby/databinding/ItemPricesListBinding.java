/*
 * Gives typed access to the item_prices_list layout: a RelativeLayout root and seven children,
 * including a DrawableBackgroundText countdown view. inflate creates the tree and delegates to
 * bind. bind looks up the children in a fixed order and constructs the binding only if all of them
 * exist; otherwise it throws. Every field is final, so each binding is tied to the single tree it
 * was built from.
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
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemPricesListBinding implements ViewBinding {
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
  public final TextView pricePrefix;

  @NonNull
  public final TextView sourcePrice;

  @NonNull
  public final DrawableBackgroundText tvCountDown;

  /**
   * Reachable only from bind, which passes views it has already found, so the non-null annotations
   * hold for every instance.
   */
  private ItemPricesListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView months,
      @NonNull AppCompatTextView preferential, @NonNull TextView price,
      @NonNull TextView pricePrefix, @NonNull TextView sourcePrice,
      @NonNull DrawableBackgroundText tvCountDown) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.months = months;
    this.preferential = preferential;
    this.price = price;
    this.pricePrefix = pricePrefix;
    this.sourcePrice = sourcePrice;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself (attachToRoot is false); attaching is done with
   * addView only when asked. Passing parent with attachToParent false still gives the root layout
   * params suited to that parent. A null parent combined with true throws NullPointerException.
   */
  @NonNull
  public static ItemPricesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricesListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order content_layout, months, preferential, price, price_prefix,
    // source_price, tvCountDown. For example, if only tvCountDown is absent, six lookups succeed,
    // id is left at R.id.tvCountDown, and that is the name reported. Views after the first missing
    // one are never searched.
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

      id = R.id.price_prefix;
      TextView pricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (pricePrefix == null) {
        break missingId;
      }

      id = R.id.source_price;
      TextView sourcePrice = ViewBindings.findChildViewById(rootView, id);
      if (sourcePrice == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      DrawableBackgroundText tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ItemPricesListBinding((RelativeLayout) rootView, contentLayout, months, preferential,
          price, pricePrefix, sourcePrice, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
