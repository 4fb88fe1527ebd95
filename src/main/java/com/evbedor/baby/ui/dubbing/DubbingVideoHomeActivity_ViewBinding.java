/*
 * Finds the video home activity's views under a root view and stores them in its fields. It
 * attaches debounced click listeners to the share, next and both back buttons, and each listener
 * passes the tapped view to onViewClicked(View), which switches on its id. The four clickable
 * views are also kept here so that unbind can detach their listeners. The constructor binds
 * everything at once, and unbind undoes it exactly once.
 */
package com.evbedor.baby.ui.dubbing;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class DubbingVideoHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private DubbingVideoHomeActivity target;

  /**
   * This field and the three below hold the views that got listeners, only so that unbind can
   * remove them.
   */
  private View rightShareBtnView;

  private View btnNextView;

  private View portBackView;

  private View landBackView;

  public DubbingVideoHomeActivity_ViewBinding(DubbingVideoHomeActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DubbingVideoHomeActivity_ViewBinding(final DubbingVideoHomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.portTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_title, "field 'portTitle'", TextView.class);
    target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t7_title, "field 'landTitle'", TextView.class);
    // One lookup serves both the field and the click handler, as its description string says.
    View view = Utils.findRequiredView(source, R.id.i_layer_port_t7_collect, "field 'mRightShareBtn' and method 'onViewClicked'");
    target.mRightShareBtn = view;
    rightShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets onViewClicked tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    // The landscape share view is assigned to a field but gets no listener here, so its taps never
    // reach onViewClicked.
    target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPersonCount = Utils.findRequiredViewAsType(source, R.id.person_count, "field 'mPersonCount'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.difficulty, "field 'mDifficulty'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    // The local variable is reused for each clickable view; the previous view is already stored in
    // its holder field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = view;
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back buttons have no field on the activity and are held only here.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
    portBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
    landBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DubbingVideoHomeActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portTitle = null;
    target.landTitle = null;
    target.mRightShareBtn = null;
    target.mRightShareBtnLand = null;
    target.mPlayerView = null;
    target.mTitle = null;
    target.mPersonCount = null;
    target.mDesc = null;
    target.mDifficulty = null;
    target.mCollapsingToolbar = null;
    target.mIndicator = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mCoordinator = null;
    target.btn_next = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    rightShareBtnView.setOnClickListener(null);
    rightShareBtnView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    portBackView.setOnClickListener(null);
    portBackView = null;
    landBackView.setOnClickListener(null);
    landBackView = null;
  }
}
