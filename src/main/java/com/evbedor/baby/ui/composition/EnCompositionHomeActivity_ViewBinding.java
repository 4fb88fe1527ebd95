/*
 * Connects EnCompositionHomeActivity's view fields to views found in a layout and routes clicks on
 * eleven views to two activity methods. The constructor looks up each view by resource id and
 * assigns it to the activity's field. For each clickable view it keeps the view in a private field
 * and attaches a debouncing listener. Six views forward to onViewClicked and five to
 * onShareClicked, so each of those methods must tell its sources apart by the view it receives.
 * unbind reverses this once: it clears the activity fields, detaches every listener and drops the
 * stored views, and a second call throws.
 */
package com.evbedor.baby.ui.composition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class EnCompositionHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private EnCompositionHomeActivity target;

  /**
   * Each of these View fields keeps a clicked view only so unbind can remove its listener; the
   * activity itself holds a field for just one of them.
   */
  private View translucentLayoutView;

  private View backBtnView;

  private View menuShareView;

  private View backBtn2View;

  private View menuShare2View;

  private View tvCancelView;

  private View shareWeixinCircleView;

  private View shareWeixinView;

  private View shareQqView;

  private View shareDingdingView;

  private View shareSinaView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public EnCompositionHomeActivity_ViewBinding(EnCompositionHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All ids are searched under source, and the target's fields are assigned in order. A missing
   * view stops binding with an exception partway through, leaving the earlier fields already set.
   */
  public EnCompositionHomeActivity_ViewBinding(final EnCompositionHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.mWordPoint = Utils.findRequiredViewAsType(source, R.id.word_point, "field 'mWordPoint'", ProgressBar.class);
    target.mSentencePoint = Utils.findRequiredViewAsType(source, R.id.sentence_point, "field 'mSentencePoint'", ProgressBar.class);
    target.mStructurePoint = Utils.findRequiredViewAsType(source, R.id.structure_point, "field 'mStructurePoint'", ProgressBar.class);
    target.mContentPoint = Utils.findRequiredViewAsType(source, R.id.content_point, "field 'mContentPoint'", ProgressBar.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitleContent2 = Utils.findRequiredViewAsType(source, R.id.title_content2, "field 'mTitleContent2'", TextView.class);
    target.mTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'mTitleLayout2'", LinearLayout.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'mScreenLayout'", RelativeLayout.class);
    // The translucent layout is both a field and a click source. It is fetched untyped first, then
    // cast for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
    target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
    translucentLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so rapid taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // From here on the views are click sources only, and the activity keeps no field for them. The
    // text names the bound method for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share, "method 'onViewClicked'");
    menuShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
    backBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share2, "method 'onViewClicked'");
    menuShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five share targets all call onShareClicked, which gets the tapped view as its only way
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onShareClicked'");
    shareWeixinCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onShareClicked'");
    shareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onShareClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_dingding, "method 'onShareClicked'");
    shareDingdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onShareClicked'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the clears below still reach the
    // activity.
    EnCompositionHomeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordPoint = null;
    target.mSentencePoint = null;
    target.mStructurePoint = null;
    target.mContentPoint = null;
    target.mComment = null;
    target.mScore = null;
    target.mCollapsingToolbar = null;
    target.mIndicator = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mTitleContent = null;
    target.mTitleLayout = null;
    target.mTitleContent2 = null;
    target.mTitleLayout2 = null;
    target.mShareImage = null;
    target.mUserPic = null;
    target.mScreenLayout = null;
    target.mTranslucentLayout = null;
    target.tvDesc = null;
    target.ivQrCode = null;

    // Each anonymous listener captures the activity through target. Removing the listeners first
    // means the views stop referencing it before they are dropped.
    translucentLayoutView.setOnClickListener(null);
    translucentLayoutView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    menuShareView.setOnClickListener(null);
    menuShareView = null;
    backBtn2View.setOnClickListener(null);
    backBtn2View = null;
    menuShare2View.setOnClickListener(null);
    menuShare2View = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    shareWeixinCircleView.setOnClickListener(null);
    shareWeixinCircleView = null;
    shareWeixinView.setOnClickListener(null);
    shareWeixinView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareDingdingView.setOnClickListener(null);
    shareDingdingView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
  }
}
