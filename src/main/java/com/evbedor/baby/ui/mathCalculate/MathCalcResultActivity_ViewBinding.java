/*
 * Connects MathCalcResultActivity's view fields and click handlers to the views found under a
 * source view, and undoes both in unbind. The constructor looks up each view by id and stores it
 * in a target field; four of those views get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those four views are also kept in this object so unbind can detach their
 * listeners. unbind nulls the target's fields and may be called only once.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.WaveProgressBar;

public class MathCalcResultActivity_ViewBinding implements Unbinder {
  private MathCalcResultActivity target;

  /**
   * These four fields hold the clickable views only so unbind can clear their listeners; back_btn
   * and menu_more have no field on the target.
   */
  private View view7f0a069d;

  private View view7f0a0aa4;

  private View view7f0a00a2;

  private View view7f0a078b;

  public MathCalcResultActivity_ViewBinding(MathCalcResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MathCalcResultActivity_ViewBinding(final MathCalcResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name in the message if the id is absent
    // or the view is not a TextView, so a layout change fails here rather than later.
    target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
    target.mSyncDesc = Utils.findRequiredViewAsType(source, R.id.sync_desc, "field 'mSyncDesc'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WaveProgressBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mBonusNum = Utils.findRequiredViewAsType(source, R.id.bonus_num, "field 'mBonusNum'", TextView.class);
    target.mUseTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'mUseTime'", TextView.class);
    target.mRightCount = Utils.findRequiredViewAsType(source, R.id.right_count, "field 'mRightCount'", TextView.class);
    target.mGoldLayout = Utils.findRequiredView(source, R.id.gold_layout, "field 'mGoldLayout'");
    // One lookup serves both the mLeftBtn field and the click handler, and the view is cast to
    // TextView afterwards.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
    view7f0a069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRight_btn' and method 'onViewClicked'");
    target.mRight_btn = Utils.castView(view, R.id.right_btn, "field 'mRight_btn'", TextView.class);
    view7f0a0aa4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn is bound only for clicks and is never cast, so any view type with this id works.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
    view7f0a078b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The dimension is resolved once, in pixels, from the source view's resources.
    target.scoreSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.programScoreSize);
  }

  @Override
  public void unbind() {
    MathCalcResultActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgramTitle = null;
    target.mSyncDesc = null;
    target.mProgress = null;
    target.mScore = null;
    target.mBonusNum = null;
    target.mUseTime = null;
    target.mRightCount = null;
    target.mGoldLayout = null;
    target.mLeftBtn = null;
    target.mRight_btn = null;

    // Removing the listeners drops the anonymous classes' references to the target activity along
    // with the view references.
    view7f0a069d.setOnClickListener(null);
    view7f0a069d = null;
    view7f0a0aa4.setOnClickListener(null);
    view7f0a0aa4 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a078b.setOnClickListener(null);
    view7f0a078b = null;
  }
}
