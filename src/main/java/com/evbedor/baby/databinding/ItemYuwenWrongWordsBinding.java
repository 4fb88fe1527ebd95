/*
 * Binds the item_yuwen_wrong_words layout, a RelativeLayout holding a check image, a RecyclerView
 * and a title text. bind looks up the three children in a fixed order. The root itself fills both
 * getRoot and rlRight. The holder is built only when every lookup succeeds; otherwise the first
 * missing id is reported.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemYuwenWrongWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Holds the same object as the private root, because bind assigns it from the root rather than
   * by lookup.
   */
  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView topTitle;

  private ItemYuwenWrongWordsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlRight = rlRight;
    this.rvContent = rvContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenWrongWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenWrongWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps bind working on the item root.
    View root = inflater.inflate(R.layout.item_yuwen_wrong_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenWrongWordsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run iv_check, then rv_content, then top_title. If several are absent, only the
      // first in this order is named in the exception.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        id = R.id.iv_check;
        break missingId;
      }

      // No null check is needed: the root was passed in, so this cast either succeeds or throws
      // ClassCastException.
      RelativeLayout rlRight = (RelativeLayout) rootView;

      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rv_content);
      if (rvContent == null) {
        id = R.id.rv_content;
        break missingId;
      }

      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, R.id.top_title);
      if (topTitle == null) {
        id = R.id.top_title;
        break missingId;
      }

      // The root is passed twice, as the private root and as rlRight.
      return new ItemYuwenWrongWordsBinding((RelativeLayout) rootView, ivCheck, rlRight, rvContent,
          topTitle);
    }
    // Reached only through break missingId, so id is always set before use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
