/*
 * Binds the item_exam_choose layout: a RelativeLayout root with five required children, namely two
 * AppCompatImageViews, a TextView, an AppCompatTextView and a CompatLinearLayout. The inflate
 * overloads create the view tree and defer to bind. bind resolves the five IDs in order and builds
 * the holder only if all are present. Callers then reach the children through public final fields
 * and the root through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemExamChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView border;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatTextView itemIndex;

  /**
   * Distinct from the root: rootView is the RelativeLayout returned by getRoot, while this is the
   * child found under root_layout.
   */
  @NonNull
  public final CompatLinearLayout rootLayout;

  private ItemExamChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView border, @NonNull AppCompatImageView isRight,
      @NonNull TextView itemDesc, @NonNull AppCompatTextView itemIndex,
      @NonNull CompatLinearLayout rootLayout) {
    this.rootView = rootView;
    this.border = border;
    this.isRight = isRight;
    this.itemDesc = itemDesc;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamChooseBinding bind(@NonNull View rootView) {
    int id;
    // If any ID is missing, control jumps past the return with id still set to that ID. For
    // example, if border, isRight and item_desc are found but item_index is absent, the exception
    // names item_index.
    missingId: {
      id = R.id.border;
      AppCompatImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_index;
      AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CompatLinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ItemExamChooseBinding((RelativeLayout) rootView, border, isRight, itemDesc,
          itemIndex, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
