/*
 * Binds a layout whose CardView root wraps a ListView. The root also serves as the cardView field,
 * and listview is the only child looked up. inflate builds the tree from the layout and passes it
 * to bind. bind can also run on an existing tree, and it throws with the resource name if listview
 * is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class MenuContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ListView listview;

  private MenuContentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the CardView root, not the parent. Attaching, if
    // asked for, is done on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuContentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-id error. cardView and rootView end up as the
      // same object.
      CardView cardView = (CardView) rootView;

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new MenuContentBinding((CardView) rootView, cardView, listview);
    }
    // listview is the only lookup, so if this line is reached, id always names listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
