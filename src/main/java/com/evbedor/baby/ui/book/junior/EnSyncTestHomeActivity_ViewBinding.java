/*
 * Connects EnSyncTestHomeActivity's @BindView fields and its @OnClick handler to the views under a
 * given root, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as that root. The two-argument one looks up each id, stops with an error when a required view is
 * missing, and keeps the clickable views so unbind can detach them. Every click passes through
 * DebouncingOnClickListener to target.onViewClicked, which switches on the view id.
 */
package com.evbedor.baby.ui.book.junior;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.evbedor.lib.widget.WaveDividerView;
import com.makeramen.roundedimageview.RoundedImageView;

public class EnSyncTestHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and then rejects any second call.
   */
  private EnSyncTestHomeActivity target;

  /**
   * These views are kept only so unbind can remove their listeners: view165b is tv_change_book,
   * view165c works, view164f back_btn, view175d back_btn2 and view1775 iv_share.
   */
  private View view165b;

  private View view165c;

  private View view164f;

  private View view175d;

  private View view1775;

  /**
   * Uses the activity's decor view as the root for all id lookups.
   */
  public EnSyncTestHomeActivity_ViewBinding(EnSyncTestHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnSyncTestHomeActivity_ViewBinding(final EnSyncTestHomeActivity target, View source) {
    this.target = target;

    View view;
    // The description strings only feed the error raised when a view is missing or has the wrong
    // type.
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", AppCompatImageView.class);
    target.mWaveDividerView = Utils.findRequiredViewAsType(source, R.id.waveDividerView, "field 'mWaveDividerView'", WaveDividerView.class);
    target.mCategoryPic = Utils.findRequiredViewAsType(source, R.id.category_pic, "field 'mCategoryPic'", RoundedImageView.class);
    // tv_change_book is both a field and a click target, so it is found once, cast into the field,
    // stored in view165b and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_change_book, "field 'mTvChangeBook' and method 'onViewClicked'");
    target.mTvChangeBook = Utils.castView(view, R.id.tv_change_book, "field 'mTvChangeBook'", TextView.class);
    view165b = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
    // works is handled like tv_change_book: a field, a click target and view165c.
    view = Utils.findRequiredView(source, R.id.works, "field 'mWorks' and method 'onViewClicked'");
    target.mWorks = Utils.castView(view, R.id.works, "field 'mWorks'", LinearLayout.class);
    view165c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'mTitleLayout2'", LinearLayout.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", AudioStateImageView.class);
    target.ivAudio2 = Utils.findRequiredViewAsType(source, R.id.iv_audio2, "field 'ivAudio2'", AudioStateImageView.class);
    target.tvRCVHeader = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvRCVHeader'", TextView.class);
    // back_btn, back_btn2 and iv_share have no field and are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view164f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
    view175d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view1775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws. It then nulls every bound field and removes
   * each click listener, so none of the activity's views stay referenced from here.
   */
  @Override
  public void unbind() {
    EnSyncTestHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImage = null;
    target.mWaveDividerView = null;
    target.mCategoryPic = null;
    target.mTvChangeBook = null;
    target.mImageLayout = null;
    target.mTitle = null;
    target.mGrade = null;
    target.mWorks = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mCoordinator = null;
    target.mTitleLayout = null;
    target.mTitleLayout2 = null;
    target.ivAudio = null;
    target.ivAudio2 = null;
    target.tvRCVHeader = null;

    // Each listener is removed before its reference is dropped, since the listener could not be
    // reached from here afterwards.
    view165b.setOnClickListener(null);
    view165b = null;
    view165c.setOnClickListener(null);
    view165c = null;
    view164f.setOnClickListener(null);
    view164f = null;
    view175d.setOnClickListener(null);
    view175d = null;
    view1775.setOnClickListener(null);
    view1775 = null;
  }
}
