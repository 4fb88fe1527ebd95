/*
 * Holds the views of the item_grade_term layout: a LinearLayout root, a plain View under the ID
 * indexBar and a TextView title. inflate turns the layout into views and passes the root to bind.
 * bind finds both children and builds the holder, or throws with the name of the first ID it could
 * not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemGradeTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indexBar;

  @NonNull
  public final TextView title;

  private ItemGradeTermBinding(@NonNull LinearLayout rootView, @NonNull View indexBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated item, not the parent, comes back and reaches bind.
    // Adding to the parent happens separately below.
    View root = inflater.inflate(R.layout.item_grade_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeTermBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indexBar;
      // indexBar is typed only as View, so any view class at that ID satisfies the lookup without
      // a narrowing cast.
      View indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGradeTermBinding((LinearLayout) rootView, indexBar, title);
    }
    // getResourceName turns the int ID into its full name in the form package:id/entry. For
    // example, a missing title gives a message ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
