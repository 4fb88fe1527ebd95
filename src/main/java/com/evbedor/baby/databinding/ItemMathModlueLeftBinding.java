/*
 * Binds the item_math_modlue_left layout, a RelativeLayout holding a state icon, a rating bar, a
 * picture, two inner RelativeLayouts, two title texts and two ellipse labels. The inflate
 * overloads inflate the layout and pass it to bind. Bind resolves eight children by id in order
 * and takes the root itself as llModuleContent. The binding is built only when every lookup
 * succeeds; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemMathModlueLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout llModuleContent;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView rivPic;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBigEllipse;

  @NonNull
  public final TextView tvLittleEllipse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  private ItemMathModlueLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull RelativeLayout llModuleContent, @NonNull RatingBar ratingBar,
      @NonNull ImageView rivPic, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBigEllipse,
      @NonNull TextView tvLittleEllipse, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llModuleContent = llModuleContent;
    this.ratingBar = ratingBar;
    this.rivPic = rivPic;
    this.rlCenter = rlCenter;
    this.rlContent = rlContent;
    this.tvBigEllipse = tvBigEllipse;
    this.tvLittleEllipse = tvLittleEllipse;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathModlueLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathModlueLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is a separate addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_math_modlue_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathModlueLeftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves the missing id for the message; if only
    // tv_title and tv_title_center are absent, tv_title is reported because it is checked first.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only the root's children and
      // never matches the root itself; this local becomes llModuleContent. The cast comes before
      // the ratingBar lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any later child is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.riv_pic;
      ImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_big_ellipse;
      TextView tvBigEllipse = ViewBindings.findChildViewById(rootView, id);
      if (tvBigEllipse == null) {
        break missingId;
      }

      id = R.id.tv_little_ellipse;
      TextView tvLittleEllipse = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleEllipse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with rootLayout filling the llModuleContent
      // slot.
      return new ItemMathModlueLeftBinding((RelativeLayout) rootView, ivState, rootLayout, ratingBar,
          rivPic, rlCenter, rlContent, tvBigEllipse, tvLittleEllipse, tvTitle, tvTitleCenter);
    }
    // Only reached through a break; getResourceName turns the int id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
