/*
 * Gives typed access to the three required child views of the item_oral_unit_title layout: a
 * RelativeLayout root holding two TextViews and an ImageView. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each child by ID and returns a binding only when
 * all three exist; otherwise it throws, naming the missing ID.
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

public final class ItemOralUnitTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the same RelativeLayout that bind
   * cast and checked.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView word;

  private ItemOralUnitTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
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
  public static ItemOralUnitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralUnitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view. Adding
    // happens below only when asked, so bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_oral_unit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralUnitTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new ItemOralUnitTitleBinding((RelativeLayout) rootView, title, top, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
