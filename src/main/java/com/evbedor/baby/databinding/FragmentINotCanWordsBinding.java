/*
 * Binds the fragment_i_not_can_words layout, a RelativeLayout root with a TextView, a nested
 * RelativeLayout, a RecyclerView, a RecyclerRefreshLayout and a CheckedTextView. inflate produces
 * the view tree and passes its root to bind. bind finds the five children by resource id in order
 * and constructs the binding only if every one is present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentINotCanWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivReview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final CheckedTextView tvSelectAll;

  /**
   * The constructor is private, so instances come only from bind once all five views have been
   * resolved.
   */
  private FragmentINotCanWordsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivReview, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvContent, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull CheckedTextView tvSelectAll) {
    this.rootView = rootView;
    this.ivReview = ivReview;
    this.rlBottom = rlBottom;
    this.rvContent = rvContent;
    this.srLayout = srLayout;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentINotCanWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentINotCanWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for the root's layout params only. attachToParent decides
    // whether the root is added to it below, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_i_not_can_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentINotCanWordsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the remaining lookups to the throw, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.iv_review;
      TextView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      CheckedTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentINotCanWordsBinding((RelativeLayout) rootView, ivReview, rlBottom,
          rvContent, srLayout, tvSelectAll);
    }
    // For example, if sr_layout is missing, the lookups for iv_review, rl_bottom and rv_content
    // succeed, the fourth one breaks, and the message names sr_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
