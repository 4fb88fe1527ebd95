/*
 * Binds fragment_word_info, whose LinearLayout root is itself exposed as content next to a
 * required ExpandableListView. inflate builds the tree and forwards it to bind. bind looks up only
 * that one child and throws NullPointerException with its resource name when it is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentWordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content is the same object as the root view, so getRoot() and content are interchangeable.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ExpandableListView expandableListView;

  private FragmentWordInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.content = content;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the content layout.
      LinearLayout content = (LinearLayout) rootView;

      // The cast to LinearLayout comes before this lookup, so a root of another type throws
      // ClassCastException even if the list exists.
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      return new FragmentWordInfoBinding((LinearLayout) rootView, content, expandableListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
