/*
 * Wires the math-calculation detail screen's views into the fields of its activity and routes taps
 * on the back button to the activity's onViewClicked. The one-argument constructor binds against
 * the window's decor view, so it must run after the content view is set; the two-argument form
 * binds against any root it is given. Each lookup is required, so a layout missing one of these
 * ids fails at bind time. unbind may be called only once and releases every reference it took.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class MathLandCalcDetailActivity_ViewBinding implements Unbinder {
  private MathLandCalcDetailActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View view7f0a00a2;

  public MathLandCalcDetailActivity_ViewBinding(MathLandCalcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathLandCalcDetailActivity_ViewBinding(final MathLandCalcDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBlockProgressBar = Utils.findRequiredViewAsType(source, R.id.block_progress_bar, "field 'mBlockProgressBar'", ProgressBar.class);
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
    target.mResultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'mResultIcon'", ImageView.class);
    target.mContinueRight = Utils.findRequiredViewAsType(source, R.id.continue_right, "field 'mContinueRight'", ImageView.class);
    target.mIvTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", AppCompatImageView.class);
    target.mTipToast = Utils.findRequiredView(source, R.id.tip_toast, "field 'mTipToast'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MathLandCalcDetailActivity target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlockProgressBar = null;
    target.mChronometer = null;
    target.mResultIcon = null;
    target.mContinueRight = null;
    target.mIvTip = null;
    target.mTipToast = null;

    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
