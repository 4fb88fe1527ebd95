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
import com.evbedor.lib.widget.IndexableListView;

/**
 * A view binding for {@fragment_new_word} layout with the correct package
 * name, class name, and fields' name.
 */
public final class FragmentNewWordBinding implements ViewBinding {
  /**
   * This root is a RelativeLayout, and bind casts the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The name of the field in the layout is {@field listView}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.listView}.
   */
  @NonNull
  public final IndexableListView listView;

  /**
   * The name of the field in the layout is {@field no_data}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.no_data}.
   */
  @NonNull
  public final TextView noData;

  /**
   * The name of the field in the layout is {@field title}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.title}.
   */
  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private FragmentNewWordBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexableListView listView, @NonNull TextView noData, @NonNull TextView title) {
    this.rootView = rootView;
    this.listView = listView;
    this.noData = noData;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups run as listView, no_data, title. id holds the ID being searched, so the error names
    // the first one missing.
    missingId: {
      id = R.id.listView;
      // The found view is cast to IndexableListView on assignment. A plain list view with this ID
      // throws ClassCastException rather than yielding null.
      IndexableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNewWordBinding((RelativeLayout) rootView, listView, noData, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
