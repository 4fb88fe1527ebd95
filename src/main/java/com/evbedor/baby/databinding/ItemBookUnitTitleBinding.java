/*
 * Binds the item_book_unit_title layout, keeping its RelativeLayout root and three children (two
 * TextViews and an ImageView) in fields. bind finds the children by ID in the order title, top,
 * word and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemBookUnitTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView word;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemBookUnitTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull ImageView top, @NonNull TextView word) {
    this.rootView = rootView;
    this.title = title;
    this.top = top;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookUnitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookUnitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false keeps the return value as the inflated root and lets
    // parent's layout params apply. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_unit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookUnitTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, the ID is recorded and reported after the block.
    int id;
    missingId: {
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Example: if title is present but top is absent, id becomes R.id.top, word is never looked
      // up, and the message names top.
      ImageView top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      TextView word = ViewBindings.findChildViewById(rootView, R.id.word);
      if (word == null) {
        id = R.id.word;
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a RelativeLayout.
      return new ItemBookUnitTitleBinding((RelativeLayout) rootView, title, top, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
