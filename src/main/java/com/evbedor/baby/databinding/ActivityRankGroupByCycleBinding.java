/*
 * Binds the views of activity_rank_group_by_cycle: the back button, a tab strip with a ViewPager,
 * a title, and the rank, points, name, picture and time fields for the current user. inflate
 * inflates the layout, may add it to a parent, and hands the result to bind. bind looks up each
 * child in turn and stops at the first one missing, throwing with that id's name. The layout's
 * root is exposed twice: through getRoot and through the public rootView field. Both refer to the
 * same LinearLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRankGroupByCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  /**
   * Not looked up by id. bind fills it by casting the root view, so it always equals the value
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView userPoint;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final AppCompatImageView userRankPic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, passing the same root object as both the first and the fourth argument.
   */
  private ActivityRankGroupByCycleBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull PagerSlidingTabStrip indicator,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent, @NonNull TextView useTime,
      @NonNull FrameLayout userLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView userPoint, @NonNull TextView userRank,
      @NonNull AppCompatImageView userRankPic, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.indicator = indicator;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.useTime = useTime;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userPic = userPic;
    this.userPoint = userPoint;
    this.userRank = userRank;
    this.userRankPic = userRankPic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRankGroupByCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller attaches the root itself. Without a parent, the root's layout_
    // attributes cannot be resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankGroupByCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent generate LayoutParams, and keeps
    // adding the view under this method's control.
    View root = inflater.inflate(R.layout.activity_rank_group_by_cycle, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankGroupByCycleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves id on the view that was not found. Lookups
    // run in the order listed, so the first missing view in that order is the one reported.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root gets no lookup. It is simply cast, which throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_layout;
      FrameLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.user_point;
      TextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      id = R.id.user_rank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.user_rank_pic;
      AppCompatImageView userRankPic = ViewBindings.findChildViewById(rootView, id);
      if (userRankPic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first argument casts rootView again and rootView_ is passed fourth, so both fields end
      // up holding the same view.
      return new ActivityRankGroupByCycleBinding((LinearLayout) rootView, backBtn, indicator,
          rootView_, titleContent, useTime, userLayout, userName, userPic, userPoint, userRank,
          userRankPic, viewPager);
    }
    // Turns the int id into its resource name, for example com.evbedor.baby:id/viewPager, to make
    // the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
