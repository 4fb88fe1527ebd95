/*
 * Connects AwardsAndCouponsActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity, then attaches debouncing click
 * listeners on two views that forward to onClickView. unbind reverses this by clearing the view
 * fields and detaching both listeners, and it may run only once. The one-argument constructor
 * searches the window's decor view, so the content view must already be set.
 */
package com.evbedor.baby.ui.reward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public class AwardsAndCouponsActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private AwardsAndCouponsActivity target;

	/**
	 * These two views are kept so unbind can remove the listeners attached to them.
	 */
	private View backBtnClickTarget;
	private View showDesClickTarget;

	public AwardsAndCouponsActivity_ViewBinding(AwardsAndCouponsActivity target) {
		// Uses the whole window hierarchy as the search root.
		this(target, target.getWindow().getDecorView());
	}

	public AwardsAndCouponsActivity_ViewBinding(final AwardsAndCouponsActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has a different type,
		// and the description string names the field in that error.
		target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", RoundedImageView.class);
		target.ivVipRing = Utils.findRequiredViewAsType(source, R.id.iv_vip_ring, "field 'ivVipRing'", AppCompatImageView.class);
		target.flAvatar = Utils.findRequiredViewAsType(source, R.id.fl_avatar, "field 'flAvatar'", FrameLayout.class);
		target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
		target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevel'", ImageView.class);
		target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PagerSlidingTabStrip.class);
		target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
		// These status bar views are stored as plain View, so no type is checked.
		target.topStatusBar2 = Utils.findRequiredView(source, R.id.top_status_bar2, "field 'topStatusBar2'");
		target.backBtn2 = Utils.findRequiredViewAsType(source, R.id.back_btn2, "field 'backBtn2'", AppCompatImageView.class);
		target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_userName2, "field 'tvUserName2'", TextView.class);
		target.titleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'titleLayout2'", LinearLayout.class);
		target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
		View view;
		// back_btn is both a field and a click source, so it is looked up once, cast for the field
		// and reused for the listener.
		view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClickView'");
		target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", AppCompatImageView.class);
		backBtnClickTarget = view;
		// The debouncing listener ignores a click that follows too closely after one just handled,
		// so a quick double tap does not call finish or launch twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
		target.tvYouhuiCount = Utils.findRequiredViewAsType(source, R.id.tv_youhui_count, "field 'tvYouhuiCount'", TextView.class);
		target.tvAwardsNum = Utils.findRequiredViewAsType(source, R.id.tv_awards_num, "field 'tvAwardsNum'", TextView.class);
		// tv_show_des has only a click handler and no field, so it is never cast.
		view = Utils.findRequiredView(source, R.id.tv_show_des, "method 'onClickView'");
		showDesClickTarget = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AwardsAndCouponsActivity target = this.target;
		// A second unbind throws instead of clearing fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.userPic = null;
		target.ivVipRing = null;
		target.flAvatar = null;
		target.userName = null;
		target.vipLevel = null;
		target.collapsingToolbar = null;
		target.indicator = null;
		target.appbar = null;
		target.viewPager = null;
		target.coordinator = null;
		target.topStatusBar2 = null;
		target.backBtn2 = null;
		target.tvUserName2 = null;
		target.titleLayout2 = null;
		target.topStatusBar = null;
		target.backBtn = null;
		target.titleLayout = null;
		target.tvYouhuiCount = null;
		target.tvAwardsNum = null;

		// Removing the listeners drops the references they hold back to the activity.
		backBtnClickTarget.setOnClickListener(null);
		backBtnClickTarget = null;
		showDesClickTarget.setOnClickListener(null);
		showDesClickTarget = null;
	}
}
