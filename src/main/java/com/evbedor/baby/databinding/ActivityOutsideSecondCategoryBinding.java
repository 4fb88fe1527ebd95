/*
 * Binds the activity_outside_second_category layout, whose root is a LinearLayout, to seven typed
 * views. These include a RecyclerView, a RecyclerRefreshLayout and an AudioStateImageView. The two
 * inflate methods both inflate the layout detached, optionally add it to a parent, and then call
 * bind. bind resolves the seven ids one after another and returns a binding only if none is
 * missing. If one is missing, it throws a NullPointerException naming the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityOutsideSecondCategoryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcvSecond;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance is built by bind once all seven views are found.
   */
  private ActivityOutsideSecondCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AudioStateImageView ivPlay,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rcvSecond,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull View topStatusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivPlay = ivPlay;
    this.ivSearch = ivSearch;
    this.rcvSecond = rcvSecond;
    this.srLayout = srLayout;
    this.topStatusBar = topStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutsideSecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutsideSecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root instead of parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_outside_second_category, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutsideSecondCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw while id still holds the id that failed. For
    // example, if back_btn and iv_play resolve and iv_search does not, the message names
    // iv_search.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // The view under this id must be assignable to AudioStateImageView; otherwise the assignment
      // throws ClassCastException rather than the missing-view exception.
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rcv_second;
      RecyclerView rcvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rcvSecond == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new ActivityOutsideSecondCategoryBinding((LinearLayout) rootView, backBtn, ivPlay,
          ivSearch, rcvSecond, srLayout, topStatusBar, tvTitle);
    }
    // The numeric id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
