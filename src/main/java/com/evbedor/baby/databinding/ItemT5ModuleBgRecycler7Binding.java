/*
 * Binds the item_t5_module_bg_recycler_7 layout: a RelativeLayout root with one required
 * ImageView, iv_bg. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind looks the child up once and keeps a direct reference, so callers skip
 * repeated searches.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemT5ModuleBgRecycler7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  private ItemT5ModuleBgRecycler7Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemT5ModuleBgRecycler7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemT5ModuleBgRecycler7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that fit it. Attaching
    // is never done by the inflater here; it happens below.
    View root = inflater.inflate(R.layout.item_t5_module_bg_recycler_7, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent must come with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemT5ModuleBgRecycler7Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        id = R.id.iv_bg;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemT5ModuleBgRecycler7Binding((RelativeLayout) rootView, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
