/*
 * Connects PicRecordHomeActivity to its layout: the constructor looks up each bound view by id,
 * stores it in the activity's fields, and attaches debounced click listeners to five views that
 * all call onViewClicked. The clickable views are also kept in this binder's own fields so unbind
 * can later detach their listeners, null the activity's view fields and drop the target. unbind
 * may run only once.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public class PicRecordHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private PicRecordHomeActivity target;

  private View contentIvView;

  private View recordView;

  private View backBtnView;

  private View shareView;

  private View listenerView;

  @UiThread
  public PicRecordHomeActivity_ViewBinding(PicRecordHomeActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicRecordHomeActivity_ViewBinding(final PicRecordHomeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent or the view has the wrong type, using the
    // quoted text to name the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_iv, "field 'mContentIv' and method 'onViewClicked'");
    target.mContentIv = Utils.castView(view, R.id.content_iv, "field 'mContentIv'", RoundedImageView.class);
    contentIvView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleCn = Utils.findRequiredViewAsType(source, R.id.title_cn, "field 'mTitleCn'", TextView.class);
    target.mTitleEn = Utils.findRequiredViewAsType(source, R.id.title_en, "field 'mTitleEn'", TextView.class);
    target.mPeopleCount = Utils.findRequiredViewAsType(source, R.id.people_count, "field 'mPeopleCount'", AppCompatTextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
    target.mLayoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'mLayoutAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
    // No cast is needed because mRecord is declared as a plain View.
    target.mRecord = view;
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutCoordinator = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'mLayoutCoordinator'", CoordinatorLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    // back_btn, share and listener have no activity field; only the listener is attached and the
    // view kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listener, "method 'onViewClicked'");
    listenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a repeated call fails fast before touching any field.
    PicRecordHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContentIv = null;
    target.mTitleCn = null;
    target.mTitleEn = null;
    target.mPeopleCount = null;
    target.mCategoryName = null;
    target.mLayoutAppbar = null;
    target.mRecord = null;
    target.mViewPager = null;
    target.mLayoutCoordinator = null;
    target.mIndicator = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes after unbinding.
    contentIvView.setOnClickListener(null);
    contentIvView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    listenerView.setOnClickListener(null);
    listenerView = null;
  }
}
