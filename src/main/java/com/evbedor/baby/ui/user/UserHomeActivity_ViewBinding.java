/*
 * Binds UserHomeActivity's annotated views and click handler by hand. The constructor looks up
 * each required view under the source view, casts it and stores it on the target. It also attaches
 * click listeners to the badge and both back buttons that forward to onClickView. unbind undoes
 * this by clearing the fields and listeners; it may run once, and a second call throws
 * IllegalStateException.
 */
package com.evbedor.baby.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  private View vipLevelView;

  private View backBtnView;

  private View backBtn2View;

  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // vip_level is both a field and a click target, so it is found once as a plain View, then
    // cast, and kept in vipLevelView for unbind.
    view = Utils.findRequiredView(source, R.id.vip_level, "field 'mVipLevel' and method 'onClickView'");
    target.mVipLevel = Utils.castView(view, R.id.vip_level, "field 'mVipLevel'", ImageView.class);
    vipLevelView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so rapid taps do not open the VIP page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'mTitleLayout2'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.tv_userName2 = Utils.findRequiredViewAsType(source, R.id.tv_userName2, "field 'tv_userName2'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // The back buttons have no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickView'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onClickView'");
    backBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.mUserPic = null;
    target.mUserName = null;
    target.mVipLevel = null;
    target.mIndicator = null;
    target.viewPager = null;
    target.mTitleLayout2 = null;
    target.mTitleLayout = null;
    target.tv_userName2 = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;

    // Removing listeners drops the views' references back to the activity through target.
    vipLevelView.setOnClickListener(null);
    vipLevelView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    backBtn2View.setOnClickListener(null);
    backBtn2View = null;
  }
}
