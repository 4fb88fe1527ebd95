/*
 * Assigns the activity's annotated fields from views found under a root view and routes clicks on
 * three views to onViewClicked; unbind undoes both. Each required lookup throws with a message
 * naming the field or method when its id is missing, so a layout lacking any of these ids fails
 * during binding in onCreate. The three clickable views are also held in their own fields, so
 * unbind can still detach their listeners after the activity's fields are cleared.
 */
package com.evbedor.baby.ui.dubbing;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;

public class DubbingVideoResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private DubbingVideoResultActivity target;

  /**
   * References to the three clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131364451;

  private View view2131364470;

  private View view2131362878;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole content view; the
   * activity must call setContentView before this runs.
   */
  public DubbingVideoResultActivity_ViewBinding(DubbingVideoResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DubbingVideoResultActivity_ViewBinding(final DubbingVideoResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mKCtrlLayerPort = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'mKCtrlLayerPort'", PortDubbingExamCtrlLayer.class);
    target.mKCtrlGroup = Utils.findRequiredViewAsType(source, R.id.k_ctrl_group, "field 'mKCtrlGroup'", ControlGroupView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.mProgressIntegrity = Utils.findRequiredViewAsType(source, R.id.progress_integrity, "field 'mProgressIntegrity'", ProgressBar.class);
    target.mPointIntegrity = Utils.findRequiredViewAsType(source, R.id.point_integrity, "field 'mPointIntegrity'", TextView.class);
    target.mProgressFluency = Utils.findRequiredViewAsType(source, R.id.progress_fluency, "field 'mProgressFluency'", ProgressBar.class);
    target.mPointFluency = Utils.findRequiredViewAsType(source, R.id.point_fluency, "field 'mPointFluency'", TextView.class);
    target.mProgressAccuracy = Utils.findRequiredViewAsType(source, R.id.progress_accuracy, "field 'mProgressAccuracy'", ProgressBar.class);
    target.mPointAccuracy = Utils.findRequiredViewAsType(source, R.id.point_accuracy, "field 'mPointAccuracy'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mShareGroup = Utils.findRequiredViewAsType(source, R.id.share_group, "field 'mShareGroup'", RadioGroup.class);
    // release_record is stored as a plain View. Its click goes through a
    // DebouncingOnClickListener, which ignores rapid repeat taps, before reaching onViewClicked.
    view = Utils.findRequiredView(source, R.id.release_record, "field 'mReleaseRecord' and method 'onViewClicked'");
    target.mReleaseRecord = view;
    view2131364451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_record, "field 'mReplayRecord' and method 'onViewClicked'");
    // The field is typed TextView, so the view at replay_record is cast and fails here if it has
    // another type.
    target.mReplayRecord = Utils.castView(view, R.id.replay_record, "field 'mReplayRecord'", TextView.class);
    view2131364470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShareTitle = Utils.findRequiredView(source, R.id.share_title, "field 'mShareTitle'");
    target.mShareLayout = Utils.findRequiredView(source, R.id.share_layout, "field 'mShareLayout'");
    // The back view gets no field, only the click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
    view2131362878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call throws IllegalStateException. It then
   * nulls every bound field and detaches the three click listeners, which removes the views'
   * references back to the activity.
   */
  @Override
  public void unbind() {
    DubbingVideoResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKCtrlLayerPort = null;
    target.mKCtrlGroup = null;
    target.mPlayerView = null;
    target.mProgressIntegrity = null;
    target.mPointIntegrity = null;
    target.mProgressFluency = null;
    target.mPointFluency = null;
    target.mProgressAccuracy = null;
    target.mPointAccuracy = null;
    target.mPoint = null;
    target.mTitle = null;
    target.mShareGroup = null;
    target.mReleaseRecord = null;
    target.mReplayRecord = null;
    target.mShareTitle = null;
    target.mShareLayout = null;

    view2131364451.setOnClickListener(null);
    view2131364451 = null;
    view2131364470.setOnClickListener(null);
    view2131364470 = null;
    view2131362878.setOnClickListener(null);
    view2131362878 = null;
  }
}
