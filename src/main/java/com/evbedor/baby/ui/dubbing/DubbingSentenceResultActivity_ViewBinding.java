/*
 * Looks up the sentence result screen's views under a root view and stores them in the activity's
 * fields, then sends taps on the back button to the activity's no-argument onViewClicked. The
 * constructor does every lookup at once and unbind undoes it, so each is meant to run once, in
 * that order.
 */
package com.evbedor.baby.ui.dubbing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public class DubbingSentenceResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private DubbingSentenceResultActivity target;

  /**
   * Kept only so that unbind can detach the click listener installed on the back button.
   */
  private View backBtnView;

  public DubbingSentenceResultActivity_ViewBinding(DubbingSentenceResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DubbingSentenceResultActivity_ViewBinding(final DubbingSentenceResultActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so the layout must contain every id listed here.
    target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", ExtractWordTextView.class);
    target.mProgressPoint = Utils.findRequiredViewAsType(source, R.id.progress_point, "field 'mProgressPoint'", ProgressBar.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    target.mProgressIntegrity = Utils.findRequiredViewAsType(source, R.id.progress_integrity, "field 'mProgressIntegrity'", ProgressBar.class);
    target.mPointIntegrity = Utils.findRequiredViewAsType(source, R.id.point_integrity, "field 'mPointIntegrity'", TextView.class);
    target.mProgressFluency = Utils.findRequiredViewAsType(source, R.id.progress_fluency, "field 'mProgressFluency'", ProgressBar.class);
    target.mPointFluency = Utils.findRequiredViewAsType(source, R.id.point_fluency, "field 'mPointFluency'", TextView.class);
    target.mProgressAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_accuracy, "field 'mProgressAccuracy'", ProgressBar.class);
    target.mPointAccuracy = Utils.findRequiredViewAsType(source, R.id.point_accuracy, "field 'mPointAccuracy'", TextView.class);
    target.mPhonesmesLayout = Utils.findRequiredViewAsType(source, R.id.phonemes_layout, "field 'mPhonesmesLayout'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DubbingSentenceResultActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextEn = null;
    target.mProgressPoint = null;
    target.mPoint = null;
    target.mProgressIntegrity = null;
    target.mPointIntegrity = null;
    target.mProgressFluency = null;
    target.mPointFluency = null;
    target.mProgressAccuracy = null;
    target.mPointAccuracy = null;
    target.mPhonesmesLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
