/*
 * Binds CategoryDetailActivity's view fields and back-button clicks to the views of a layout, and
 * unbind undoes it. The one-argument constructor binds against the activity window's decor view.
 * Each field is looked up by id and checked against the field's type. The two back buttons are
 * kept in their own fields so unbind can detach their click listeners. Unbinding clears every
 * field and listener and is allowed once.
 */
package com.evbedor.baby.ui.dubbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  private CategoryDetailActivity target;

  /**
   * Back-button views kept after binding so unbind can remove their click listeners.
   */
  private View view2131361954;

  private View view2131361955;

  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryDetailActivity_ViewBinding(final CategoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view is of another
    // type.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.bookMoreImg = Utils.findRequiredViewAsType(source, R.id.book_more_img, "field 'bookMoreImg'", ImageView.class);
    target.mUpdateCount = Utils.findRequiredViewAsType(source, R.id.update_count, "field 'mUpdateCount'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mTopStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'mTopStatusBar'");
    // Both back buttons forward to onViewClicked through DebouncingOnClickListener, which drops
    // clicks arriving in quick succession.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", AppCompatImageView.class);
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTopStatusBar2 = Utils.findRequiredView(source, R.id.top_status_bar2, "field 'mTopStatusBar2'");
    view = Utils.findRequiredView(source, R.id.back_btn2, "field 'mBackBtn2' and method 'onViewClicked'");
    target.mBackBtn2 = Utils.castView(view, R.id.back_btn2, "field 'mBackBtn2'", AppCompatImageView.class);
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleContent2 = Utils.findRequiredViewAsType(source, R.id.title_content2, "field 'mTitleContent2'", TextView.class);
    target.mTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'mTitleLayout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field; getData checks mSrLayout for null and returns when it is cleared.
    target.mTitleContent = null;
    target.mBackgroundImage = null;
    target.mTitle = null;
    target.mDesc = null;
    target.bookMoreImg = null;
    target.mUpdateCount = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mCoordinator = null;
    target.mTopStatusBar = null;
    target.mBackBtn = null;
    target.mTitleLayout = null;
    target.mTopStatusBar2 = null;
    target.mBackBtn2 = null;
    target.mTitleContent2 = null;
    target.mTitleLayout2 = null;

    // Detaches the back-button listeners so the views no longer call into the activity.
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
  }
}
