/*
 * Binds the activity_awards_and_coupons layout to typed view fields. inflate inflates the layout
 * and hands its root to bind; bind, which can also be given an already inflated root, looks up
 * twenty-two required views beneath it by id and passes them with the root to the private
 * constructor. A binding exists only once every lookup has succeeded, so its fields are set once
 * and are never null. The first missing id instead ends in a NullPointerException that names that
 * resource. The views are then reached through the public fields and the RelativeLayout returned
 * by getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAwardsAndCouponsBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is private, so it is reached only through getRoot, which
   * returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under the root with the matching id. bind
   * constructs the binding only after confirming that every one is non-null, so these annotations
   * hold for the lifetime of the object.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView backBtn2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivVipRing;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLayout2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final View topStatusBar2;

  @NonNull
  public final TextView tvAwardsNum;

  @NonNull
  public final TextView tvShowDes;

  @NonNull
  public final TextView tvShowDes2;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvYouhuiCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView vipLevel;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked. It
   * just stores references, so the binding holds the same view objects that live in the hierarchy.
   */
  private ActivityAwardsAndCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView backBtn2, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout flAvatar,
      @NonNull PagerSlidingTabStrip indicator, @NonNull AppCompatImageView ivVipRing,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLayout2,
      @NonNull Toolbar toolbar, @NonNull View topStatusBar, @NonNull View topStatusBar2,
      @NonNull TextView tvAwardsNum, @NonNull TextView tvShowDes, @NonNull TextView tvShowDes2,
      @NonNull TextView tvUserName2, @NonNull TextView tvYouhuiCount, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull ViewPager viewPager,
      @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.flAvatar = flAvatar;
    this.indicator = indicator;
    this.ivVipRing = ivVipRing;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.topStatusBar2 = topStatusBar2;
    this.tvAwardsNum = tvAwardsNum;
    this.tvShowDes = tvShowDes;
    this.tvShowDes2 = tvShowDes2;
    this.tvUserName2 = tvUserName2;
    this.tvYouhuiCount = tvYouhuiCount;
    this.userName = userName;
    this.userPic = userPic;
    this.viewPager = viewPager;
    this.vipLevel = vipLevel;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers can use RelativeLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not derived from any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAwardsAndCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the inflater returns the layout's root rather than
   * the parent, and bind needs that root. Passing parent still lets the inflater build layout
   * params suited to it. When attachToParent is true, parent must be non-null, because addView is
   * then called on it.
   */
  @NonNull
  public static ActivityAwardsAndCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_awards_and_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardsAndCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order and stop at the first failure. If both back_btn and
      // toolbar were absent, only back_btn would be reported, because its check comes first.
      id = R.id.appbar;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is cast to the declared local type, so a view with this id but an unrelated
      // class fails with ClassCastException rather than the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn2;
      AppCompatImageView backBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn2 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_vip_ring;
      AppCompatImageView ivVipRing = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRing == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      LinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.top_status_bar2;
      View topStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar2 == null) {
        break missingId;
      }

      id = R.id.tv_awards_num;
      TextView tvAwardsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardsNum == null) {
        break missingId;
      }

      id = R.id.tv_show_des;
      TextView tvShowDes = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDes == null) {
        break missingId;
      }

      id = R.id.tv_show_des2;
      TextView tvShowDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDes2 == null) {
        break missingId;
      }

      id = R.id.tv_userName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_youhui_count;
      TextView tvYouhuiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYouhuiCount == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a RelativeLayout throws ClassCastException,
      // but only after all twenty-two lookups have passed.
      return new ActivityAwardsAndCouponsBinding((RelativeLayout) rootView, appbar, backBtn,
          backBtn2, collapsingToolbar, coordinator, flAvatar, indicator, ivVipRing, titleLayout,
          titleLayout2, toolbar, topStatusBar, topStatusBar2, tvAwardsNum, tvShowDes, tvShowDes2,
          tvUserName2, tvYouhuiCount, userName, userPic, viewPager, vipLevel);
    }
    // This is reached only through a break, so id holds the resource whose lookup failed.
    // getResourceName turns it into the full package:type/entry name for the message, and would
    // itself throw Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
