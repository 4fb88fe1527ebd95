/*
 * Butter Knife binding for ReadTrainDetailActivity. It looks up each view by id in a source view,
 * casts it to the field's type and assigns it to the activity. Clicks on the close, play and next
 * views go to onViewClick. unbind reverses this, nulling the fields and removing the listeners,
 * and it can succeed only once per binding.
 */
package com.evbedor.baby.ui.book.readingtrain;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class ReadTrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second unbind.
   */
  private ReadTrainDetailActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View btnCloseView;

  private View ivPlayView;

  private View btnNextView;

  @UiThread
  public ReadTrainDetailActivity_ViewBinding(ReadTrainDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadTrainDetailActivity_ViewBinding(final ReadTrainDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent from the tree. castView fails when the view has a different type.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", AppCompatImageView.class);
    btnCloseView = view;
    // The debouncing listener drops a second click that arrives before its re-enable step runs on
    // the main thread. Quick double taps therefore call onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", AudioStateImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.innerViewpager = Utils.findRequiredViewAsType(source, R.id.inner_viewpager, "field 'innerViewpager'", BookViewPager.class);
    target.ctvSwitch = Utils.findRequiredViewAsType(source, R.id.ctv_switch, "field 'ctvSwitch'", CheckedTextView.class);
    target.llDrawHead = Utils.findRequiredViewAsType(source, R.id.ll_draw_head, "field 'llDrawHead'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BookViewPager.class);
    target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
    target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", ReadingSlidingUpPanelLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RelativeLayout.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.rlDragContent = Utils.findRequiredViewAsType(source, R.id.rl_drag_content, "field 'rlDragContent'", RelativeLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.clearEdit = Utils.findRequiredViewAsType(source, R.id.clear_edit, "field 'clearEdit'", ImageView.class);
    // Pixel size of the dp54 dimension, resolved once at bind time. unbind does not reset it.
    target.btnNextHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp54);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTrainDetailActivity target = this.target;
    // A second call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.indicator = null;
    target.mIvPlay = null;
    target.innerViewpager = null;
    target.ctvSwitch = null;
    target.llDrawHead = null;
    target.viewPager = null;
    target.mAnimRightBackground = null;
    target.mAnimRightIcon = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.btnNext = null;
    target.tvBaseTitle = null;
    target.rlDragContent = null;
    target.llRootView = null;
    target.clearEdit = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so these
    // views no longer reference it.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
