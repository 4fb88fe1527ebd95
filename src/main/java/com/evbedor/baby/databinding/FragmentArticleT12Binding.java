/*
 * Gives typed access to the views of the fragment_article_t12 layout, so callers do not need
 * repeated findViewById lookups. Both inflate overloads end in bind, or callers can pass an
 * already inflated view to bind directly. bind finds five required descendants and hands them to
 * the private constructor, which only stores them. The root must be a RelativeLayout, and every
 * public field is non-null once an instance exists.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentArticleT12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rivbOne;

  @NonNull
  public final TextView tvMarked;

  private FragmentArticleT12Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout noNetwork, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rivbOne,
      @NonNull TextView tvMarked) {
    this.rootView = rootView;
    this.noNetwork = noNetwork;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.rivbOne = rivbOne;
    this.tvMarked = tvMarked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleT12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot stays false
    // so the view is added only once, below; a true attachToParent with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_article_t12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleT12Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out leaves id on the first
    // absent view and skips the remaining lookups.
    missingId: {
      id = R.id.no_network;
      LinearLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rivb_one;
      ImageView rivbOne = ViewBindings.findChildViewById(rootView, id);
      if (rivbOne == null) {
        break missingId;
      }

      id = R.id.tv_marked;
      TextView tvMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvMarked == null) {
        break missingId;
      }

      return new FragmentArticleT12Binding((RelativeLayout) rootView, noNetwork, pbLoading,
          recyclerView, rivbOne, tvMarked);
    }
    // Example: if the first four views are found but tv_marked is not, id still holds
    // R.id.tv_marked and the message ends with its package:id/tv_marked resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
