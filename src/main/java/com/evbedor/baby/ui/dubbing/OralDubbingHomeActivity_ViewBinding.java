/*
 * Connects the activity's layout views to its annotated fields and routes taps on four views to
 * onViewClicked. The constructor looks up each id in the given root and fails when a required view
 * is absent or of the wrong type. unbind clears every field and click listener, and it may run
 * only once.
 */
package com.evbedor.baby.ui.dubbing;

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
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.evbedor.lib.widget.WaveDividerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the activity and the four clickable views so that unbind can undo what the constructor
 * set.
 */
public class OralDubbingHomeActivity_ViewBinding implements Unbinder {
  private OralDubbingHomeActivity target;

  private View viewTvChangeBook;

  private View viewWorks;

  private View viewBackBtn;

  private View viewBackBtn2;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, as onCreate does before binding.
   */
  public OralDubbingHomeActivity_ViewBinding(OralDubbingHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OralDubbingHomeActivity_ViewBinding(final OralDubbingHomeActivity target, View source) {
    this.target = target;

    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", AppCompatImageView.class);
    target.mWaveDividerView = Utils.findRequiredViewAsType(source, R.id.waveDividerView, "field 'mWaveDividerView'", WaveDividerView.class);
    target.mCategoryPic = Utils.findRequiredViewAsType(source, R.id.category_pic, "field 'mCategoryPic'", RoundedImageView.class);
    View view;
    // Found as a plain view first because it serves both as the mTvChangeBook field and as a click
    // source; the typed cast follows.
    view = Utils.findRequiredView(source, R.id.tv_change_book, "field 'mTvChangeBook' and method 'onViewClicked'");
    target.mTvChangeBook = Utils.castView(view, R.id.tv_change_book, "field 'mTvChangeBook'", TextView.class);
    viewTvChangeBook = view;
    // The debounced listener ignores a tap that follows too closely on an earlier one, so a fast
    // double tap opens book selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
    // The works area follows the same pattern: a field plus a debounced click that is forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.works, "field 'mWorks' and method 'onViewClicked'");
    target.mWorks = Utils.castView(view, R.id.works, "field 'mWorks'", LinearLayout.class);
    viewWorks = view;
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
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitleContent2 = Utils.findRequiredViewAsType(source, R.id.title_content2, "field 'mTitleContent2'", TextView.class);
    target.mTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'mTitleLayout2'", LinearLayout.class);
    // The back buttons have no field. Each view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
    viewBackBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralDubbingHomeActivity target = this.target;
    // A second call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views once unbound.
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
    target.mTitleContent = null;
    target.mTitleLayout = null;
    target.mTitleContent2 = null;
    target.mTitleLayout2 = null;

    // Removing the listeners breaks each view's link back to the activity through the anonymous
    // listeners, which hold the target.
    viewTvChangeBook.setOnClickListener(null);
    viewTvChangeBook = null;
    viewWorks.setOnClickListener(null);
    viewWorks = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBackBtn2.setOnClickListener(null);
    viewBackBtn2 = null;
  }
}
