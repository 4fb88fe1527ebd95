/*
 * Wraps one item_list_tweet_publish_selecter layout, keeping its SquareLayout root and three
 * ImageViews in final fields. The inflate overloads create the tree and hand it to bind. bind
 * finds iv_content, iv_delete and iv_is_gif in that order and returns a binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.SquareLayout;

public final class ItemListTweetPublishSelecterBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIsGif;

  private ItemListTweetPublishSelecterBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivDelete, @NonNull ImageView ivIsGif) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.ivIsGif = ivIsGif;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTweetPublishSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTweetPublishSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, not the parent; a non-null
    // parent still shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.item_list_tweet_publish_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTweetPublishSelecterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_is_gif;
      ImageView ivIsGif = ViewBindings.findChildViewById(rootView, id);
      if (ivIsGif == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast then needs the root to be a
      // SquareLayout.
      return new ItemListTweetPublishSelecterBinding((SquareLayout) rootView, ivContent, ivDelete,
          ivIsGif);
    }
    // Example: a tree lacking iv_delete passes the first check and breaks on the second, so the
    // message names iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
