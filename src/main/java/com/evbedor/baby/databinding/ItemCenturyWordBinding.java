/*
 * Binds the item_century_word layout: a RelativeLayout root holding two ExtractWordEditText views
 * and two TextViews, found by ID in bind in the order desc, desc_cn, desc_en, position. The
 * inflate overloads build the tree and pass it to bind, which throws naming the first absent ID.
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
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemCenturyWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtractWordEditText desc;

  @NonNull
  public final TextView descCn;

  @NonNull
  public final ExtractWordEditText descEn;

  @NonNull
  public final TextView position;

  /**
   * Private; bind calls it only after all four lookups return non-null.
   */
  private ItemCenturyWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtractWordEditText desc, @NonNull TextView descCn,
      @NonNull ExtractWordEditText descEn, @NonNull TextView position) {
    this.rootView = rootView;
    this.desc = desc;
    this.descCn = descCn;
    this.descEn = descEn;
    this.position = position;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenturyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenturyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while the root stays detached. A true attachToParent then adds
    // the root, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_century_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenturyWordBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      // The generic lookup casts to ExtractWordEditText at this assignment, so a view of another
      // type with this ID throws ClassCastException instead of reaching the null check.
      ExtractWordEditText desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      TextView descCn = ViewBindings.findChildViewById(rootView, R.id.desc_cn);
      if (descCn == null) {
        id = R.id.desc_cn;
        break missingId;
      }

      ExtractWordEditText descEn = ViewBindings.findChildViewById(rootView, R.id.desc_en);
      if (descEn == null) {
        id = R.id.desc_en;
        break missingId;
      }

      // Example: with all three earlier views found but no position view, id becomes R.id.position
      // and the exception text names it.
      TextView position = ViewBindings.findChildViewById(rootView, R.id.position);
      if (position == null) {
        id = R.id.position;
        break missingId;
      }

      return new ItemCenturyWordBinding((RelativeLayout) rootView, desc, descCn, descEn, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
