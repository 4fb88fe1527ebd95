/*
 * Binds R.layout.activity_yuwen_modlemap_list, rooted at a RelativeLayout, to nine child views,
 * including two RecyclerViews and a RecyclerRefreshLayout from the com.evbedor.lib.widget package.
 * The inflate overloads produce the view tree and pass it to bind, which checks each id in turn
 * and throws on the first one that is absent. Only a tree with all nine views present yields a
 * binding. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityYuwenModlemapListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it must be a RelativeLayout because bind casts to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivErrorBook;

  /**
   * Two separate RecyclerViews are held, one under rcv_background and one under rcv_list, and each
   * is configured independently by the caller.
   */
  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * The refresh container's type comes from com.evbedor.lib.widget. It is held by its concrete
   * type, so its own refresh API is reachable without casting.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvUnityChoose;

  private ActivityYuwenModlemapListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivComment,
      @NonNull ImageView ivErrorBook, @NonNull RecyclerView rcvBackground,
      @NonNull RecyclerView rcvList, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView tvMainTitle,
      @NonNull TextView tvUnityChoose) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivErrorBook = ivErrorBook;
    this.rcvBackground = rcvBackground;
    this.rcvList = rcvList;
    this.rlTitleBar = rlTitleBar;
    this.srLayout = srLayout;
    this.tvMainTitle = tvMainTitle;
    this.tvUnityChoose = tvUnityChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuwenModlemapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuwenModlemapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives this layout's root. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_yuwen_modlemap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuwenModlemapListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in field order, from iv_back to tv_unity_choose, and the first missing id ends
      // the search and becomes the reported one.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_error_book;
      ImageView ivErrorBook = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorBook == null) {
        break missingId;
      }

      id = R.id.rcv_background;
      RecyclerView rcvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // findChildViewById returns a generic View type, and assigning it here inserts a cast. A
      // view with id sr_layout that is not a RecyclerRefreshLayout therefore throws
      // ClassCastException rather than being treated as missing.
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_unity_choose;
      TextView tvUnityChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityChoose == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded. The root cast to RelativeLayout
      // still throws ClassCastException if the layout's root is of another type.
      return new ActivityYuwenModlemapListBinding((RelativeLayout) rootView, ivBack, ivComment,
          ivErrorBook, rcvBackground, rcvList, rlTitleBar, srLayout, tvMainTitle, tvUnityChoose);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
