/*
 * Holds typed references to the views of the activity_user_home layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout without attaching it and pass its root
 * to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up 18
 * children by id in a fixed order and builds the binding through the private constructor only if
 * all are found. The first missing view ends the search and is named in a NullPointerException.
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

public final class ActivityUserHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tvUserName2;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView vipLevel;

  /**
   * Private, so instances come only from bind, which supplies a found, non-null view for every
   * parameter.
   */
  private ActivityUserHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView backBtn2,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout flAvatar, @NonNull PagerSlidingTabStrip indicator,
      @NonNull AppCompatImageView ivVipRing, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout titleLayout2, @NonNull Toolbar toolbar, @NonNull View topStatusBar,
      @NonNull View topStatusBar2, @NonNull TextView tvUserName2, @NonNull TextView userName,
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
    this.tvUserName2 = tvUserName2;
    this.userName = userName;
    this.userPic = userPic;
    this.viewPager = viewPager;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the view passed to bind is the
    // layout's own root rather than the parent. The parent is still passed so the root gets layout
    // parameters built from it.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    // Attaching requires a non-null parent; a true flag with null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block knows which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Only a run with no
    // misses reaches the return inside it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches every child subtree of rootView, so views nested inside the
      // coordinator, app bar and toolbar are found from the root without walking the hierarchy by
      // hand.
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

      // This id name also appears in other layouts. The search stays inside this tree, so only
      // this layout's view can be returned.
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

      id = R.id.tv_userName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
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

      // Runs only when all 18 lookups found a view. The order of arguments here must match the
      // constructor's parameter order, since several share a type.
      return new ActivityUserHomeBinding((RelativeLayout) rootView, appbar, backBtn, backBtn2,
          collapsingToolbar, coordinator, flAvatar, indicator, ivVipRing, titleLayout, titleLayout2,
          toolbar, topStatusBar, topStatusBar2, tvUserName2, userName, userPic, viewPager, vipLevel);
    }
    // Converts the id left by the failed lookup into its readable package:type/entry name for the
    // message. An id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
