/*
 * Binds views from a ProgramPayActivity layout into the activity's fields and sends clicks on five
 * views to its onViewClick method. unbind then undoes all of it. The constructor looks up each
 * required view under a root view and stores or casts it into the target. For each clickable view
 * it adds a debouncing listener and keeps the view in a private field. unbind is meant to run once
 * after construction: it clears the target's fields and removes the listeners through the kept
 * views, and a second call throws.
 */
package com.evbedor.baby.ui.boutique;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProgramPayActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity so unbind can reach its fields. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private ProgramPayActivity target;

  /**
   * Each View field holds one clickable view so unbind can remove its listener; some of these
   * views have no target field to reach them by.
   */
  private View view7f0a00a2;

  private View view7f0a0b0a;

  private View view7f0a0acc;

  private View view7f0a06fa;

  private View view7f0a0e6c;

  public ProgramPayActivity_ViewBinding(ProgramPayActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProgramPayActivity_ViewBinding(final ProgramPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvNowPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_now_price_num, "field 'tvNowPriceNum'", TextView.class);
    target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'mCbAlipay'", CheckBox.class);
    target.mCbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'mCbWechat'", CheckBox.class);
    // tv_buy is both stored in btBuy and given a listener, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'btBuy' and method 'onViewClick'");
    target.btBuy = Utils.castView(view, R.id.tv_buy, "field 'btBuy'", TextView.class);
    view7f0a0e6c = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset is
    // posted, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mTvTotalCountNum = Utils.findRequiredViewAsType(source, R.id.tv_total_count_num, "field 'mTvTotalCountNum'", TextView.class);
    target.mPriceDesc = Utils.findRequiredViewAsType(source, R.id.price_desc, "field 'mPriceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'mLlCoupons' and method 'onViewClick'");
    // mLlCoupons is stored as a plain View, so no cast is needed.
    target.mLlCoupons = view;
    view7f0a06fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // back_btn, rl_alipay and rl_wechat get no target field; only the view reference is kept, so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClick'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClick'");
    view7f0a0acc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClick'");
    view7f0a0b0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgramPayActivity target = this.target;
    // target is null only after a previous unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvNowPriceNum = null;
    target.mCbAlipay = null;
    target.mCbWechat = null;
    target.btBuy = null;
    target.tvPrice = null;
    target.mUserPic = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvCoupons = null;
    target.mTvTotalCountNum = null;
    target.mPriceDesc = null;
    target.mLlCoupons = null;

    // Each anonymous listener captures target, so removing the listeners means the views no longer
    // keep the activity reachable.
    view7f0a0e6c.setOnClickListener(null);
    view7f0a0e6c = null;
    view7f0a06fa.setOnClickListener(null);
    view7f0a06fa = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0acc.setOnClickListener(null);
    view7f0a0acc = null;
    view7f0a0b0a.setOnClickListener(null);
    view7f0a0b0a = null;
  }
}
