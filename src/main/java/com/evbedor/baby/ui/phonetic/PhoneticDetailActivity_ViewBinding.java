/*
 * Binds PhoneticDetailActivity's layout views to its fields and routes back-button clicks to
 * onViewClicked, then undoes both in unbind. The one-argument constructor searches the activity
 * window's decor view. Each lookup is required, so a missing id or a wrong view type fails during
 * construction instead of leaving a null field. unbind works once: it nulls the target's fields
 * and the click listener, and any later call throws IllegalStateException.
 */
package com.evbedor.baby.ui.phonetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.BlockProgressBar;

public class PhoneticDetailActivity_ViewBinding implements Unbinder {
  private PhoneticDetailActivity target;

  /**
   * Kept so that unbind can remove the listener installed in the constructor.
   */
  private View backBtnView;

  public PhoneticDetailActivity_ViewBinding(PhoneticDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneticDetailActivity_ViewBinding(final PhoneticDetailActivity target, View source) {
    this.target = target;

    target.mBlockProgressBar = Utils.findRequiredViewAsType(source, R.id.block_progress_bar, "field 'mBlockProgressBar'", BlockProgressBar.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mExamPosition = Utils.findRequiredViewAsType(source, R.id.exam_position, "field 'mExamPosition'", TextView.class);
    target.mTitlePhonetic = Utils.findRequiredViewAsType(source, R.id.title_phonetic, "field 'mTitlePhonetic'", TextView.class);
    target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
    target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", BookViewPager.class);
    target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    backBtnView = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on back calls
    // onViewClicked once.
    backBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneticDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.mBlockProgressBar = null;
    target.mTitleContent = null;
    target.mExamPosition = null;
    target.mTitlePhonetic = null;
    target.mAnimRightBackground = null;
    target.mAnimRightIcon = null;
    target.mViewPager = null;
    target.mTopLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
