/*
 * Binds MathCalcRankActivity's annotated fields to views by id and routes clicks on the back,
 * start and avatar views to onViewClicked. unbind clears those references and click listeners.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public class MathCalcRankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MathCalcRankActivity target;

  private View viewUserPic;

  private View viewBackBtn;

  private View viewStartBtn;

  public MathCalcRankActivity_ViewBinding(MathCalcRankActivity target) {
    // Looks up the views under the activity window's decor view, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MathCalcRankActivity_ViewBinding(final MathCalcRankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mPosition'", TextView.class);
    target.mRankPic = Utils.findRequiredViewAsType(source, R.id.rank_pic, "field 'mRankPic'", ImageView.class);
    // The avatar view serves as both a bound field and a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'mUserPic' and method 'onViewClicked'");
    target.mUserPic = Utils.castView(view, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    viewUserPic = view;
    // All three click sources go through a debouncing listener to the same onViewClicked method,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'onViewClicked'");
    viewStartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathCalcRankActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mPosition = null;
    target.mRankPic = null;
    target.mUserPic = null;
    target.mUserName = null;
    target.mTime = null;

    // The clickable views are kept in their own fields so their listeners can be removed after the
    // target's fields are cleared.
    viewUserPic.setOnClickListener(null);
    viewUserPic = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewStartBtn.setOnClickListener(null);
    viewStartBtn = null;
  }
}
