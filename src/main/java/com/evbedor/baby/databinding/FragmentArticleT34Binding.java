/*
 * Gives typed access to the eight required views of the fragment_article_t34 layout, three of them
 * images and one a nested RelativeLayout. inflate inflates the layout and passes the result to
 * bind, which checks each view in turn. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find. The constructor is private, so
 * instances only come from bind.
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

public final class FragmentArticleT34Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivJiangjie;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlSubtitleClose;

  @NonNull
  public final TextView tvMarked;

  private FragmentArticleT34Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivJiangjie, @NonNull ImageView ivNext, @NonNull LinearLayout noNetwork,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout rlSubtitleClose, @NonNull TextView tvMarked) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivJiangjie = ivJiangjie;
    this.ivNext = ivNext;
    this.noNetwork = noNetwork;
    this.pbLoading = pbLoading;
    this.recycleView = recycleView;
    this.rlSubtitleClose = rlSubtitleClose;
    this.tvMarked = tvMarked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleT34Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleT34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_t34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleT34Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so a layout missing several IDs
    // reports only the earliest one in this sequence.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // This ID is camel case, unlike its snake_case neighbours, so the resource and field share
      // the name ivJiangjie.
      id = R.id.ivJiangjie;
      ImageView ivJiangjie = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangjie == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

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

      // This layout uses the ID recycleView, not recycler_view as in some sibling layouts, so the
      // field here is recycleView and code shared between these bindings cannot assume one name.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_subtitle_close;
      RelativeLayout rlSubtitleClose = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitleClose == null) {
        break missingId;
      }

      id = R.id.tv_marked;
      TextView tvMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvMarked == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is changed to anything other
      // than a RelativeLayout.
      return new FragmentArticleT34Binding((RelativeLayout) rootView, ivAdd, ivJiangjie, ivNext,
          noNetwork, pbLoading, recycleView, rlSubtitleClose, tvMarked);
    }
    // id still holds the last ID attempted, which is the missing one, so the message names that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
