/*
 * Binds CnSyncDetailActivity's views in Butter Knife style. The constructor looks up each required
 * view by id under the source view and stores it in the activity's fields. Clicks on the menu,
 * next and back buttons go to the activity's onViewClicked through debouncing listeners. unbind
 * nulls those fields and detaches the three listeners; a second call throws. The binding keeps its
 * own references to the clickable views, so it can still clear their listeners after the activity
 * fields are gone.
 */
package com.evbedor.baby.yuwen.sync;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;

public class CnSyncDetailActivity_ViewBinding implements Unbinder {
  private CnSyncDetailActivity target;

  private View menuMoreView;

  private View nextBtnView;

  /**
   * The back button has no field on the activity, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View backBtnView;

  public CnSyncDetailActivity_ViewBinding(CnSyncDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CnSyncDetailActivity_ViewBinding(final CnSyncDetailActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // quoted description names the field in that error.
    target.mExamPosition = Utils.findRequiredViewAsType(source, R.id.exam_position, "field 'mExamPosition'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu_more, "field 'mMenuMore' and method 'onViewClicked'");
    target.mMenuMore = view;
    menuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", BookViewPager.class);
    target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
    target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    // The view is looked up untyped first, so the same reference can serve the click listener and
    // the typed field after castView checks it is an AppCompatTextView.
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", AppCompatTextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'mContentRecycler'", RecyclerView.class);
    target.ctvSwitch = Utils.findRequiredViewAsType(source, R.id.ctv_switch, "field 'ctvSwitch'", CheckedTextView.class);
    target.mDragView = Utils.findRequiredView(source, R.id.dragView, "field 'mDragView'");
    target.mRlDragContent = Utils.findRequiredView(source, R.id.rl_drag_content, "field 'mRlDragContent'");
    target.mLDrawHead = Utils.findRequiredView(source, R.id.ll_draw_head, "field 'mLDrawHead'");
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", ReadingSlidingUpPanelLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CnSyncDetailActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching a dead activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExamPosition = null;
    target.mMenuMore = null;
    target.mTitleContent = null;
    target.mViewPager = null;
    target.mAnimRightBackground = null;
    target.mAnimRightIcon = null;
    target.mNextBtn = null;
    target.mContentRecycler = null;
    target.ctvSwitch = null;
    target.mDragView = null;
    target.mRlDragContent = null;
    target.mLDrawHead = null;
    target.slidingLayout = null;

    // Listeners are detached through the binding's own references, because the activity fields
    // were nulled just above.
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
