/*
 * Gives typed access to fragment_word_category_name, a LinearLayout root with two TextViews and a
 * SwipeMenuListView. inflate builds the view tree from the layout and optionally adds it to a
 * parent. Both inflate overloads and direct callers meet in bind, which resolves the three
 * children in order and either returns a binding holding them or throws naming the first missing
 * id.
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

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evbedor.baby.R;

public final class FragmentWordCategoryNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCategory;

  @NonNull
  public final TextView lastSync;

  @NonNull
  public final SwipeMenuListView listView;

  private FragmentWordCategoryNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCategory, @NonNull TextView lastSync,
      @NonNull SwipeMenuListView listView) {
    this.rootView = rootView;
    this.addCategory = addCategory;
    this.lastSync = lastSync;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never adds the root itself; when attachToParent is
    // true, the addView call below does it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_word_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordCategoryNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_category;
      TextView addCategory = ViewBindings.findChildViewById(rootView, id);
      if (addCategory == null) {
        break missingId;
      }

      id = R.id.last_sync;
      TextView lastSync = ViewBindings.findChildViewById(rootView, id);
      if (lastSync == null) {
        break missingId;
      }

      // The listView id is read as a SwipeMenuListView here; a plain ListView under that id would
      // pass the null check but fail the implicit cast with ClassCastException.
      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentWordCategoryNameBinding((LinearLayout) rootView, addCategory, lastSync,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
