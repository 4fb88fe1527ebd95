/*
 * Binds the item_course_comment layout. It is inflated under a RelativeLayout root, and bind looks
 * up fifteen child views by id, each required, into one holder with public final fields. Both
 * inflate overloads funnel into bind, so an instance either has every view or is never built. If a
 * view is missing, bind throws a NullPointerException carrying the readable name of the first
 * absent id in lookup order. The views include a RecyclerView, image views from
 * com.makeramen.roundedimageview, and AppCompat and platform views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseCommentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout to spare callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView comment;

  @NonNull
  public final TextView commentOtherInfo;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView delete;

  /**
   * The binding only holds this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView floorList;

  /**
   * image1, image2 and image3 are three separate required fields, so the layout must contain
   * image_1, image_2 and image_3 even if only some are shown.
   */
  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout pictureLayout;

  @NonNull
  public final LinearLayout topBtn;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private with sixteen arguments, so bind is the only constructor caller, and it supplies each
   * view after its null check.
   */
  private ItemCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView comment, @NonNull TextView commentOtherInfo,
      @NonNull TextView content, @NonNull AppCompatImageView delete, @NonNull RecyclerView floorList,
      @NonNull RoundedImageView image1, @NonNull RoundedImageView image2,
      @NonNull RoundedImageView image3, @NonNull AppCompatImageView ivPraise,
      @NonNull ImageView ivReport, @NonNull LinearLayout pictureLayout,
      @NonNull LinearLayout topBtn, @NonNull TextView tvPraise, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentOtherInfo = commentOtherInfo;
    this.content = content;
    this.delete = delete;
    this.floorList = floorList;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivPraise = ivPraise;
    this.ivReport = ivReport;
    this.pictureLayout = pictureLayout;
    this.topBtn = topBtn;
    this.tvPraise = tvPraise;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches only in the branch below. If attachToParent is true, parent
    // has to be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to it. For example, if
    // ivReport is absent, the nine views from comment to iv_praise were found, id equals
    // R.id.ivReport, and the six later views are not searched.
    missingId: {
      id = R.id.comment;
      AppCompatImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_other_info;
      TextView commentOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentOtherInfo == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.floor_list;
      RecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
      if (floorList == null) {
        break missingId;
      }

      id = R.id.image_1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      // This id is matched as ivReport in camel case, while most ids here are snake case. The
      // layout's id must match this exact spelling or bind reports it missing.
      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.picture_layout;
      LinearLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.top_btn;
      LinearLayout topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ItemCourseCommentBinding((RelativeLayout) rootView, comment, commentOtherInfo,
          content, delete, floorList, image1, image2, image3, ivPraise, ivReport, pictureLayout,
          topBtn, tvPraise, userIcon, userName);
    }
    // getResourceName maps the id to "package:type/entry" so the exception names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
