/*
 * Binds a RelativeLayout screen made of a content area, two images, a row of path views, a pop-up
 * view with its text, and a bottom text, and exposes each as a non-null field. Inflation feeds
 * bind, which looks up nine children by id in a fixed order, stops at the first miss and throws
 * with that view's resource name. The root is bound twice: as rootView for getRoot and as the
 * public rootLayout field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class LayoutTotalSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivFinish;

  @NonNull
  public final AppCompatImageView ivGift;

  /**
   * path1 and path2 are typed as plain View, so only View members are available on them without a
   * cast.
   */
  @NonNull
  public final View path1;

  @NonNull
  public final View path2;

  @NonNull
  public final LinearLayout pathLayout;

  @NonNull
  public final TextView popText;

  @NonNull
  public final RelativeLayout popView;

  /**
   * Same object as the root; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private LayoutTotalSignBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView ivFinish,
      @NonNull AppCompatImageView ivGift, @NonNull View path1, @NonNull View path2,
      @NonNull LinearLayout pathLayout, @NonNull TextView popText, @NonNull RelativeLayout popView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.contentLayout = contentLayout;
    this.ivFinish = ivFinish;
    this.ivGift = ivGift;
    this.path1 = path1;
    this.path2 = path2;
    this.pathLayout = pathLayout;
    this.popText = popText;
    this.popView = popView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTotalSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTotalSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the inflated root comes back; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_total_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTotalSignBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error, which reports the first absent view. For instance, if
    // bottom_text and content_layout exist but iv_finish does not, the message names iv_finish and
    // the remaining six ids are never searched.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.path_1;
      // Any view type satisfies this lookup, since the target type is View.
      View path1 = ViewBindings.findChildViewById(rootView, id);
      if (path1 == null) {
        break missingId;
      }

      id = R.id.path_2;
      View path2 = ViewBindings.findChildViewById(rootView, id);
      if (path2 == null) {
        break missingId;
      }

      id = R.id.path_layout;
      LinearLayout pathLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathLayout == null) {
        break missingId;
      }

      id = R.id.pop_text;
      TextView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      id = R.id.pop_view;
      RelativeLayout popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because the search covers only views
      // below the root.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutTotalSignBinding((RelativeLayout) rootView, bottomText, contentLayout,
          ivFinish, ivGift, path1, path2, pathLayout, popText, popView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
