/*
 * Binds the item_vip_recycler_desc layout: two AppCompatTextViews, a RelativeLayout title_layout
 * container and a vip_privacy TextView, all under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind looks the four children up in order and returns the holder, or throws
 * naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemVipRecyclerDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final TextView vipPrivacy;

  /**
   * Private, so a holder exists only after bind has found all four children.
   */
  private ItemVipRecyclerDescBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatTextView topTitle, @NonNull TextView vipPrivacy) {
    this.rootView = rootView;
    this.desc = desc;
    this.titleLayout = titleLayout;
    this.topTitle = topTitle;
    this.vipPrivacy = vipPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRecyclerDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRecyclerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_vip_recycler_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRecyclerDescBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // If desc and title_layout exist but top_title does not, id holds R.id.top_title at the break
    // and vip_privacy is never checked.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.vip_privacy;
      TextView vipPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivacy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws a ClassCastException
      // otherwise.
      return new ItemVipRecyclerDescBinding((LinearLayout) rootView, desc, titleLayout, topTitle,
          vipPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
