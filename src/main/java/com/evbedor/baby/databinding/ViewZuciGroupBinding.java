/*
 * Binds the view_zuci_group layout: a RelativeLayout root holding a bigBrace AppCompatImageView
 * and two TextViews, item1 and item2. Inflating passes the tree to bind, which finds big_brace,
 * item_1 and item_2 in that order and throws naming the first missing one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewZuciGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bigBrace;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  private ViewZuciGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bigBrace, @NonNull TextView item1, @NonNull TextView item2) {
    this.rootView = rootView;
    this.bigBrace = bigBrace;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZuciGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZuciGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it only decides whether addView runs below,
    // where a null parent would throw.
    View root = inflater.inflate(R.layout.view_zuci_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZuciGroupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block ends in a return, so leaving it by any other route means a lookup failed.
    missingId: {
      id = R.id.big_brace;
      AppCompatImageView bigBrace = ViewBindings.findChildViewById(rootView, id);
      if (bigBrace == null) {
        break missingId;
      }

      // Reached only when big_brace was found. A missing item_1 makes the error name item_1 even
      // if item_2 is also absent.
      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root is any other type.
      return new ViewZuciGroupBinding((RelativeLayout) rootView, bigBrace, item1, item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
