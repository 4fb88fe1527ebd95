/*
 * Binds the fragment_program_comment_recycler layout to its LinearLayout root and a single no_data
 * LinearLayout, with inflate building the tree and bind resolving the one child.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentProgramCommentRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noData;

  private FragmentProgramCommentRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noData) {
    this.rootView = rootView;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramCommentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramCommentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only if requested, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_program_comment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramCommentRecyclerBinding bind(@NonNull View rootView) {
    // With only one required view, a direct null check replaces the labelled block the other
    // bindings use, and the id is referenced by its constant both times.
    LinearLayout noData = ViewBindings.findChildViewById(rootView, R.id.no_data);
    if (noData == null) {
      String missingId = rootView.getResources().getResourceName(R.id.no_data);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root of the layout is not a LinearLayout.
    return new FragmentProgramCommentRecyclerBinding((LinearLayout) rootView, noData);
  }
}
