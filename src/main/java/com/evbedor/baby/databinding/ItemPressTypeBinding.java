/*
 * Binds the item_press_type layout, a LinearLayout root, to a plain View indexBar, a RecyclerView
 * rcvBook and a TextView tvPressName. inflate creates the tree and passes it to bind, which looks
 * up the three children by id and throws, naming the first one missing.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPressTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Being a plain View, this field accepts any view class under R.id.indexBar.
   */
  @NonNull
  public final View indexBar;

  @NonNull
  public final RecyclerView rcvBook;

  @NonNull
  public final TextView tvPressName;

  private ItemPressTypeBinding(@NonNull LinearLayout rootView, @NonNull View indexBar,
      @NonNull RecyclerView rcvBook, @NonNull TextView tvPressName) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.rcvBook = rcvBook;
    this.tvPressName = tvPressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When asked, addView below attaches the view, and
    // it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_press_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressTypeBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a break leaves it on the first missing id in the order indexBar,
    // rcvBook, tvPressName.
    missingId: {
      id = R.id.indexBar;
      View indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rcvBook;
      RecyclerView rcvBook = ViewBindings.findChildViewById(rootView, id);
      if (rcvBook == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemPressTypeBinding((LinearLayout) rootView, indexBar, rcvBook, tvPressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
