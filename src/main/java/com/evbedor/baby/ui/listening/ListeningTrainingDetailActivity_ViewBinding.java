/*
 * Connects the activity's view fields and click handling to its inflated layout, and later undoes
 * that connection. The constructor looks up each required view by id under the source view, casts
 * it when the field has a specific type, and assigns it to the target. The play icon, the next
 * layout and the back button also get a debouncing click listener that forwards to the target's
 * single onViewClicked method. Those three views are kept in fields so that unbind can detach
 * their listeners. unbind may run only once, and it leaves every bound field of the target null.
 */
package com.evbedor.baby.ui.listening;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.BlockProgressBar;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;

public class ListeningTrainingDetailActivity_ViewBinding implements Unbinder {
  private ListeningTrainingDetailActivity target;

  /**
   * Holds the play view so unbind can remove its listener; the next two fields do the same for the
   * next layout and the back button.
   */
  private View view7f090105;

  private View view7f090382;

  private View view7f0900ca;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the first required lookup fails.
   */
  public ListeningTrainingDetailActivity_ViewBinding(ListeningTrainingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListeningTrainingDetailActivity_ViewBinding(final ListeningTrainingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the description string in the error;
    // castView then checks that the view is an AudioStateImageView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", AudioStateImageView.class);
    view7f090105 = view;
    // The debouncing listener suppresses rapid repeated clicks. All three listeners call the same
    // target.onViewClicked, so that method has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExamPosition = Utils.findRequiredViewAsType(source, R.id.exam_position, "field 'mExamPosition'", TextView.class);
    target.mBlockProgressBar = Utils.findRequiredViewAsType(source, R.id.block_progress_bar, "field 'mBlockProgressBar'", BlockProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", BookViewPager.class);
    // The next layout is stored as a plain View, so no cast is needed; it still gets a listener
    // like the play view.
    view = Utils.findRequiredView(source, R.id.next_layout, "field 'mNextLayout' and method 'onViewClicked'");
    target.mNextLayout = view;
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'mNextBtn'", TextView.class);
    target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
    target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mContentText'", TextView.class);
    target.ctvSwitch = Utils.findRequiredViewAsType(source, R.id.ctv_switch, "field 'ctvSwitch'", CheckedTextView.class);
    target.mDragView = Utils.findRequiredView(source, R.id.dragView, "field 'mDragView'");
    target.mRlDragContent = Utils.findRequiredView(source, R.id.rl_drag_content, "field 'mRlDragContent'");
    target.mLDrawHead = Utils.findRequiredView(source, R.id.ll_draw_head, "field 'mLDrawHead'");
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", ReadingSlidingUpPanelLayout.class);
    // The back button has no field on the target and is bound only for its click listener, which
    // is why it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningTrainingDetailActivity target = this.target;
    // Clearing target below makes a second unbind call fail here rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlay = null;
    target.mExamPosition = null;
    target.mBlockProgressBar = null;
    target.mViewPager = null;
    target.mNextLayout = null;
    target.mNextBtn = null;
    target.mAnimRightBackground = null;
    target.mAnimRightIcon = null;
    target.mContentText = null;
    target.ctvSwitch = null;
    target.mDragView = null;
    target.mRlDragContent = null;
    target.mLDrawHead = null;
    target.slidingLayout = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
  }
}
