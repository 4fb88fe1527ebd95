/*
 * Wraps the item_top_select_grade layout, giving typed access to its name text view and its
 * RecyclerView under a LinearLayout root. Both inflate methods build the view tree and hand it to
 * bind, which needs both children to be present. bind also works on a tree that was inflated
 * elsewhere.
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

public final class ItemTopSelectGradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemTopSelectGradeBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
        @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.name = name;
      this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemTopSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only informs the layout params here, and the root is added by hand below.
      // Either way the same binding is returned, and a null parent with attachToParent true fails
      // at addView.
      View root = inflater.inflate(R.layout.item_top_select_grade, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemTopSelectGradeBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      // The name view is looked up before the recycler view, so if both are absent the exception
      // reports the name id.
      missingId: {
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
          break missingId;
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
        return new ItemTopSelectGradeBinding((LinearLayout) rootView, name, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
