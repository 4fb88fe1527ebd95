/*
 * Holds typed references to the views of the activity_user_zone layout, whose root is a
 * MotionLayout. The inflate overloads inflate the layout without attaching it, add it to a parent
 * if asked, and hand the root to bind. bind finds 13 children by id in a fixed order and builds
 * the binding only when all are present. The MotionLayout itself is not looked up: bind uses the
 * root view for it, so getRoot and the motionLayout field return the same object.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityUserZoneBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  /**
   * Same object as rootView, set from the cast root in bind rather than from an id lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BookViewPager viewPager;

  private ActivityUserZoneBinding(@NonNull MotionLayout rootView, @NonNull RelativeLayout head,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivPhoto, @NonNull ImageView ivVip,
      @NonNull MotionLayout motionLayout, @NonNull TextView title, @NonNull TextView tvArea,
      @NonNull TextView tvDays, @NonNull TextView tvName, @NonNull TextView tvProject,
      @NonNull TextView tvSchool, @NonNull TextView tvTime, @NonNull BookViewPager viewPager) {
    // Only bind calls this private constructor, after every lookup has returned a view, so no
    // field is ever null.
    this.rootView = rootView;
    this.head = head;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.motionLayout = motionLayout;
    this.title = title;
    this.tvArea = tvArea;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvSchool = tvSchool;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the value passed to bind is the layout's root. The parent only supplies
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_user_zone, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserZoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw after it, leaving id set to the
    // missing view's id.
    missingId: {
      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only the
      // root's children and would return null for the root's own id. This cast runs after the
      // first five lookups, so a missing head view is reported before a root of the wrong type.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The variable's type sets what findChildViewById casts to, so the view under view_pager
      // must be a BookViewPager or a subclass, or a ClassCastException is thrown here.
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. rootView is passed both as the root and,
      // through motionLayout, as that field.
      return new ActivityUserZoneBinding((MotionLayout) rootView, head, indicator, ivClose, ivPhoto,
          ivVip, motionLayout, title, tvArea, tvDays, tvName, tvProject, tvSchool, tvTime,
          viewPager);
    }
    // Turns the id left by the failed lookup into its full package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
