/*
 * Gives typed access to the views of item_yuwen_modlue_right. The fields, ids and lookup order
 * match the left variant's binding; only the inflated layout resource differs. Callers either
 * inflate through this class or pass an existing tree to bind, which resolves each child id once,
 * and then read the public final fields. A RelativeLayout root is required, and any absent id
 * makes bind throw a NullPointerException instead of returning a partial binding.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Only bind can create an instance, and it passes only views it has already checked for null, plus
 * the root itself, so none of the fields is null.
 */
public final class ItemYuwenModlueRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout llModuleContent;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RoundedImageView rivPic;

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
  public final TextView tvVipTitle;

  private ItemYuwenModlueRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull RelativeLayout llModuleContent, @NonNull RatingBar ratingBar,
      @NonNull RoundedImageView rivPic, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvBigEllipse,
      @NonNull TextView tvLittleEllipse, @NonNull TextView tvTitle, @NonNull TextView tvVipTitle) {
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
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenModlueRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is inflated without a parent, so its layout_ params are not
    // applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenModlueRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot stays false so the
    // returned view is the root, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_yuwen_modlue_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenModlueRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and reaches the error path with id set to
    // whichever lookup just came back null.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // llModuleContent is the root itself, cast without a lookup, so it is the same object
      // getRoot() returns.
      RelativeLayout llModuleContent = (RelativeLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.riv_pic;
      RoundedImageView rivPic = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeed; the cast of rootView repeats the one
      // above and cannot fail here.
      return new ItemYuwenModlueRightBinding((RelativeLayout) rootView, ivState, llModuleContent,
          ratingBar, rivPic, rlCenter, rlContent, tvBigEllipse, tvLittleEllipse, tvTitle,
          tvVipTitle);
    }
    // For example, a missing tv_vip_title yields a message ending with a name like
    // package:id/tv_vip_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
