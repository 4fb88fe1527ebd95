/*
 * Holds typed references to the views of the fragment_program_recycler layout: a RelativeLayout
 * root and six descendants. The inflate overloads build the tree from that layout and pass it to
 * bind. bind looks up the six ids in order and constructs the binding only when all of them exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentProgramRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox download;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectIndex;

  @NonNull
  public final TextView sort;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Called only from bind, with every view already checked non-null; the root becomes the value of
   * getRoot.
   */
  private FragmentProgramRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox download, @NonNull RecyclerView recyclerView,
      @NonNull CheckBox selectIndex, @NonNull TextView sort,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.download = download;
    this.recyclerView = recyclerView;
    this.selectIndex = selectIndex;
    this.sort = sort;
    this.srLayout = srLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; a parent,
    // when present, still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_program_recycler, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // with download present and recycler_view absent, the message names recycler_view.
    missingId: {
      id = R.id.download;
      CheckBox download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_index;
      CheckBox selectIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectIndex == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root element to be of that type.
      return new FragmentProgramRecyclerBinding((RelativeLayout) rootView, download, recyclerView,
          selectIndex, sort, srLayout, topView);
    }
    // Converts the failing id to its resource name, in the form package:id/name, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
