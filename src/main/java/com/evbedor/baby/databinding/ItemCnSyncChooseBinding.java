/*
 * Holds typed references to the views of the item_cn_sync_choose layout, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind, which
 * finds the isRight image, description and index views by id and returns a binding whose fields
 * stay fixed for its lifetime. bind can also wrap a tree that was inflated elsewhere. A missing
 * required child makes bind throw instead of returning a partial binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemCnSyncChooseBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; rootLayout holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatTextView itemIndex;

  @NonNull
  public final LinearLayout rootLayout;

  private ItemCnSyncChooseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull TextView itemDesc,
      @NonNull AppCompatTextView itemIndex, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemDesc = itemDesc;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCnSyncChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCnSyncChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root the parent's layout params but leaves
    // adding it to the code below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_cn_sync_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCnSyncChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so on a break id names the first missing view. For
    // example, if isRight is found but itemDesc is not, the message reports item_desc.
    missingId: {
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

      // The root itself is the rootLayout view, so it is cast rather than searched for. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemCnSyncChooseBinding((LinearLayout) rootView, isRight, itemDesc, itemIndex,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
